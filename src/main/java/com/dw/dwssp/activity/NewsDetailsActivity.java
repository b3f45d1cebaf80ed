/*
 * Shows one news item in a WebView with its like count, comment count and a paged comment list,
 * and lets the user like, unlike and comment. onCreate reads the news id, loads a remote page for
 * it and starts getData. getData's success callback assembles an HTML document from fixed
 * fragments, the article body and attachment markup, loads it into the same WebView, then fetches
 * the first comment page. commentList, comment, dianzan and qxdianzan share the parsed bean,
 * pageNow, pageCount and the accumulated newsComment list, and every comment fetch reloads the
 * whole document with all comments gathered so far. The page's footer calls back into getComment
 * through the JavaScript bridge for the next page, and the WebView's full-screen video callbacks
 * switch between portrait and landscape.
 */
package com.dw.dwssp.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.dwssp.R;
import com.dw.dwssp.bean.MapQuery;
import com.dw.dwssp.bean.NewsCommentList;
import com.dw.dwssp.bean.NewsDetailsRelust;
import com.dw.dwssp.bean.PublicUserInfo;
import com.dw.dwssp.bean.ZdFileList;
import com.dw.dwssp.bean.ZjgcNewsDetailsBean;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.LoginStateManager;
import com.dw.dwssp.utils.SetDialog;
import com.dw.dwssp.utils.SoftInputUtils;
import com.google.gson.Gson;
import com.evrenex.sylibrary.dialog.ProgressDialog;
import com.evrenex.sylibrary.utils.DensityUtil;
import com.evrenex.sylibrary.utils.SPutil;
import com.evrenex.sylibrary.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class NewsDetailsActivity extends Activity {

    @BindView(R.id.backBtn)
    LinearLayout backBtn;
    @BindView(R.id.pageTitle)
    TextView pageTitle;
    @BindView(R.id.webview_contain)
    FrameLayout webview_contain;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.author)
    TextView authorTv;
    @BindView(R.id.time)
    TextView timeTv;
    @BindView(R.id.from)
    TextView fromTv;
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.pinglunBtn)
    TextView pinglunBtn;
    @BindView(R.id.dianzan)
    TextView dianzan;
    @BindView(R.id.fl_video)
    FrameLayout fl_video;
    @BindView(R.id.commentEdit)
    EditText commentEdit;
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    @BindView(R.id.top)
    RelativeLayout top;

    private String news_title = "分享标题";
    private String news_content = "分享内容";
    private String news_url = "https://www.vip.com/";
    private String news_Imgurl = "https://i.loli.net/2018/09/18/5ba098bf67c48.jpg";

    String url;
    private ProgressDialog dialog;
    /**
     * Document head with a non-scalable device-width viewport; every page built here starts with
     * it, followed by scriptStart, any extra script, then scriptEnd.
     */
    String htmlCodeFront = "<html> \n<head> \n" +
            "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\">\n<style type=\"text/css\"> \n" +
            "body {}\n" +
            "</style> \n" +
            "</head> \n<body>";

    /**
     * Opens the inline script and sets a window.onload handler that stretches every img to full
     * width with auto height. The block is left open so commentList can append more script before
     * scriptEnd closes it.
     */
    String scriptStart = "<script type='text/javascript'>window.onload = function(){\n" +
            "var $img = document.getElementsByTagName('img');\n" +
            "for(var p in  $img){\n" +
            " $img[p].style.width = '100%';\n" +
            "$img[p].style.height = 'auto'\n}\n}";
    String scriptEnd = "</script>";
    String htmlCodeBehind = "</body></html>";
    /**
     * Field initializers run in textual order, so this takes news_title's starting value once at
     * construction. Moved above news_title it would yield "<h3>null</h3>", and later assignments
     * to news_title do not reach it.
     */
    String htmltitle = "<h3>" + news_title + "</h3>";

    /**
     * news_ly stays empty unless the details carry a source line. divstart is filled in init
     * because its margin depends on display density.
     */
    String news_ly = "", divstart = "", divend = "</div>";
    String htmlContent = "", commentTitle = "";
    /**
     * pageNow is the last comment page requested and pageCount the total reported by the server;
     * getComment advances pageNow only while it is below pageCount.
     */
    int pageNow = 1, pageCount = 1;
    private String SEPARATOR = ",";
    private String FUJIAN_TYPE_REGEX = "-";
    /**
     * The full-screen view handed over by the WebView's chrome client, and its callback; a
     * non-null mCustomView marks that video is currently shown in fl_video.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private String newsId;
    /**
     * Parsed details shared by the like, unlike and comment callbacks, which update its counts in
     * place; it stays null until getData's response is parsed.
     */
    NewsDetailsRelust bean;
    /**
     * Comments accumulated across every fetched page. commentList appends to it and renders all of
     * it, and comment clears it before fetching page one again.
     */
    private ArrayList<NewsCommentList.ObjectBean.RecordsBean> newsComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        // Must follow setContentView so the annotated ids exist in the inflated layout when the
        // binder looks them up.
        ButterKnife.bind(this);

        newsId = getIntent().getStringExtra("newsId");
        newsComment = new ArrayList<>();
        // init wires the listeners and WebView settings, including the JavaScript bridge, before
        // any content is loaded.
        init();
        getData();
        SPutil spUtil = new SPutil<>("LOGIN_RESULT", NewsDetailsActivity.this);
        // The token is the object of the login result stored under LOGIN_RESULT. It falls back to
        // an empty string when the stored bean or its object is missing, and the authorization
        // parameter below is then present but empty.
        String token = spUtil.getBean("LOGIN_RESULT", PublicUserInfo.class) != null && ((PublicUserInfo) spUtil.getBean("LOGIN_RESULT", PublicUserInfo.class)).getObject() != null ? ((PublicUserInfo) spUtil.getBean("LOGIN_RESULT", PublicUserInfo.class)).getObject() : "";
        url = "https://portal.example/tel.html#/phoneNew?newsid=" + newsId + "&authorization=" + token;
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // This remote page and the HTML that getData's callback loads with loadDataWithBaseURL
        // both go into the same WebView; whichever load is issued last is what stays on screen.
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);

                // Only one custom view is kept: a second request while one is showing is answered
                // at once with onCustomViewHidden.
                if (mCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                mCustomView = view;
                mCustomView.setVisibility(View.VISIBLE);
                mCustomViewCallback = callback;
                fl_video.addView(mCustomView);
                fl_video.setVisibility(View.VISIBLE);
                // fl_video is raised above the WebView and the top bar is hidden while video fills
                // the screen. The landscape request then sets the full-screen flags in
                // onConfigurationChanged when that change is delivered to this activity.
                fl_video.bringToFront();
                top.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 横屏

            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // Runs only while a custom view is showing, so a repeated hide is ignored.
                if (mCustomView == null)
                    return;
                mCustomView.setVisibility(View.GONE);
                fl_video.removeView(mCustomView);
                mCustomView = null;
                fl_video.setVisibility(View.GONE);
                // An exception from the WebView's callback is swallowed so that the top bar and
                // portrait orientation below are still restored.
                try {
                    mCustomViewCallback.onCustomViewHidden();
                } catch (Exception e) {
                }
                top.setVisibility(View.VISIBLE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 竖屏
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pairs with the orientation requests in the video callbacks: landscape switches the
        // window to full screen and portrait forces it out of full screen. Any other orientation
        // leaves the flags as they are.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    void init() {
        // Example: if dip2px returns 10 for 5 dp, every page is wrapped in a div with style
        // margin:10.
        divstart = "<div style=\"margin:" + DensityUtil.dip2px(this, 5) + "\">";

        String title = getIntent().getStringExtra("title");
        // Falls back to the default heading when the intent has no title or only a blank one.
        if (!StringUtils.isBlank(title)) {
            pageTitle.setText(title);
        } else {
            pageTitle.setText("新闻资讯");
        }
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 设置webview属性，使兼容javascript脚本
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        // TEXT_AUTOSIZING exists only from KitKat on, so older versions get NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        settings.setJavaScriptEnabled(true);
        // getComment is the method of this activity that carries @JavascriptInterface, which makes
        // it callable from the page.
        webView.addJavascriptInterface(this, "comment"); // 页面中通过 window.comment.getComment() 加载更多评论
        commentEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the release of Enter. Non-blank text is posted through comment,
                // blank text gets a prompt, and the keyboard is hidden in both cases. Returning
                // true consumes that key-up, while every other key passes through.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    if (!StringUtils.isBlank(commentEdit.getText().toString())) {
                        comment(commentEdit.getText().toString(), newsId);
                    } else {
                        Toast.makeText(NewsDetailsActivity.this, "请输入评论内容", Toast.LENGTH_SHORT).show();
                    }
                    SoftInputUtils.hintSoftInputFromWindow(NewsDetailsActivity.this);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Injects a script that caps every img at the page width with auto height; unlike scriptStart
     * it runs at once instead of on window.onload.
     */
    private void imgReset() {
        webView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++)  " + "{"
                + "var img = objs[i];       "
                + "img.style.maxWidth = '100%'; img.style.height = 'auto';  "
                + "}" + "})()");
    }

    /**
     * Fetches the details for newsId. On success it sets the like icon and counts, installs the
     * like toggle, renders the article HTML and only then requests the first comment page, so
     * comments always follow the article shell.
     */
    void getData() {
        SetDialog.startDialog(dialog = ProgressDialog.createDialog(this));
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.GET_NEWS_DETAILS, this);
        MapQuery queryStr = new MapQuery();
        queryStr.put("newsid", newsId);
        requestUtils.setQurery(queryStr);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String json) {
                SetDialog.stopDialog(dialog);

                Log.i("newsDetail", json);
                bean = new Gson().fromJson(json, NewsDetailsRelust.class);
                // When parsing yields null or success is false, the view keeps its defaults and no
                // comment page is requested.
                if (bean != null && bean.isSuccess()) {
                    // sfdz is compared only after the null check because == 1 unboxes it; a null
                    // flag is treated like 0 and shows the gray icon.
                    if (bean.getObject().getSfdz() != null && bean.getObject().getSfdz() == 1) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_like_sel);
                        dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_like_gray);
                        dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }
                    // Appending an empty string turns the count into text; for example dzsl 12
                    // shows "12".
                    dianzan.setText(bean.getObject().getDzsl() + "");
                    pinglunBtn.setText(bean.getObject().getPlsl() + "");
                    dianzan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener reads bean at click time, so once dianzan or qxdianzan
                            // flips sfdz in their callbacks, the next click sends the opposite
                            // request.
                            if (bean.getObject().getSfdz() != null && bean.getObject().getSfdz() == 1) {
                                qxdianzan(newsId);
                            } else {
                                dianzan(newsId);
                            }
                        }
                    });

                    // The source line is added only when present; otherwise news_ly keeps its
                    // empty default.
                    if (!TextUtils.isEmpty(bean.getObject().getNews_ly())) {
                        news_ly = "<p style=\"color:#999999;font-size:10px;padding:10px 0 margin:10px 0\">" + bean.getObject().getNews_ly() + "</p>";
                    }
                    TextUtils.isEmpty(bean.getObject().getNews_cjsj());
                    // Example: plsl 3 gives the heading "全部留言(3)", while 0 or less leaves the
                    // count off.
                    if (bean.getObject().getPlsl() > 0) {
                        commentTitle = "<p style='padding:0 10px;font-size:18px'>全部留言(" + bean.getObject().getPlsl() + ")</p>";
                    } else {
                        commentTitle = "<p style='padding:0 10px;font-size:18px'>全部留言</p>";
                    }
                    // 加载html数据，参数一：基准URL，参数二：html文本，参数三：MIMEtype,参数四：编码格式
                    htmlContent = parserToHtml(bean.getObject().getSysmNewscontentList());
                    // Fragment order fixes the layout: head, onload image script, margin div,
                    // title, source, article body and comment heading. commentList later rebuilds
                    // the page from the htmlContent and commentTitle stored here, adding the
                    // comments themselves.
                    String data = htmlCodeFront + scriptStart + scriptEnd + divstart + htmltitle + news_ly + htmlContent+commentTitle + divend + htmlCodeBehind;
                    webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);

                    // Requests the first comment page with pageNow still 1 and a page size of ten.
                    commentList(newsId, "10");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
            }

            @Override
            public void onLoginKickOut(String json) {
                // A kicked-out login is handed to LoginStateManager; the listener given here does
                // nothing when it reports back.
                LoginStateManager.loginState(json, NewsDetailsActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String login_result) {
                    }
                });
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The null check and catch keep a missing or failing WebView from breaking the
            // activity's resume.
            if (webView != null) {
                webView.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (webView != null) {
                webView.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs first, while the bound views are still referenced.
        destroyWebView();
        super.onDestroy();
    }

    public void destroyWebView() {
        // 释放资源
        rootView.removeAllViews();
        if (webView != null) {
            // CookieSyncManager.getInstance throws unless createInstance ran first, hence this
            // call before sync. removeAllCookie clears cookies for every WebView of the app, not
            // just this page.
            CookieSyncManager.createInstance(this);
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();

            // Dropping both clients stops further callbacks from reaching this activity after it
            // is destroyed.
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.clearCache(true);
        }
    }


    /**
     * Client that keeps navigation inside the view and adds nothing of its own when a page
     * finishes.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    /**
     * Concatenates each body's non-blank text as an indented, justified paragraph, followed by
     * that body's attachments, so text and media keep their server order. An empty list yields an
     * empty string, and a null list throws NullPointerException in the loop.
     */
    private String parserToHtml(List<NewsDetailsRelust.NewsBody> newsBody) {
        String html = "";
        for (NewsDetailsRelust.NewsBody body : newsBody) {
            String content = body.getNewscontent_content();
            if (!StringUtils.isBlank(content)) {
                html += "<p style=\"text-indent:2em; text-align: justify;text-overflow: ellipsis;\">" + content + "</p>";
            }
            if (body.getZdFileList() != null && body.getZdFileList().size() > 0) {
                // The assignment is required because strings are immutable: getFjToHtml returns
                // the extended string and cannot append in place.
                html = getFjToHtml(body.getZdFileList(), html);
            }
        }
        return html;
    }

    // 获取附件html
    private String getFjToHtml(String[] filePath, String html) {
        // Each entry is read as url and type split on the hyphen. For example "a.jpg-1" gives url
        // "a.jpg" and type "1", which emits an img. Type "3" emits an mp4 video, and any other
        // type, or an entry without a hyphen, adds nothing.
        for (String fjurl : filePath) {
            String url = "";
            String type = "";
            if (fjurl.contains(FUJIAN_TYPE_REGEX)) {
                url = fjurl.split(FUJIAN_TYPE_REGEX)[0];
                type = fjurl.split(FUJIAN_TYPE_REGEX)[1];
                if (type.equals("1")) {
                    html += "<img  width=\"100%\" height = 'auto' src=" + url + "></img>";
                } else if (type.equals("3")) {
                    html += "<video controls autoplay name=\"media\"  width=\"100%\" height = 'auto'><source src=" + url + " \"type=video/mp4\"></video>";
                }
            }
        }
        return html;
    }

    /**
     * Builds attachment markup from file records. The stored path is prefixed with
     * Constants.FILES_PATH, type "1" becomes a full-width img and "3" a video with controls,
     * autoplay and inline playback; other types are skipped.
     */
    private String getFjToHtml(List<ZdFileList> fjbody, String html) {
        String url = "";
        String type = "";
        for (ZdFileList fjurl : fjbody) {
            String fjlj = fjurl.getFile_path();
            String fjlx = fjurl.getFile_filetypeid();
            url = Constants.FILES_PATH + fjlj;
            if (fjlx.equals("1")) {
                html += "<img  width=\"100%\" height = 'auto' src=" + url + "></img>";
            } else if (fjlx.equals("3")) {
                html += "<video controls autoplay name=\"media\"  width=\"100%\" height = 'auto' src=\"" + url + "\"playsinline webkit-playsinline></video>";
            }
        }
        return html;
    }

    //点赞
    void dianzan(String newsId) {
        // Posts the like for newsId. On success the icon switches to the selected drawable and
        // bean is updated in place, so the counts stay in step without a refetch. For example dzsl
        // 4 becomes 5 and sfdz becomes 1, which routes the next click to qxdianzan. A failure only
        // prints the stack trace.
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.GET_EVENT_SYSMNEWSBBJLDZ, this);
        MapQuery queryStr = new MapQuery();
        queryStr.put("newsid", newsId);
        requestUtils.setQurery(queryStr);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String json) {
                ZjgcNewsDetailsBean updateBean = new Gson().fromJson(json, ZjgcNewsDetailsBean.class);
                if (updateBean != null && updateBean.isSuccess()) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_like_sel);
                    dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    bean.getObject().setDzsl(bean.getObject().getDzsl() + 1);
                    bean.getObject().setSfdz(1);
                    dianzan.setText(bean.getObject().getDzsl() + "");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
            }

            @Override
            public void onLoginKickOut(String json) {
                LoginStateManager.loginState(json, NewsDetailsActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String login_result) {
                    }
                });
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //取消点赞
    void qxdianzan(String newsId) {
        // Mirror of dianzan: on success the icon goes gray, dzsl drops by one and sfdz becomes 0,
        // so the next click likes again.
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.GET_EVENT_SYSMNEWSBBJLQXDZ, this);
        MapQuery queryStr = new MapQuery();
        queryStr.put("newsid", newsId);
        requestUtils.setQurery(queryStr);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String json) {
                ZjgcNewsDetailsBean updateBean = new Gson().fromJson(json, ZjgcNewsDetailsBean.class);
                if (updateBean != null && updateBean.isSuccess()) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_like_gray);
                    dianzan.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    bean.getObject().setDzsl(bean.getObject().getDzsl() - 1);
                    bean.getObject().setSfdz(0);
                    dianzan.setText(bean.getObject().getDzsl() + "");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
            }

            @Override
            public void onLoginKickOut(String json) {
                LoginStateManager.loginState(json, NewsDetailsActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String login_result) {
                    }
                });
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Posts the comment text for the news id. On success it resets paging and clears newsComment,
     * so the following commentList call rebuilds the list from page one instead of adding page one
     * again beside the comments already held.
     */
    void comment(String content, String newsid) {
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.GET_EVENT_SYSMNEWSBBJL_COMMENT, this);
        MapQuery queryStr = new MapQuery();
        queryStr.put("newscomment_newsid", newsid);
        queryStr.put("newscomment_comment", content);
        requestUtils.setQurery(queryStr);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String json) {
                ZjgcNewsDetailsBean commentResult = new Gson().fromJson(json, ZjgcNewsDetailsBean.class);
                if (commentResult != null && commentResult.isSuccess()) {
                    pageNow = 1;
                    // The field is cleared only after success, so the typed text is kept if the
                    // post fails.
                    commentEdit.setText("");
                    newsComment.clear();

                    // The counts are shown only once the details have loaded.
                    if (bean != null && bean.getObject() != null) {
                        bean.getObject().setPlsl(bean.getObject().getPlsl() + 1);
                        pinglunBtn.setText(bean.getObject().getPlsl() + "");
                        // Same heading rule as in getData, so the rebuilt page shows the new
                        // total; for example 3 becomes "全部留言(4)".
                        if (bean.getObject().getPlsl() > 0) {
                            commentTitle = "<p style='padding:0 10px;font-size:18px'>全部留言(" + bean.getObject().getPlsl() + ")</p>";
                        } else {
                            commentTitle = "<p style='padding:0 10px;font-size:18px'>全部留言</p>";
                        }
                    }
                    commentList(newsid, "10");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
            }

            @Override
            public void onLoginKickOut(String json) {
                LoginStateManager.loginState(json, NewsDetailsActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String login_result) {
                    }
                });
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Requests page pageNow of size pageSize, then rebuilds and reloads the whole document. The
     * rebuilt page holds the stored article fragments, every comment in newsComment, and a footer
     * that depends on how far paging has got.
     */
    void commentList(String newsId, String pageSize) {
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.GET_EVENT_SYSMNEWSBBJL_COMMENTLIST, this);
        MapQuery queryStr = new MapQuery();
        queryStr.put("pageNow", pageNow);
        queryStr.put("pageSize", pageSize);
        queryStr.put("newsid", newsId);
        requestUtils.setQurery(queryStr);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String json) {
                Log.i("news", json);
                NewsCommentList updateBean = new Gson().fromJson(json, NewsCommentList.class);
                if (updateBean != null && updateBean.isSuccess() && updateBean.getObject() != null) {
                    // pageCount is refreshed from every response, so the footer and getComment use
                    // the latest total.
                    pageCount = updateBean.getObject().getPageCount();
                    // Records are appended rather than replaced, so page two appears below page
                    // one.
                    newsComment.addAll(updateBean.getObject().getRecords());

                    String commentDivStart = "<div id='commentdiv' style='margin:0 auto;\n" +
                            "\n" +
                            "            background: #fafafa;\n" +
                            "\n" +
                            "            padding:10px 0;\n" +
                            "\n" +
                            "            width:100%;\n" +
                            "\n" +
                            "            border-radius:"+DensityUtil.dip2px(NewsDetailsActivity.this,10)+";'>";
                    String commentsHtml = "";
                    String footer = "";
                    // Every accumulated comment is rendered as name, full-width colon and text,
                    // with both parts escaped by htmlText.
                    for (int i = 0; i < newsComment.size(); i++) {
                        NewsCommentList.ObjectBean.RecordsBean comment = newsComment.get(i);
                        String reply =comment.getNewscomment_comment();
                        commentsHtml += "<p style='padding:0 10px;font-size:12px'>" + htmlText(comment.getNewscomment_xm()) + "：" + htmlText(comment.getNewscomment_comment()) + "</p>";
                    }
                    String commentsJson = new Gson().toJson(newsComment);

                    String javaCallJs = "function javacalljs(){ var div = document.querySelector(" + "#commentdiv" + ").closest('div');" +
                            "for(let i==0;i<" + newsComment.size() + ";i++){" +
                            "var p=document.createElement(\"p\");" +
                            "p.style.padding='0 10px';p.style.font-size='12px';" +
                            "p.innerHTML=\"" + commentsJson + "[i].newscomment_xm：" + commentsJson + "[i].newscomment_comment\";" +
                            "div.appendChild(p);" +
                            "}}";

                    if (newsComment != null && newsComment.size() > 0) {
                        // Example: with pageCount 3, pageNow 1 or 2 shows the tappable
                        // more-comments footer that calls window.comment.getComment(), and pageNow
                        // 3 shows the all-shown footer. An empty list gets no footer.
                        if (pageNow >= pageCount) {
                            footer = "<div style='font-size:12px;padding:10px 0; margin:30px 5px;text-align: center;background:#fff;'>已显示全部评论</div>";
                        } else {
                            footer = "<div style='font-size:12px;padding:10px 0; margin:30px 5px;text-align: center;background:#F1F3EE;border-radius:50px;' onclick='window.comment.getComment()'>更多评论</div>";
                        }
                    }

                    String data = htmlCodeFront + scriptStart + javaCallJs + scriptEnd + divstart + htmltitle + news_ly + htmlContent + commentTitle + commentDivStart + commentsHtml + "</div>" + footer + divend + htmlCodeBehind;

                    // Loading the whole document again replaces the previous page, so the article
                    // is re-rendered with each comment page.
                    webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
            }

            @Override
            public void onLoginKickOut(String json) {
                LoginStateManager.loginState(json, NewsDetailsActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String login_result) {
                    }
                });
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private static String htmlText(String text) {
        // Escapes characters such as < and & so names and comments display as text; a null value
        // is written as the literal word null.
        return text == null ? "null" : TextUtils.htmlEncode(text);
    }

    @JavascriptInterface
    public void getComment() {
        // Called from the page's more-comments footer. The guard stops requests past the last
        // page, so a tap once pageNow has reached pageCount does nothing.
        if (pageNow < pageCount) {
            ++pageNow;
            commentList(newsId, "10");
        }
    }

    public void refershComment() {
        // Runs the page's global refershComment function through a javascript: URL.
        webView.loadUrl("javascript:refershComment()");
    }


    /**
     * Tracks a view's height and its window's visible height across layouts, and scrolls the view
     * when either changes. The constructor registers the listener, so creating one is enough to
     * start listening.
     */
    public static class HeightVisibleChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
        View view;
        int lastHeight;
        int lastVisibleHeight;

        public HeightVisibleChangeListener(View view) {
            this.view = view;
            view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }

        @Override
        public void onGlobalLayout() {
            Rect rect_visible_area = new Rect();
            Rect view_rect = new Rect();

//获取当前窗口的可视区域
            view.getWindowVisibleDisplayFrame(rect_visible_area);

//获取当前view自身所占的区域
            view.getHitRect(view_rect);
            int current_Height = view_rect.bottom - view_rect.top;
            int current_visible_area = rect_visible_area.bottom - rect_visible_area.top;
//如果view的高度和可视区域的高度都与上一次记录的相同，则return
            if (current_Height == lastHeight && lastVisibleHeight == current_visible_area) {
                return;
            }
            // Both recorded values start at 0, so the first layout with a nonzero size always gets
            // past the check above.
            lastHeight = current_Height;
            lastVisibleHeight = current_visible_area;
            // Example: a visible frame from top 0 to bottom 1100 gives 1100, and if that differs
            // from the last recorded value the view is scrolled to y 1100.
            view.setScrollY(current_visible_area);
        }
    }
}
