/*
 * Shows a paged list of events fetched by POST, 12 records per request, all added to one ArrayList
 * that the adapter also reads. init wires up the recycler view, the adapter, the placeholders and
 * the progress dialog, then calls getData. getData's callbacks add records, switch placeholders or
 * pass a login kick-out to LoginStateManager. Pull-to-refresh and reload start again at page 1,
 * and load-more asks for the next page while pageNow is below pageCount. Tapping a row opens the
 * details screen, and onActivityResult copies the like count, comment count and liked flag it
 * returns into that row.
 */
package com.dw.dwssp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

/**
 * Fragment for one list of events (event type eventlx = 1), shown page by page; the view shows the
 * "no data" placeholder until getData's first page arrives.
 */
public class PublicEventZjwqFragment extends Fragment {
 
    /**
     * One shared instance until it is destroyed; getInstance returns the same object each time, so
     * fields such as list and pageNow keep their values between uses.
     */
    private static PublicEventZjwqFragment instance;
 
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.emptyLayout)
    FEmptyView emptyLayout;
 
    private Unbinder unbinder;
 
    /**
     * Total pages reported by the last non-empty response, and 0 before one arrives, so an early
     * onLoadMore only shows the toast (1 < 0 is false).
     */
    int pageCount;
    /**
     * Records of every page loaded so far, in arrival order; it is created in init, so it is null
     * before the view exists.
     */
    private ArrayList<EventListResult.ObjectBean.RecordsBean> list;
    private EventGcListAdapter adapter;
    private ProgressDialog dialog;
    /**
     * Number of the page last requested; starts at 1 and onLoadMore raises it by one before each
     * further page.
     */
    private int pageNow = 1;
    /**
     * Row most recently tapped; onActivityResult writes the returned counts into this same object,
     * so notifyDataSetChanged shows them without a reload.
     */
    private EventListResult.ObjectBean.RecordsBean selectItem;
    private LayoutManager manager;
 
    /**
     * Creates the fragment on the first call and returns that object until onDestroy clears
     * instance.
     */
    public static PublicEventZjwqFragment getInstance()
    {
        if (instance == null) {
            instance = new PublicEventZjwqFragment();
        }
        return instance;
    }
 
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Lets getInstance make a new fragment for the next screen instead of keeping this one
        // with the views and activity of the one that is gone.
        if (instance == this) {
            instance = null;
        }
    }
 
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_event_gc, container, false);
        unbinder = ButterKnife.bind(this, view);
 
        return view;
    }
 
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
 
 
        init();
    }
 
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult to pick out
     * returns from the details screen.
     */
    int REQUEST_GCEVENT = 1100;
    /**
     * Sent as event_lx in every request and also passed to the adapter and to the details screen.
     */
    int eventlx = 1;
 
    /**
     * Order matters: list must exist before the adapter is built on it, and the adapter, dialog
     * and empty view must exist before getData, whose callbacks use all of them.
     */
    void init()
    {
        list = new ArrayList<>();
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(4);
        // Pull-to-refresh empties the list the adapter shows and loads page 1 again.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener()
        {
            @Override
            public void onRefresh()
            {
                list.clear();
                adapter.notifyDataSetChanged();
                pageNow = 1;
                getData();
                // refreshComplete runs right after the request is sent, not when it answers, so
                // the refresh indicator stops while the page is still loading.
                xRecyclerView.refreshComplete();
 
            }
 
            @Override
            public void onLoadMore()
            {
                // Example: with pageCount 3, pageNow 2 becomes 3 and page 3 is requested; at
                // pageNow 3 only the last-page toast appears.
                if (pageNow < pageCount) {
                    pageNow++;
                    getData();
                } else {
                    Toast.makeText(getActivity(), "已经是最后一页了", Toast.LENGTH_SHORT).show();
                }
 
                xRecyclerView.loadMoreComplete();
 
            }
        });
 
        // The adapter gets the list object made here, so refresh, reload and an empty page clear
        // this same list instead of replacing it.
        adapter = new EventGcListAdapter(list, getActivity(), eventlx);
        // Keeps the tapped row and opens the details screen with its event id and this list's
        // event type, waiting for a result under REQUEST_GCEVENT.
        adapter.setItemClickListener(new EventGcListAdapter.OnItemClickListener()
        {
            @Override
            public void OnItemClick(EventListResult.ObjectBean.RecordsBean item)
            {
                selectItem = item;
                Intent intent = new Intent(getActivity(), ZjNewsDetailsActivity.class);
                intent.putExtra("eventid", item.getEventid());
                intent.putExtra("eventlx", eventlx);
                startActivityForResult(intent, REQUEST_GCEVENT);
            }
        });
 
 
        // Uses the inner LayoutManager so that an IllegalArgumentException from prefetch is logged
        // instead of being thrown.
        manager = new LayoutManager(getActivity());
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.addItemDecoration(new SpacesItemDecorationCopy(20));
 
        xRecyclerView.setAdapter(adapter);
 
        dialog = ProgressDialog.createDialog(getActivity());
        // The progress dialog opens here for the first page; onSuccess and onError close it.
        SetDialog.startDialog(dialog);
 
        // The empty view calls back with the id of the placeholder layout it is showing; the
        // switch fills in that layout's image, text and, for the network error, the reload click.
        emptyLayout.setEmptyViewListener(new FEmptyView.EmptyViewListener()
        {
            @Override
            public void getEmptyView(ViewGroup viewParent, int layoutId)
            {
                switch (layoutId) {
                    case R.layout.view_no_network:
                        ImageView imgNoNetwork = viewParent.findViewById(R.id.imgNoNetwork);
                        imgNoNetwork.setImageResource(R.drawable.no_network);
                        TextView txt = viewParent.findViewById(R.id.txt);
                        txt.setText("网络异常，\n请重试！");
                        TextView txtReload = viewParent.findViewById(R.id.txtReload);
                        txtReload.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                // Reload resets exactly as pull-to-refresh does, but does not open
                                // the progress dialog again.
                                list.clear();
                                adapter.notifyDataSetChanged();
                                pageNow = 1;
                                getData();
                            }
                        });
                        break;
                    case R.layout.view_no_data:
                        ImageView imgNoData = viewParent.findViewById(R.id.imgNoData);
                        imgNoData.setImageResource(R.mipmap.no_data);
                        TextView txtNoData = viewParent.findViewById(R.id.txtNoData);
                        txtNoData.setText("敬请期待");
                        break;
                }
            }
        });
        // The screen opens on the "no data" placeholder while the first page is requested.
        emptyLayout.noData(R.layout.view_no_data);
        getData();
    }
 
    /**
     * Each call builds a new RequestUtils on the event-list URL and posts pageNow, pageSize and
     * event_lx; pageSize goes as the string "12" while the other two are ints.
     */
    void getData()
    {
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.GET_EVENT_JDEVENT, getActivity());
        MapQuery query = new MapQuery();
        query.put("pageNow", pageNow);
        query.put("pageSize", "12");
        query.put("event_lx", eventlx);
       
        requestUtils.setQurery(query);
        requestUtils.post(new RequestUtils.CallBack()
        {
            @Override
            public void onSuccess(String result)
            {
                SetDialog.stopDialog(dialog);
                EventListResult response = new Gson().fromJson(result, EventListResult.class);
                // A body that parses to null or reports failure changes nothing, so the list and
                // the placeholder stay as they were.
                if (response != null && response.isSuccess()) {
 
 
                    // Only a non-null object with at least one record counts as data; anything
                    // else takes the else branch.
                    if (response.getObject() != null && response.getObject().getRecords() != null && response.getObject().getRecords().size() > 0) {
                        emptyLayout.dismissEmptyView();
                        // pageCount is read again from every non-empty page, so load-more follows
                        // the latest total.
                        pageCount = response.getObject().getPageCount();
                        List<EventListResult.ObjectBean.RecordsBean> items = response.getObject().getRecords();
                        list.addAll(items);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty answer shows the no-data placeholder and clears the whole list,
                        // including pages loaded earlier.
                        emptyLayout.noData(R.layout.view_no_data);
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
 
            }
 
            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                // Closes the progress dialog and shows the network error placeholder; its reload
                // button calls getData again from page 1.
                SetDialog.stopDialog(dialog);
                emptyLayout.networkError(R.layout.view_no_network);
            }
 
            @Override
            public void onCancelled(Callback.CancelledException cex)
            {
 
            }
 
            @Override
            public void onLoginKickOut(String result)
            {
                // Passes the raw response body to LoginStateManager; the listener's login callback
                // does nothing here.
                LoginStateManager.loginState(result, getActivity(), new LoginStateManager.LoginStateListener()
                {
                    @Override
                    public void login(String s)
                    {
 
                    }
                });
            }
 
            @Override
            public void onFinished()
            {
 
            }
        });
    }
 
    /**
     * Fragment has no key callback of its own, so this runs only when other code forwards key
     * events to it; only the back key does anything.
     */
    public void onKeyDown(int keyCode, KeyEvent event)
    {
 
        if (keyCode == KeyEvent.KEYCODE_BACK) {//手机上返回键
            PublicMainActivity.getInstance().toHome();
        }
    }
 
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for a successful return from the details screen to the row opened here (after
        // the process is recreated there is none); extras that are missing fall back to 0 and false.
        if (requestCode == REQUEST_GCEVENT && resultCode == Activity.RESULT_OK && selectItem != null) {
            // Example: extras dzsl 5, plsl 2 and sfdz true make the row show 5 likes, 2 comments
            // and liked.
            Integer dzsl = data.getIntExtra("dzsl", 0);
            Integer plsl = data.getIntExtra("plsl", 0);
            Boolean sfdz = data.getBooleanExtra("sfdz", false);
            selectItem.setEventlike_num(dzsl);
            selectItem.setEventcomment_num(plsl);
            selectItem.setLogingzuser_iflike(sfdz);
            adapter.notifyDataSetChanged();
        }
    }
 
    /**
     * LinearLayoutManager that differs only in collectAdjacentPrefetchPositions; the constructors
     * pass their arguments straight to the parent.
     */
    class LayoutManager extends LinearLayoutManager
    {
 
        public LayoutManager(Context context)
        {
            super(context);
        }
 
        public LayoutManager(Context context, int orientation, boolean reverseLayout)
        {
            super(context, orientation, reverseLayout);
        }
 
        public LayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
        {
            super(context, attrs, defStyleAttr, defStyleRes);
        }
 
        @Override
        public void collectAdjacentPrefetchPositions(int dx, int dy, RecyclerView.State state, LayoutPrefetchRegistry layoutPrefetchRegistry)
        {
 
            // An IllegalArgumentException from the parent's prefetch is logged with its message
            // and not rethrown, so the scroll that triggered it goes on; other exceptions still
            // propagate.
            try {
                super.collectAdjacentPrefetchPositions(dx, dy, state, layoutPrefetchRegistry);
            } catch (IllegalArgumentException e) {
                Log.e("catch exception", e.getMessage());
            }
        }
    }
}
