/*
 * Shows a paged list of news of the type passed in the "newsType" extra. onCreate binds the views,
 * sets up the title bar and recycler view, shows a progress dialog and loads page 1.
 * Pull-to-refresh resets pageNow to 1, and load-more advances it while it is below pageCount; both
 * then call getData. getData posts a query for pageNow and, on success, replaces the shared list
 * on page 1 or appends to it on later pages. It also records the server's page count and refreshes
 * the adapter.
 */
package com.dw.dwssp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.ButterKnife;

import com.dw.dwssp.R;
import com.dw.dwssp.adapter.ZjgcNewsListAdapter;
import com.dw.dwssp.bean.NewsListQuery;
import com.dw.dwssp.bean.ZjgcNewsListBean;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.LoginStateManager;
import com.dw.dwssp.utils.SetDialog;
import com.dw.dwssp.view.TitleBar;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evrenex.sylibrary.dialog.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

/**
 * Paged news list of one type ("newsType"); rows open ZjgcNewsDetailsActivity.
 */
public class ZjgcNewsActivity extends BaseActivity {

    XRecyclerView xRecyclerView;
    TitleBar titleBar;
    private ProgressDialog dialog;
    /**
     * Backing list shared with the adapter; getData changes it in place and then notifies the
     * adapter, so it must stay the same instance.
     */
    private List<ZjgcNewsListBean.ObjectBean.RecordsBean> list;
    private ZjgcNewsListAdapter adapter;
    private String newsType;
    /**
     * pageNow is the 1-based page to request next. pageCount is the total from the last successful
     * response and starts at 1, so load-more only shows the last-page toast until a response
     * reports more pages.
     */
    private int pageNow = 1;
    private int pageCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        ButterKnife.bind(this);
        newsType = getIntent().getStringExtra("newsType");
        titleBar.setVisibility(View.VISIBLE);
        titleBar.initViewsVisible(true, true, false, false);
        titleBar.setAppTitle("指尖广场");
        titleBar.setOnLeftButtonClickListener(new TitleBar.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View v) {
                finish();
            }
        });
        list = new ArrayList<>();
        adapter = new ZjgcNewsListAdapter(list, this);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(4);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNow = 1;
                getData();
                // The refresh indicator is dismissed as soon as the request has been started; the
                // list itself changes later, in onSuccess.
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Example: with pageCount 3, load-more at pageNow 1 and 2 requests pages 2 and 3;
                // at 3 the toast appears and no request is sent.
                if (pageNow < pageCount) {
                    pageNow++;
                    getData();
                } else {
                    showToast("已经是最后一页了");
                }
                // As with refresh, the footer indicator is dismissed right after the request
                // starts, or right after the toast.
                xRecyclerView.loadMoreComplete();
            }
        });
        dialog = ProgressDialog.createDialog(this);
        SetDialog.startDialog(dialog);
        getData();
    }

    void getData() {
        RequestUtils utils = new RequestUtils(Constants.constant + Constants.GET_NEWS_LIST, this);
        NewsListQuery query = new NewsListQuery(newsType);
        query.setPageNow(pageNow);
        query.setPageSize(12);
        query.setNewstype_bj(1);
        utils.setQurery(query);
        utils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                ZjgcNewsListBean listBean = new Gson().fromJson(result, ZjgcNewsListBean.class);
                if (listBean != null && listBean.isSuccess() && listBean.getObject() != null) {
                    // Page 1, from the first load or a refresh, replaces the rows; later pages
                    // append, so the list holds every page loaded since the last refresh.
                    if (pageNow == 1) {
                        list.clear();
                    }
                    pageCount = listBean.getObject().getPageCount();
                    if (listBean.getObject().getRecords() != null) {
                        list.addAll(listBean.getObject().getRecords());
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络异常");
            }

            @Override
            public void onFinished() {
                // Runs once the request has ended, whether it succeeded or failed, so the progress
                // dialog opened in onCreate is closed either way; later requests call stopDialog
                // as well.
                SetDialog.stopDialog(dialog);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onLoginKickOut(String message) {
                // Hands the kick-out message to LoginStateManager along with this activity; the
                // listener ignores the result.
                LoginStateManager.loginState(message, ZjgcNewsActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String result) {
                    }
                });
            }
        });
    }
}
