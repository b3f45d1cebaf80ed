/*
 * Shows a paged list of events for the event type in eventlx, twelve per page, with
 * pull-to-refresh, load-more and either a no-data or a network-error view. init() sets up the
 * recycler view, adapter and listeners and asks for page 1. getData() posts pageNow, the page size
 * and event_lx, then appends the parsed records to list, the same list the adapter draws.
 * pageCount from the last non-empty reply bounds load-more. Tapping a row opens a details screen,
 * and onActivityResult() copies the returned counts and flag into the tapped row.
 */
package com.dw.dwssp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dw.dwssp.R;
import com.dw.dwssp.activity.PublicMainActivity;
import com.dw.dwssp.activity.ZjNewsDetailsActivity;
import com.dw.dwssp.adapter.EventGcListAdapter;
import com.dw.dwssp.bean.EventListResult;
import com.dw.dwssp.bean.MapQuery;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.LoginStateManager;
import com.dw.dwssp.utils.SetDialog;
import com.dw.dwssp.view.SpacesItemDecorationCopy;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evrenex.sylibrary.dialog.ProgressDialog;
import com.evrenex.sylibrary.view.FEmptyView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class PublicEventGcFragment extends Fragment {
    private Unbinder unbinder;
    /**
     * 1-based page last requested; refresh, reload and init set it back to 1, and load-more adds
     * one.
     */
    private int pageNow = 1;
    private EventGcListAdapter adapter;
    /**
     * Shared with the adapter, which is built on this reference; each change is followed by
     * notifyDataSetChanged().
     */
    private ArrayList<EventListResult.ObjectBean.RecordsBean> list;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    private ProgressDialog dialog;
    private LayoutManager manager;
    /**
     * Held statically, so getInstance() returns the same fragment until it is destroyed.
     */
    private static PublicEventGcFragment instance = null;
    /**
     * Page total from the last non-empty reply; it is 0 until then, so a first load-more only
     * shows the toast.
     */
    int pageCount;
    @BindView(R.id.emptyLayout)
    FEmptyView emptyLayout;
    /**
     * Request code that marks the details screen's reply in onActivityResult().
     */
    int REQUEST_GCEVENT = 1100;
    /**
     * Event type, starting at 1; it is sent as event_lx and passed to the adapter and the details
     * screen.
     */
    int eventlx = 1;
    /**
     * Row last tapped, updated in place when the details screen returns.
     */
    private EventListResult.ObjectBean.RecordsBean selectItem;

    public static PublicEventGcFragment getInstance() {
        if (instance == null) {
            instance = new PublicEventGcFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets getInstance() make a new fragment for the next screen instead of keeping this one
        // with the views and activity of the one that is gone.
        if (instance == this) {
            instance = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_gc, container, false);
        // Assigns xRecyclerView and emptyLayout, which init() uses from onViewCreated().
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    void init() {
        // The list is created before anything else, so the adapter built below and the listeners
        // all use this one instance.
        list = new ArrayList<>();
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(4);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1 with an empty list, so the reply's rows become the
                // whole list.
                pageNow = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Example: with pageCount 2, pageNow 1 goes to 2 and loads it; at 2 only the toast
                // is shown.
                if (pageNow < pageCount) {
                    pageNow = pageNow + 1;
                    getData();
                } else {
                    Toast.makeText(getActivity(), "已经是最后一页了", Toast.LENGTH_SHORT).show();
                }
                // The footer is ended right away in both branches, before any requested page
                // arrives.
                xRecyclerView.loadMoreComplete();
            }
        });
        // The adapter receives eventlx as a value copy, taken at this point.
        adapter = new EventGcListAdapter(list, getActivity(), eventlx);
        adapter.setItemClickListener(new EventGcListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(EventListResult.ObjectBean.RecordsBean bean) {
                selectItem = bean;
                Intent intent = new Intent(getActivity(), ZjNewsDetailsActivity.class);
                // The details screen gets the row's eventid, the event type and a title chosen by
                // whether eventlx is 9.
                intent.putExtra("eventid", bean.getEventid());
                intent.putExtra("eventlx", eventlx);

                if (eventlx == 9) {
                    intent.putExtra("title", "随手拍");
                } else {
                    intent.putExtra("title", "网格服务");
                }
                startActivityForResult(intent, REQUEST_GCEVENT);
            }
        });
        // Uses the subclass below, which catches adjacent prefetch errors.
        manager = new LayoutManager(getActivity());
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.addItemDecoration(new SpacesItemDecorationCopy(0));
        xRecyclerView.setAdapter(adapter);
        pageNow = 1;
        // Starts from an empty list and page 1, then requests it before the progress dialog is
        // created and shown; the reply handlers close that dialog.
        list.clear();
        getData();
        dialog = ProgressDialog.createDialog(getActivity());
        SetDialog.startDialog(dialog);
        // FEmptyView calls this with each inflated layout and its id; only the network-error
        // layout gets a reload button.
        emptyLayout.setEmptyViewListener(new FEmptyView.EmptyViewListener() {
            @Override
            public void getEmptyView(ViewGroup layout, int layoutId) {
                switch (layoutId) {
                    case R.layout.view_no_network:
                        ((ImageView) layout.findViewById(R.id.imgNoNetwork)).setImageResource(R.drawable.no_network);
                        ((TextView) layout.findViewById(R.id.txt)).setText("网络异常，\n请重试！");
                        // Reload clears the rows, returns to page 1 and fetches again, as refresh
                        // does.
                        layout.findViewById(R.id.txtReload).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //重新加载数据
                                list.clear();
                                adapter.notifyDataSetChanged();
                                pageNow = 1;
                                getData();
                            }
                        });
                        break;
                    case R.layout.view_no_data:
                        ((ImageView) layout.findViewById(R.id.imgNoData)).setImageResource(R.mipmap.no_data);
                        ((TextView) layout.findViewById(R.id.txtNoData)).setText("暂无数据");
                        break;
                }
            }
        });
    }

    void getData() {
        // The endpoint is Constants.constant joined with the path constant; each call builds its
        // own RequestUtils.
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.GET_EVENT_JDEVENT, getActivity());
        MapQuery queryGc = new MapQuery();
        queryGc.put("pageNow", pageNow);
        queryGc.put("pageSize", "12");
        // The event type goes in the same query as the paging values.
        queryGc.put("event_lx", eventlx);
        requestUtils.setQurery(queryGc);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                SetDialog.stopDialog(dialog);
                EventListResult data = new Gson().fromJson(result, EventListResult.class);
                // A null or failed reply only closes the dialog, so the rows and pageCount stay as
                // they were.
                if (data != null && data.isSuccess()) {
                    // Non-empty records hide the empty view, take pageCount and append this page
                    // after those already loaded.
                    if (data.getObject() != null && data.getObject().getRecords() != null && data.getObject().getRecords().size() > 0) {
                        emptyLayout.dismissEmptyView();
                        pageCount = data.getObject().getPageCount();
                        List<EventListResult.ObjectBean.RecordsBean> listData = data.getObject().getRecords();
                        list.addAll(listData);
                        adapter.notifyDataSetChanged();
                    } else {
                        // No records: the no-data view is shown and the list is emptied, while
                        // pageCount keeps its earlier value.
                        emptyLayout.noData(R.layout.view_no_data);
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors leave the rows in place and stop the progress dialog.
                SetDialog.stopDialog(dialog);
                emptyLayout.networkError(R.layout.view_no_network);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            // Left empty because onLoadMore() already ends the footer.
            @Override
            public void onFinished() {
            }

            @Override
            public void onLoginKickOut(String loginKickOut) {
                // Hands the kick-out message to LoginStateManager; the listener ignores the reason
                // it gets back.
                LoginStateManager.loginState(loginKickOut, getActivity(), new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String reason) {

                    }
                });
            }
        });

    }

    public void onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key sends the main activity, reached through its static instance, to its
            // home screen; other keys are ignored.
            PublicMainActivity.getInstance().toHome();
        }
    }

    /**
     * A linear layout manager that changes only adjacent prefetch, catching
     * IllegalArgumentException there.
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

            // A prefetch failure is logged, and the prefetch for this scroll step is dropped
            // instead of propagating.
            try {
                super.collectAdjacentPrefetchPositions(dx, dy, state, layoutPrefetchRegistry);
            } catch (IllegalArgumentException e) {
                Log.e("catch exception", e.getMessage());
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GCEVENT) {
            // Counts default to 0 and the like flag to false when an extra is missing; after the
            // process is recreated no row is selected, and the reloaded list has the counts.
            if (resultCode == Activity.RESULT_OK && selectItem != null) {
                Integer dzsl = data.getIntExtra("dzsl", 0);
                Integer plsl = data.getIntExtra("plsl", 0);
                Boolean sfdz = data.getBooleanExtra("sfdz", false);
                // These write into the bean that list holds, so the redraw below shows the new
                // values on that row.
                selectItem.setEventlike_num(dzsl);
                selectItem.setEventcomment_num(plsl);
                selectItem.setLogingzuser_iflike(sfdz);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
