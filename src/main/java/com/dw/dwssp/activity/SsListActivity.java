/*
 * Shows a paged list of records returned by a server query, with pull-to-refresh, load-more, and
 * an overlay for errors or no data. getData posts the current pageNow with a page size of 12 and a
 * fixed type filter. onSuccess appends the returned records to the shared list and notifies the
 * adapter, while refresh and retry clear that list and set pageNow back to 1 first. pageCount,
 * taken from each non-empty response, sets how far load-more may go. Tapping a row opens the
 * details screen for a result and remembers the row in selectItem.
 */
package com.dw.dwssp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dw.dwssp.R;
import com.dw.dwssp.adapter.SsListAdapter;
import com.dw.dwssp.bean.MapQuery;
import com.dw.dwssp.bean.SsListBean;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.LoginStateManager;
import com.dw.dwssp.utils.SetDialog;
import com.dw.dwssp.view.SpacesItemDecorationCopy;
import com.dw.dwssp.view.TitleBar;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evrenex.sylibrary.dialog.ProgressDialog;
import com.evrenex.sylibrary.view.FEmptyView;

import java.util.ArrayList;
import java.util.List;

public class SsListActivity extends BaseActivity {

    TitleBar titleBar;
    XRecyclerView xRecyclerView;
    FEmptyView emptyLayout;
    /**
     * Holds the page sent with the next request, starting at 1; load-more raises it and refresh or
     * retry reset it to 1.
     */
    private int pageNow=1;
    private SsListAdapter adapter;
    private ArrayList<SsListBean.ObjectBean.RecordsBean> list;
    private ProgressDialog dialog;
    /**
     * Holds the total page count from the last non-empty response and stays 0 until one arrives,
     * so load-more before then only shows the last-page toast.
     */
    int pageCount;
    private LayoutManager manager;

    /**
     * Request code used to open the details screen; onActivityResult only forwards to the
     * superclass.
     */
    int REQUEST_GCEVENT=1100;
    /**
     * Passed to the adapter when it is built, while gzuserappeal_sslx below goes into every
     * request's query.
     */
    int eventlx=1;
    int gzuserappeal_sslx = 3;
    /**
     * Set to the tapped row just before the details screen starts.
     */
    private SsListBean.ObjectBean.RecordsBean selectItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sslist);
        ButterKnife.bind(this);
        // getData runs before init, but its callbacks use the list, adapter and dialog that init
        // creates, so they depend on the response arriving after onCreate has finished.
        getData();
        init();
    }

    void init(){
        titleBar.initViewsVisible(true, true, false, false);
        titleBar.setAppTitle("申诉记录");
        titleBar.setOnLeftButtonClickListener(new TitleBar.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View view) {
                finish();
            }
        });
        list=new ArrayList<>();
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(4);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Empties the list the adapter holds and asks for page one again.
                list.clear();
                adapter.notifyDataSetChanged();
                pageNow=1;
                getData();
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // With pageCount 3, load-more moves pageNow from 1 to 2 to 3 and requests each
                // page; at 3 only the toast shows. loadMoreComplete runs in both branches to end
                // the loading state.
                if(pageNow<pageCount){
                    pageNow++;
                    getData();
                }else{
                    Toast.makeText(SsListActivity.this,"已经是最后一页了",Toast.LENGTH_SHORT).show();
                }
                xRecyclerView.loadMoreComplete();
            }
        });

        // The adapter keeps this list object for good; resets clear it in place, so list.addAll in
        // onSuccess always shows up.
        adapter=new SsListAdapter(list,this,eventlx);

        // The tapped record goes to SsDetailsActivity as the "bean" extra, so RecordsBean has to
        // be a type an Intent can carry.
        adapter.setItemClickListener(new SsListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(SsListBean.ObjectBean.RecordsBean bean) {
                selectItem = bean;
                Intent intent = new Intent(SsListActivity.this, SsDetailsActivity.class);
                intent.putExtra("bean",bean);
                startActivityForResult(intent,REQUEST_GCEVENT);
            }
        });
        // Uses the inner LayoutManager so that prefetch errors are logged instead of thrown.
        manager = new LayoutManager(SsListActivity.this);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.addItemDecoration(new SpacesItemDecorationCopy(2));
        xRecyclerView.setAdapter(adapter);
        dialog = ProgressDialog.createDialog(this);
        // The dialog started here is stopped only in getData's onSuccess and onError; onCancelled
        // and onFinished leave it running.
        SetDialog.startDialog(dialog);

        // Fills whichever overlay emptyLayout inflates: the network-error layout gets a reload
        // handler, the no-data layout only an image and text, and any other layout id is ignored.
        emptyLayout.setEmptyViewListener(new FEmptyView.EmptyViewListener() {
            @Override
            public void getEmptyView(ViewGroup emptyView, int emptyLayoutId) {
                switch (emptyLayoutId) {
                    case R.layout.view_no_network:
                        ((ImageView) emptyView.findViewById(R.id.imgNoNetwork)).setImageResource(R.drawable.no_network);
                        ((TextView) emptyView.findViewById(R.id.txt)).setText("网络异常，\n请重试！");
                        ((TextView) emptyView.findViewById(R.id.txtReload)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry after a network error restarts from page one with an
                                // empty list.
                                list.clear();
                                pageNow=1;
                                getData();
                            }
                        });

                        break;
                    case R.layout.view_no_data:
                        ((ImageView) emptyView.findViewById(R.id.imgNoData)).setImageResource(R.mipmap.no_data);
                        ((TextView) emptyView.findViewById(R.id.txtNoData)).setText("敬请期待");
                        break;
                }
            }
        });
    }

    /**
     * Builds a new request on each call, reading pageNow at that moment, so callers set pageNow
     * before calling.
     */
    void getData(){
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.GZUSERAPPEAL_GETAGINATIONBYLOGIN,this);
        MapQuery<String, Object> m = new MapQuery<>();
        m.put("pageNow", pageNow);
        // pageSize is sent as the string "12", while pageNow and gzuserappeal_sslx are sent as
        // ints.
        m.put("pageSize","12");
        m.put("gzuserappeal_sslx",gzuserappeal_sslx);
        requestUtils.setQurery(m);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                SetDialog.stopDialog(dialog);
                // An error shows the network-error overlay, whose reload button clears the list
                // and retries page one; rows already shown are left here.
                emptyLayout.networkError(R.layout.view_no_network);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
            }

            @Override
            public void onLoginKickOut(String s) {
                // A forced logout goes to LoginStateManager with a listener whose login callback
                // does nothing.
                LoginStateManager.loginState(s, SsListActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String s) {

                    }
                });
            }

            @Override
            public void onSuccess(String result) {
                Log.i("result",result);
                SetDialog.stopDialog(dialog);
                Gson gson = new Gson();
                SsListBean ssListBean = gson.fromJson(result, SsListBean.class);
                // A null parse result or a false success flag changes nothing on screen, apart
                // from the dialog stopped above.
                if (ssListBean != null && ssListBean.isSuccess()) {
                    if (ssListBean.getObject()!=null && ssListBean.getObject().getRecords()!=null && ssListBean
                            .getObject().getRecords().size() > 0) {
                        emptyLayout.dismissEmptyView();
                        // pageCount is replaced from every non-empty page, so if the server's
                        // total changes between pages, the load-more limit moves with it.
                        pageCount = ssListBean.getObject().getPageCount();
                        List<SsListBean.ObjectBean.RecordsBean> records = ssListBean.getObject().getRecords();
                        // Records are appended, not replaced: page 1 with 12 rows followed by page
                        // 2 with 5 leaves 17 in list.
                        list.addAll(records);
                        adapter.notifyDataSetChanged();
                    }else {
                        // An empty first page shows the no-data layout over an emptied list; an
                        // empty later page keeps the rows already loaded.
                        if (pageNow==1) {
                            emptyLayout.noData(R.layout.view_no_data);
                            list.clear();
                            adapter.setData(list);
                        }else {
                            // An empty page after the first only passes an empty list to addData,
                            // so earlier rows stay.
                            adapter.addData(new ArrayList<SsListBean.ObjectBean.RecordsBean>());
                        }
                    }
                }
            }

        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A LinearLayoutManager that catches IllegalArgumentException from adjacent-item prefetch and
     * logs it; its constructors only forward to the superclass.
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
        public void collectAdjacentPrefetchPositions(int dx, int dy, RecyclerView.State state,
                RecyclerView.LayoutManager.LayoutPrefetchRegistry layoutPrefetchRegistry) {
            // If the superclass throws partway, the rest of this prefetch pass is skipped and
            // scrolling carries on.
            try {
                super.collectAdjacentPrefetchPositions(dx, dy, state, layoutPrefetchRegistry);
            } catch (IllegalArgumentException e) {
                Log.e("catch exception", e.getMessage());
            }
        }
    }
}
