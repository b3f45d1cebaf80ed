/*
 * Shows a paged, pull-to-refresh list of events carrying one tag, whose id, name and color arrive
 * in the launching Intent. onCreate reads the extras and styles the title, then init wires the
 * list, its adapter and the empty-state view and fetches page 1. getData posts the page number,
 * event type and tag id, and appends each non-empty page to the shared list the adapter displays,
 * while pageNow and pageCount drive paging. Tapping an item opens its detail screen, and the
 * result from that screen updates the same item in place.
 */
package com.dw.dwssp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.dwssp.R;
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

import org.xutils.common.Callback;

import java.util.ArrayList;

public class SearchGcjxActivity extends BaseActivity {
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.backBtn)
    LinearLayout backBtn;
    @BindView(R.id.emptyLayout)
    FEmptyView emptyLayout;


    /**
     * Tag id from the Intent, sent as the single element of eventbqidArray in every request.
     */
    String bqglid;
    private ArrayList<EventListResult.ObjectBean.RecordsBean> list;
    private EventGcListAdapter adapter;
    private ProgressDialog dialog;

    /**
     * 1-based page to fetch next; pageCount holds the total reported by the server and stays 0
     * until the first non-empty page arrives.
     */
    private int pageNow = 1;
    int pageCount;
    private LayoutManager manager;
    /**
     * Item last tapped; onActivityResult writes the detail screen's counts back into it.
     */
    private EventListResult.ObjectBean.RecordsBean selectItem;
    int REQUEST_GCEVENT = 1100;
    int eventlx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eventlist_biaoqian);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        bqglid = intent.getStringExtra("bqglid");
        String color = intent.getStringExtra("color");
        String name = intent.getStringExtra("name");
        // Defaults to 1 when the extra is absent; it is passed on to the adapter, the request and
        // the detail screen.
        eventlx = intent.getIntExtra("eventlx", 1);   //9==随手拍
        title.setText("#" + name + "#");
        // The color extra must be text that Color.parseColor accepts, such as #RRGGBB, or this
        // line throws and onCreate fails.
        title.setTextColor(Color.parseColor(color));
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // From Lollipop on, content is laid out behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            getWindow().getDecorView().setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setAndroidNativeLightStatusBar(true);
        init();
    }

    void init() {
        list = new ArrayList<>();
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(4);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh discards the loaded rows and restarts at page 1, so the new first page
                // is not appended after old data.
                list.clear();
                pageNow = 1;
                getData();
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Example: with pageCount 3, pageNow 2 moves to 3 and fetches; at pageNow 3 only
                // the toast shows. Before any page has loaded pageCount is 0, so this branch
                // always shows the toast.
                if (pageNow < pageCount) {
                    pageNow++;
                    getData();
                } else {
                    showToast("已经是最后一页了");
                }
                xRecyclerView.loadMoreComplete();
            }
        });
        // The adapter holds the same list instance that getData fills and that the refresh and
        // retry paths clear, so notifyDataSetChanged is enough to redraw it.
        adapter = new EventGcListAdapter(list, SearchGcjxActivity.this, eventlx);
        adapter.setItemClickListener(new EventGcListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(EventListResult.ObjectBean.RecordsBean item) {
                // Remember the tapped row so its like and comment numbers can be updated when the
                // detail screen returns.
                selectItem = item;
                Intent intent = new Intent(SearchGcjxActivity.this, ZjNewsDetailsActivity.class);
                intent.putExtra("eventid", item.getEventid());
                intent.putExtra("eventlx", eventlx);
                if (eventlx == 9) {
                    intent.putExtra("title", "随手拍");
                } else {
                    intent.putExtra("title", "网格服务");
                }
                startActivityForResult(intent, REQUEST_GCEVENT);
            }
        });
        manager = new LayoutManager(this);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.addItemDecoration(new SpacesItemDecorationCopy(20));
        xRecyclerView.setAdapter(adapter);
        getData();
        dialog = ProgressDialog.createDialog(this);
        SetDialog.startDialog(dialog);
        // Fills whichever empty-state layout the view inflates: the no-data one gets an image and
        // text, the no-network one also gets a reload action.
        emptyLayout.setEmptyViewListener(new FEmptyView.EmptyViewListener() {
            @Override
            public void getEmptyView(ViewGroup viewGroup, int layoutId) {
                switch (layoutId) {
                    case R.layout.view_no_data:
                        ((ImageView) viewGroup.findViewById(R.id.imgNoData)).setImageResource(R.mipmap.no_data);
                        ((TextView) viewGroup.findViewById(R.id.txtNoData)).setText("暂无数据");
                        break;
                    case R.layout.view_no_network:
                        ((ImageView) viewGroup.findViewById(R.id.imgNoNetwork)).setImageResource(R.drawable.no_network);
                        ((TextView) viewGroup.findViewById(R.id.txt)).setText("网络异常，\n请重试！");
                        ((TextView) viewGroup.findViewById(R.id.txtReload)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same reset as pull-to-refresh: restart from page 1 with an
                                // empty list.
                                list.clear();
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
        // Each call builds a fresh request for the current pageNow with 12 rows per page, the
        // event type and the tag id as a one-element array.
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.GET_EVENT_JDEVENT, SearchGcjxActivity.this);
        MapQuery mapQuery = new MapQuery();
        mapQuery.put("pageNow", pageNow);
        mapQuery.put("pageSize", "12");
        mapQuery.put("event_lx", eventlx);
        mapQuery.put("eventbqidArray", new String[]{bqglid});
        requestUtils.setQurery(mapQuery);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                // Success and onError both stop the progress dialog.
                SetDialog.stopDialog(dialog);
                Log.i("PUBLICEVENTGC", result);
                EventListResult eventListResult = new Gson().fromJson(result, EventListResult.class);
                // A null or unsuccessful result leaves the list and the empty view as they were.
                if (eventListResult != null && eventListResult.isSuccess()) {
                    if (eventListResult.getObject() != null && eventListResult.getObject().getRecords() != null && eventListResult.getObject().getRecords().size() > 0) {
                        emptyLayout.dismissEmptyView();
                        // pageCount is refreshed from every non-empty page, and records are
                        // appended so later pages extend the list.
                        pageCount = eventListResult.getObject().getPageCount();
                        list.addAll(eventListResult.getObject().getRecords());
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty page shows the no-data view and empties the list.
                        emptyLayout.noData(R.layout.view_no_data);
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                SetDialog.stopDialog(dialog);
                // A failed request shows the no-network view, whose reload link repeats the page-1
                // fetch.
                emptyLayout.networkError(R.layout.view_no_network);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onLoginKickOut(String errorMsg) {
                // A kicked-out session is handed to LoginStateManager with the server's message;
                // the listener given here does nothing further.
                LoginStateManager.loginState(errorMsg, SearchGcjxActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String reason) {
                    }
                });
            }
        });
    }

    /**
     * A LinearLayoutManager whose only change is that adjacent-item prefetch catches
     * IllegalArgumentException and logs it instead of letting it propagate out of the prefetch
     * pass.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail screen started in OnItemClick is handled; counts
        // default to 0 and the like flag to false when missing, and they replace the tapped item's
        // values without refetching.
        if (requestCode == REQUEST_GCEVENT && resultCode == RESULT_OK) {
            Integer dzsl = data.getIntExtra("dzsl", 0);
            Integer plsl = data.getIntExtra("plsl", 0);
            Boolean sfdz = data.getBooleanExtra("sfdz", false);
            selectItem.setEventlike_num(dzsl);
            selectItem.setEventcomment_num(plsl);
            selectItem.setLogingzuser_iflike(sfdz);
            adapter.notifyDataSetChanged();
        }
    }
}
