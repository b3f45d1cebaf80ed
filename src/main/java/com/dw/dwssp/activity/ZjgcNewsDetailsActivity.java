/*
 * Shows a single news item whose id arrives in the "newsId" extra. onCreate binds the views, sets
 * up the title bar with a back button and calls getData. getData posts the id as "newsid" and, on
 * success, fills in the title, a line with the source and time, and a WebView built from the
 * item's HTML. A failed response with a body shows its message, and a network error shows a
 * generic toast.
 */
package com.dw.dwssp.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.dwssp.R;
import com.dw.dwssp.bean.MapQuery;
import com.dw.dwssp.bean.NewsDetailsRelust;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.LoginStateManager;
import com.dw.dwssp.view.TitleBar;
import com.google.gson.Gson;

import org.xutils.common.Callback;

/**
 * One news item ("newsId"): title, source and time, and the HTML content in a WebView.
 */
public class ZjgcNewsDetailsActivity extends BaseActivity {

    TitleBar titleBar;
    TextView newsTitle;
    TextView newsInfo;
    WebView newsContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zjgc_news_details);
        ButterKnife.bind(this);
        titleBar.initViewsVisible(true, true, false, false);
        titleBar.setAppTitle("详情");
        titleBar.setOnLeftButtonClickListener(new TitleBar.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View v) {
                finish();
            }
        });
        getData(getIntent().getStringExtra("newsId"));
    }

    private void getData(String newsId) {
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.GET_NEWS_DETAILS, this);
        MapQuery query = new MapQuery();
        query.put("newsid", newsId);
        requestUtils.setQurery(query);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                NewsDetailsRelust bean = new Gson().fromJson(result, NewsDetailsRelust.class);
                if (bean != null && bean.isSuccess() && bean.getObject() != null) {
                    NewsDetailsRelust.ObjectBean news = bean.getObject();
                    newsTitle.setText(news.getNews_title());
                    // Each part is dropped when it is null, and the source is followed by two
                    // spaces only when present. For example, source "X" and time "T" give "X  T",
                    // while a missing source gives just "T".
                    newsInfo.setText((news.getNews_ly() == null ? "" : news.getNews_ly() + "  ") + (news.getNews_cjsj() == null ? "" : news.getNews_cjsj()));
                    StringBuilder html = new StringBuilder();
                    // Content blocks in sysmNewscontentList are joined in order, skipping null
                    // ones. Only when that list is null or empty does the single news_content
                    // field supply the HTML; if both are absent, the page is empty.
                    if (news.getSysmNewscontentList() != null && !news.getSysmNewscontentList().isEmpty()) {
                        for (NewsDetailsRelust.NewsBody body : news.getSysmNewscontentList()) {
                            if (body.getNewscontent_content() != null) {
                                html.append(body.getNewscontent_content());
                            }
                        }
                    } else if (news.getNews_content() != null) {
                        html.append(news.getNews_content());
                    }
                    // FILES_PATH is the base URL, so relative links and images in the HTML resolve
                    // against it.
                    newsContent.loadDataWithBaseURL(Constants.FILES_PATH, html.toString(), "text/html", "UTF-8", null);
                } else if (bean != null) {
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络异常");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onLoginKickOut(String message) {
                LoginStateManager.loginState(message, ZjgcNewsDetailsActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String result) {
                    }
                });
            }
        });
    }
}
