/*
 * Lists the 8890 records that carry one tag, twelve per page, from the GET_EVENT_SYSMNEWSBBJL
 * endpoint. The tag id, display name and color arrive as intent extras. Pages are appended to one
 * list shared with the adapter. Pull-to-refresh or the network-error retry clears the list and
 * starts again from page 1, and load-more asks for the next page until pageCount is reached.
 * Tapping a record opens its detail screen for a result, and the returned like and comment counts
 * are written back into that record.
 */
package com.dw.dwssp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.dwssp.R;
import com.dw.dwssp.adapter.EventGc88990ListAdapter;
import com.dw.dwssp.bean.Gc8890Bean;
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

/**
 * Paged list of 8890 records carrying one tag (bqglid); tapping a record opens its detail screen
 * and reflects like/comment changes on return. The 8890 counterpart of SearchGcjxActivity.
 */
public class SearchBLJLActivity extends BaseActivity {
    XRecyclerView xRecyclerView;
    TextView title;
    LinearLayout backBtn;
    FEmptyView emptyLayout;

    /**
     * The tag id, sent as the only element of bbjlbqidArray.
     */
    String bqglid;
    /**
     * Shared with the adapter; it is only cleared in place or appended to.
     */
    private ArrayList<Gc8890Bean.ObjectBean.RecordsBean> list;
    private EventGc88990ListAdapter adapter;
    private ProgressDialog dialog;
    /**
     * The 1-based page to request next; load-more increments it before calling getData.
     */
    private int pageNow = 1;
    /**
     * The page total from the last non-empty response. It stays 0 until one arrives, so load-more
     * before then only shows the last-page toast.
     */
    int pageCount;
    /**
     * The record tapped last, which is updated from the detail screen's result.
     */
    private Gc8890Bean.ObjectBean.RecordsBean selectItem;
    int REQUEST_ZJ8890 = 1101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eventlist_biaoqian);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        bqglid = intent.getStringExtra("bqglid");
        String color = intent.getStringExtra("color");
        // The name is wrapped in '#': "Traffic" shows as "#Traffic#", and a missing extra shows
        // "#null#".
        title.setText("#" + intent.getStringExtra("name") + "#");
        if (color != null) {
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, so this
            // extra must be a color string such as "#FF0000".
            title.setTextColor(Color.parseColor(color));
        }
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Called after the flags above are set, because it reads the current flags and ORs into
        // them. In the other order, the line above would overwrite the light-icon flag.
        setAndroidNativeLightStatusBar(true);
        // eventlx, default 0, is only passed on to the adapter.
        init(intent.getIntExtra("eventlx", 0));
    }

    void init(int eventlx) {
        list = new ArrayList<>();
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(4);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                reload();
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // With pageCount 3, pages 2 and 3 are loaded; a further pull at pageNow 3 only
                // shows the last-page toast.
                if (pageNow < pageCount) {
                    pageNow++;
                    getData();
                } else {
                    showToast("已经是最后一页了");
                }
                xRecyclerView.loadMoreComplete();
            }
        });
        adapter = new EventGc88990ListAdapter(list, this, eventlx);
        adapter.setItemClickListener(new EventGc88990ListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(Gc8890Bean.ObjectBean.RecordsBean item) {
                selectItem = item;
                Intent intent = new Intent(SearchBLJLActivity.this, Zj8890NewsDetailsActivity.class);
                intent.putExtra("eventid", item.getNewsid());
                // The result comes back to onActivityResult under REQUEST_ZJ8890.
                startActivityForResult(intent, REQUEST_ZJ8890);
            }
        });
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.addItemDecoration(new SpacesItemDecorationCopy(20));
        xRecyclerView.setAdapter(adapter);
        dialog = ProgressDialog.createDialog(this);
        // The progress dialog covers the first load, and onFinished closes it.
        SetDialog.startDialog(dialog);
        getData();
        // Fills whichever empty layout is shown: the no-data image and text, or the network-error
        // view with a retry button that calls reload.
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
                        viewGroup.findViewById(R.id.txtReload).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reload();
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * Clearing and notifying before the request empties the screen at once. pageNow goes back to
     * 1, so the response is treated as the first page.
     */
    private void reload() {
        list.clear();
        adapter.notifyDataSetChanged();
        pageNow = 1;
        getData();
    }

    /**
     * Requests page pageNow with 12 rows for the tag; non-empty pages are appended.
     */
    void getData() {
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.GET_EVENT_SYSMNEWSBBJL, this);
        MapQuery mapQuery = new MapQuery();
        mapQuery.put("pageNow", pageNow);
        mapQuery.put("pageSize", "12");
        mapQuery.put("bbjlbqidArray", new String[]{bqglid});
        requestUtils.setQurery(mapQuery);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                Gc8890Bean data = new Gson().fromJson(result, Gc8890Bean.class);
                // A failed or unparsable response changes nothing on screen.
                if (data != null && data.isSuccess()) {
                    // A non-empty page hides the empty view and is appended. An empty first page
                    // shows the no-data layout, while an empty later page leaves the list as it
                    // is.
                    if (data.getObject() != null && data.getObject().getRecords() != null && data.getObject().getRecords().size() > 0) {
                        emptyLayout.dismissEmptyView();
                        pageCount = data.getObject().getPageCount();
                        list.addAll(data.getObject().getRecords());
                    } else if (pageNow == 1) {
                        emptyLayout.noData(R.layout.view_no_data);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any transport error shows the network-error layout, whose retry button calls
                // reload.
                emptyLayout.networkError(R.layout.view_no_network);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                SetDialog.stopDialog(dialog);
            }

            @Override
            public void onLoginKickOut(String errorMsg) {
                // On kick-out, LoginStateManager handles the message; the listener here does
                // nothing.
                LoginStateManager.loginState(errorMsg, SearchBLJLActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String result) {
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the detail screen updates the tapped record; any missing count
        // extra becomes 0.
        if (requestCode == REQUEST_ZJ8890 && resultCode == RESULT_OK) {
            selectItem.setDzsl(data.getIntExtra("dzsl", 0));
            selectItem.setPlsl(data.getIntExtra("plsl", 0));
            selectItem.setSfdz(data.getIntExtra("sfdz", 0));
            adapter.notifyDataSetChanged();
        }
    }
}
