/*
 * Shows one news type's records as a paged list, fetching 12 records per page by POST and adding
 * pages on scroll. onCreateView binds the views, restores the type and newstype_bj from the
 * arguments, and calls init. init wires the refresh, load-more and empty-view handlers, attaches
 * the adapter and fetches the first page. getData's success callback replaces the adapter data on
 * page 1 or appends it otherwise, and advances pageNow only when records arrive; the server's
 * pageCount limits load-more. Failures swap in a no-network view whose reload restarts from page
 * 1.
 */
package com.dw.dwssp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.dwssp.R;
import com.dw.dwssp.adapter.NewsListAdapter;
import com.dw.dwssp.bean.NewsListQuery;
import com.dw.dwssp.bean.NewsListResult;
import com.dw.dwssp.bean.NewsTypeResult;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.LoginStateManager;
import com.dw.dwssp.utils.SetDialog;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evrenex.sylibrary.dialog.ProgressDialog;
import com.evrenex.sylibrary.view.FEmptyView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class NewsListFragmet extends Fragment {

    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.emptyLayout)
    FEmptyView emptyLayout;

    private ArrayList<NewsListResult.ObjectBean.RecordsBean> list;
    private NewsListAdapter adapter;
    private ProgressDialog dialog;
    /**
     * Holds the page total reported by the server; it is 0 until a response sets it, so load-more
     * is refused until then.
     */
    int pageCount;
    private LayoutManager manager;
    /**
     * Holds the next page to request, starting at 1.
     */
    private int pageNow = 1;
    NewsTypeResult.DataListBean dataListBean;
    public int newstype_bj = 1;

    public NewsListFragmet() {
    }

    /**
     * The arguments are also kept in a Bundle, so a fragment recreated through the no-arg
     * constructor reads them back in onCreateView.
     */
    public NewsListFragmet(NewsTypeResult.DataListBean dataListBean, int newstype_bj) {
        this.dataListBean = dataListBean;
        this.newstype_bj = newstype_bj;
        Bundle args = new Bundle();
        args.putSerializable("dataListBean", dataListBean);
        args.putInt("newstype_bj", newstype_bj);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_news_list, container, false);
        ButterKnife.bind(this, view);
        // Arguments override the fields. getData reads dataListBean.getNewstypeid(), so a fragment
        // with neither arguments nor a constructor value fails there with a NullPointerException.
        if (getArguments() != null) {
            dataListBean = (NewsTypeResult.DataListBean) getArguments().getSerializable("dataListBean");
            newstype_bj = getArguments().getInt("newstype_bj");
        }
        // init needs the views bound just above.
        init();
        return view;
    }

    void init() {

        list = new ArrayList<>();
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(4);

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                list = new ArrayList<>();
                // With pageNow back at 1, the next successful response replaces the adapter data
                // instead of appending it.
                pageNow = 1;
                getData();
                // This is called as soon as getData returns, not from a response callback.
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // pageNow - 1 is the number of pages already loaded. With pageCount 3 and pages 1
                // and 2 loaded, pageNow is 3, and 2 < 3 requests page 3. After that pageNow is 4,
                // 3 < 3 fails, and the last-page toast shows.
                if (pageNow - 1 < pageCount) {
                    getData();
                } else {
                    Toast.makeText(getActivity(), "已经是最后一页了", Toast.LENGTH_SHORT).show();
                    // No request is made here, so the load-more footer is ended directly instead
                    // of in onFinished.
                    xRecyclerView.loadMoreComplete();
                }
            }
        });
        manager = new LayoutManager(getActivity());
        xRecyclerView.setLayoutManager(manager);
        // The adapter starts with the empty list; later pages reach it through setData and
        // addData.
        adapter = new NewsListAdapter(list, dataListBean, getActivity());
        adapter.setNewstype_bj(newstype_bj);
        xRecyclerView.setAdapter(adapter);
        getData();

        // This is the progress dialog for the first load; the success and error callbacks stop it.
        dialog = ProgressDialog.createDialog(getActivity());
        SetDialog.startDialog(dialog);

        // FEmptyView calls this with the layout it shows. The no-data layout gets an image and
        // text, and the no-network layout also gets a reload action that restarts from page 1.
        emptyLayout.setEmptyViewListener(new FEmptyView.EmptyViewListener() {
            @Override
            public void getEmptyView(ViewGroup view, int viewLayoutId) {
                switch (viewLayoutId) {
                    case R.layout.view_no_data:
                        ImageView imageView = view.findViewById(R.id.imgNoData);
                        imageView.setImageResource(R.mipmap.no_data);
                        TextView txt = view.findViewById(R.id.txtNoData);
                        txt.setText("暂无数据");
                        break;
                    case R.layout.view_no_network:
                        ImageView img = view.findViewById(R.id.imgNoNetwork);
                        img.setImageResource(R.drawable.no_network);
                        TextView text = view.findViewById(R.id.txt);
                        text.setText("网络异常，\n请重试！");
                        TextView txtReload = view.findViewById(R.id.txtReload);
                        txtReload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                list = new ArrayList<>();
                                pageNow = 1;
                                getData();
                            }
                        });
                        break;
                }
            }
        });

    }


    void getData() {
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.GET_NEWS_LIST, getActivity());
        // The type id is sent as a string, with a fixed page size of 12.
        NewsListQuery query = new NewsListQuery(dataListBean.getNewstypeid() + "");
        query.setPageNow(pageNow);
        query.setPageSize(12);
        query.setNewstype_bj(newstype_bj);
        requestUtils.setQurery(query);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                SetDialog.stopDialog(dialog);
                NewsListResult bean = new Gson().fromJson(result, NewsListResult.class);
                // A null result, or one whose isSuccess is false, leaves the list and the empty
                // view unchanged.
                if (bean != null) {
                    if (bean.isSuccess()) {
                        // With no records, the no-data view shows and pageCount is taken when
                        // object exists. pageNow stays put, so the same page is requested next
                        // time.
                        if (!(bean.getObject() != null && bean.getObject().getRecords() != null && bean.getObject().getRecords().size() > 0)) {
                            emptyLayout.noData(R.layout.view_no_data);
                            if (bean.getObject() != null) {
                                pageCount = bean.getObject().getPageCount();
                            }
                            if (pageNow == 1) {
                                adapter.setData(new ArrayList<NewsListResult.ObjectBean.RecordsBean>());
                            } else {
                                adapter.addData(new ArrayList<NewsListResult.ObjectBean.RecordsBean>());
                            }
                        }else{
                            // When records arrive, page 1 replaces the data and later pages
                            // append, then pageNow moves on. For example, 12 records on page 1
                            // leave pageNow at 2.
                            emptyLayout.dismissEmptyView();
                            pageCount = bean.getObject().getPageCount();
                            List<NewsListResult.ObjectBean.RecordsBean> records = bean.getObject().getRecords();
                            if (pageNow == 1) {
                                adapter.setData(records);
                            } else {
                                adapter.addData(records);
                            }
                            pageNow++;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failure stops the progress dialog and shows the no-network view.
                SetDialog.stopDialog(dialog);
                emptyLayout.networkError(R.layout.view_no_network);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onLoginKickOut(String result) {
                // Kick-out handling is left to LoginStateManager; the listener passed does nothing
                // on login.
                LoginStateManager.loginState(result, getActivity(), new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String reason) {

                    }
                });
            }

            @Override
            public void onFinished() {
                // Ends the load-more footer state once the request finishes.
                xRecyclerView.loadMoreComplete();
            }
        });
    }

    /**
     * This LinearLayoutManager catches only IllegalArgumentException from adjacent prefetch
     * collection and logs its message, so such a failure skips that prefetch instead of crashing.
     * Other exceptions still propagate.
     */
    class LayoutManager extends LinearLayoutManager {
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
        public void collectAdjacentPrefetchPositions(int dx, int dy, RecyclerView.State state, LayoutPrefetchRegistry layoutPrefetchRegistry) {
            try {
                super.collectAdjacentPrefetchPositions(dx, dy, state, layoutPrefetchRegistry);
            } catch (IllegalArgumentException e) {
                Log.e("catch exception", e.getMessage());

            }
        }
    }
}
