/*
 * Shows a web page in a WebView whose address comes from the intent extra "url", under a header
 * that follows the page title. onCreate binds the views, wires the back image, sets an initial
 * title and calls init. init configures JavaScript, wide viewport, no cache and the clients, and
 * loads the page only when the extra is present. The back image and the hardware back key both
 * step back through the WebView history first, and close the activity when no earlier page
 * remains.
 */
package com.dw.dwssp.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.dwssp.R;
import com.dw.dwssp.bean.PublicUserInfo;
import com.evrenex.sylibrary.utils.SPutil;

public class WordWebActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.webView)
    WebView webView;
    private String url;
    private WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_event_web);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        titleTv.setText("我的随手拍");
        init();
    }

    private void init() {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置js可用

        webSettings.setUseWideViewPort(true);//将图片调整到适合webview大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕大小
        webView.setWebViewClient(new MyWebViewClient());
        webView.getSettings()//不使用缓存
                .setCacheMode(WebSettings.LOAD_NO_CACHE);

        SPutil loginBeanSPutil = new SPutil<PublicUserInfo>("LOGIN_RESULT", this);
        PublicUserInfo publicUserInfo = (PublicUserInfo) loginBeanSPutil.getBean("LOGIN_RESULT", PublicUserInfo.class);

        // Without a "url" extra nothing is loaded and the WebView stays blank, while back handling
        // still closes the screen.
        if (url != null) {
            webView.loadUrl(url);
        }

        WebChromeClient wvcc = new WebChromeClient() {
            // 根据加载网页源代码中的标题来设置标题的显示
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.i("title",title);
                // A title containing "http" is treated as an address rather than a name, and the
                // header keeps its previous text.
                if (!title.contains("http")){
                    titleTv.setText(title);
                }
            }
        };
        webView.setWebChromeClient(wvcc);
    }

    // 监听网页回退事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                // goBack()表示返回webView的上一页面
                webView.goBack();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default handling does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keeps link navigation inside this WebView: each requested URL is loaded here, and returning
     * true stops the system from handling it any other way.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
        }
    }
}
