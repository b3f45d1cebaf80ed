/*
 * Shows a paged news list in a pull-to-refresh recycler view. onCreate binds the views and calls
 * init, which connects the adapter to the shared list, sets up the refresh and load-more handlers
 * and sends the first request. Every request goes through getData, which posts the current pageNow
 * and pageSize. On success it replaces or extends the list and then notifies the adapter. The
 * loading handlers and the response callback share pageNow, pageCount and list.
 */
package com.dw.dwssp.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.dwssp.R;
import com.dw.dwssp.adapter.NewsListAdapter;
import com.dw.dwssp.bean.NewsListQuery;
import com.dw.dwssp.bean.NewsListResult;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.SetDialog;
import com.dw.dwssp.view.TitleBar;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evrenex.sylibrary.dialog.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class NewsActivity extends BaseActivity {

    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    private ProgressDialog dialog;
    private List<NewsListResult.ObjectBean.RecordsBean> list;
    /**
     * pageNow and pageCount both start at 1, so load-more shows the last-page toast until a
     * response reports a larger pageCount.
     */
    private int pageNow = 1;
    private NewsListAdapter adapter;
    private int pageSize = 12;
    private int pageCount = 1;
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        titleBar.setVisibility(View.VISIBLE);
        titleBar.initViewsVisible(true, true, false, false);
        titleBar.setAppTitle("疫情防控");
        titleBar.setOnLeftButtonClickListener(new TitleBar.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View v) {
                finish();
            }
        });
        // The adapter is given this list instance, and getData changes it in place rather than
        // reassigning it before calling notifyDataSetChanged.
        list = new ArrayList<>();
        adapter = new NewsListAdapter(list,this);
        RecyclerView.LayoutManager layoutManager = new LayoutManager(this);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setAdapter(adapter);
        //设置刷新样式
        xRecyclerView.setRefreshProgressStyle(22);
        //设置加载样式
        xRecyclerView.setLoadingMoreProgressStyle(4);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a two-second delay the refresh resets to page 1 and sends the request.
                // refreshComplete runs right after the request is sent, not when its answer
                // arrives.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pageNow = 1;
                        getData();
                        xRecyclerView.refreshComplete();
                    }

                }, 2000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Example: with pageCount 3, pageNow values 1 and 2 advance and load the
                        // next page, while at pageNow 3 only the toast appears and no request is
                        // sent.
                        if (pageNow < pageCount) {
                            pageNow++;
                            getData();
                        } else {
                            Toast.makeText(NewsActivity.this, "已经是最后一页了", Toast.LENGTH_SHORT).show();
                        }
                        xRecyclerView.loadMoreComplete();
                    }
                }, 2000);

            }
        });
        // The dialog is created after the first request is sent, and the onFinished of every
        // request stops this one dialog.
        getData();
        dialog = ProgressDialog.createDialog(this);
        SetDialog.startDialog(dialog);
    }

    void getData() {
        RequestUtils utils = new RequestUtils(Constants.constant + Constants.GET_NEWS_LIST, this);
        // The query is built with "6", newstype_bj 1 and pageSize 12, and only pageNow varies
        // between calls.
        NewsListQuery query = new NewsListQuery("6");
        query.setPageNow(pageNow);
        query.setPageSize(pageSize);
        query.setNewstype_bj(1);
        utils.setQurery(query);
        utils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                NewsListResult listResult = new Gson().fromJson(result,NewsListResult.class);
                if (listResult != null && listResult.isSuccess()){
                    // pageCount is only updated from a response that carries records. A missing or
                    // empty record list clears the whole list, whatever pageNow is.
                    if (listResult.getObject() != null && listResult.getObject().getRecords() != null && listResult.getObject().getRecords().size() > 0){
                        pageCount = listResult.getObject().getPageCount();
                        List<NewsListResult.ObjectBean.RecordsBean> tempList = listResult.getObject().getRecords();
                        // the first page replaces what was shown before
                        if (pageNow == 1) {
                            list.clear();
                        }
                        list.addAll(tempList);
                    }else {
                        list.clear();
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
            }

            @Override
            public void onFinished() {
                SetDialog.stopDialog(dialog);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onLoginKickOut(String errorMessage) {

            }
        });
    }

    /**
     * A linear layout manager that catches an IllegalArgumentException thrown while collecting
     * adjacent prefetch positions and logs its message, so that the exception does not propagate
     * out of prefetching.
     */
    class LayoutManager extends LinearLayoutManager{

        public LayoutManager(Context context) {
            super(context);
        }

        public LayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public LayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void collectAdjacentPrefetchPositions(int dx, int dy, RecyclerView.State state, RecyclerView.LayoutManager.LayoutPrefetchRegistry layoutPrefetchRegistry) {
            try {
                super.collectAdjacentPrefetchPositions(dx, dy, state, layoutPrefetchRegistry);
            } catch (IllegalArgumentException e) {
                Log.e("catch exception", e.getMessage());
            }
        }
    }
}
