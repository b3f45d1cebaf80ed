/*
 * Shows a web page listing events for the logged-in user. onCreateView inflates the layout, and
 * onViewCreated finds the WebView and calls init. init turns on JavaScript and the wide,
 * fit-to-screen viewport, turns off caching, and installs a client that keeps navigation inside
 * the view. It then loads the event list page with the saved user's phone number in the URL. The
 * host activity forwards back-key presses to onKeyDown and calls refresh to reload the page.
 */
package com.dw.dwssp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dw.dwssp.R;
import com.dw.dwssp.bean.PublicUserInfo;
import com.evrenex.sylibrary.utils.SPutil;

public class PublicEventListFragment extends Fragment
{

    /**
     * Shared instance returned by getInstance; init also points it at whichever fragment last
     * built its view.
     */
    private static PublicEventListFragment instance;
    private WebView webView;
    private WebSettings webSettings;
    private Unbinder unbinder;

    public static PublicEventListFragment getInstance()
    {
        if (instance == null)
        {
            instance = new PublicEventListFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.public_eventlist_web, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        webView = (WebView) view.findViewById(R.id.webView);
        init();
    }

    private void init()
    {

        // Repoints the static instance at this fragment, so getInstance returns the one whose
        // WebView is live even when the fragment was not created through getInstance.
        instance = this;
        webSettings = webView.getSettings();

        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);

        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        webView.setWebViewClient(new MyWebViewClient());
        // With the cache disabled, each load and each reload from refresh fetches the page from
        // the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Reads the login result bean saved under the key LOGIN_RESULT; the nested user's phone
        // field becomes the lxfs parameter of the page's hash route.
        SPutil<PublicUserInfo> spUtils = new SPutil<>("LOGIN_RESULT", getActivity());
        PublicUserInfo publicUserInfo = spUtils.getBean("LOGIN_RESULT", PublicUserInfo.class);
        webView.loadUrl("https://app.example/tel.html#/eventlist?lxfs=" + publicUserInfo.getDataHash().getSysmGzuser().getGzuser_phone());

    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }


    private class MyWebViewClient extends WebViewClient
    {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            // 加载错误时回调，这里不做处理
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Loads every requested URL in this same WebView and returns true to mark it handled,
            // so followed links never leave the app for a browser.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Fragment has no key callback, so the host must call this; back steps through the page
     * history first and finishes the activity only when no earlier page remains.
     */
    public void onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                // 改写物理按键——返回的逻辑
                if (webView.canGoBack())
                {
                    webView.goBack();
                } else
                {
                    getActivity().finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing before the view exists, while webView is still null; otherwise resumes the
     * WebView and its timers before reloading the current page.
     */
    public void refresh()
    {
        if (webView != null)
        {
            webView.onResume();
            webView.resumeTimers();
            webView.reload();
        }
    }
}
