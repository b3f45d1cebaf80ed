/*
 * Shows a paged list of records fetched from a server endpoint, twelve per page, with
 * pull-to-refresh, load-more and either a no-data or a network-error view. init() wires the
 * recycler view, adapter and listeners and requests page 1. getData() posts pageNow and appends
 * the parsed records to list, which the adapter shares and redraws on notifyDataSetChanged().
 * pageCount from the last response limits how far load-more goes. Tapping a row opens a details
 * screen, and onActivityResult() writes the returned counts back into that same row object.
 */
package com.dw.dwssp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.dw.dwssp.activity.Zj8890NewsDetailsActivity;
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

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class PublicEventGc8890Fragment extends Fragment {
    private Unbinder unbinder;
    /**
     * 1-based number of the page last requested; refresh, reload and init set it back to 1, and
     * each load-more raises it by one.
     */
    private int pageNow = 1;
    private EventGc88990ListAdapter adapter;
    /**
     * Rows drawn by the adapter, which is given this same list, so each change here is followed by
     * notifyDataSetChanged().
     */
    private ArrayList<Gc8890Bean.ObjectBean.RecordsBean> list;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    private ProgressDialog dialog;
    private LayoutManager manager;
    /**
     * Held statically, so getInstance() returns the same fragment until it is destroyed.
     */
    private static PublicEventGc8890Fragment instance = null;
    /**
     * Total pages reported by the server; it is 0 until a response carries it, so a load-more
     * before then only shows the last-page toast.
     */
    int pageCount;
    @BindView(R.id.emptyLayout)
    FEmptyView emptyLayout;
    /**
     * Request code matched in onActivityResult() to recognise the details screen's reply.
     */
    int REQUEST_ZJ8890 = 8890;
    /**
     * Row last tapped; onActivityResult() updates this object, which is also the element held in
     * list.
     */
    private Gc8890Bean.ObjectBean.RecordsBean selectItem;

    public static PublicEventGc8890Fragment getInstance() {
        if (instance == null) {
            instance = new PublicEventGc8890Fragment();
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
        // Fills xRecyclerView and emptyLayout; init() uses them, so it runs from onViewCreated()
        // after this.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    void init() {
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(4);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over from page 1 with an empty list, so the next response's rows
                // are appended to nothing.
                pageNow = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Example: with pageCount 3, pageNow 2 moves to 3 and fetches it; at pageNow 3 no
                // request is made.
                if (pageNow < pageCount) {
                    pageNow = pageNow + 1;
                    getData();
                } else {
                    // On the last page the toast and the end of the loading footer both wait 2000
                    // ms instead of happening at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getActivity(), "已经是最后一页了", Toast.LENGTH_SHORT).show();
                            xRecyclerView.loadMoreComplete();
                        }
                    }, 2000);
                }
            }
        });
        // Uses the subclass below, which guards adjacent prefetch, instead of a plain
        // LinearLayoutManager.
        manager = new LayoutManager(getActivity());
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.addItemDecoration(new SpacesItemDecorationCopy(0));
        pageNow = 1;
        list = new ArrayList<>();
        // The adapter keeps this list reference, so list must not be reassigned later or the
        // adapter would stop seeing changes.
        adapter = new EventGc88990ListAdapter(list, getActivity());
        adapter.setItemClickListener(new EventGc88990ListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(Gc8890Bean.ObjectBean.RecordsBean bean) {
                // Remembered so the details screen's result can be written into this row.
                selectItem = bean;
                Intent intent = new Intent(getActivity(), Zj8890NewsDetailsActivity.class);
                // The details screen receives the row's newsid under the key "eventid".
                intent.putExtra("eventid", bean.getNewsid());
                startActivityForResult(intent, REQUEST_ZJ8890);
            }
        });
        xRecyclerView.setAdapter(adapter);
        // Page 1 is requested before the progress dialog is created and shown; the response
        // handlers close it through the dialog field.
        getData();
        dialog = ProgressDialog.createDialog(getActivity());
        SetDialog.startDialog(dialog);
        // FEmptyView calls this with the inflated layout and its id, so each layout is filled in
        // when shown; only the network-error layout gets a reload button.
        emptyLayout.setEmptyViewListener(new FEmptyView.EmptyViewListener() {
            @Override
            public void getEmptyView(ViewGroup layout, int layoutId) {
                switch (layoutId) {
                    case R.layout.view_no_network:
                        ((ImageView) layout.findViewById(R.id.imgNoNetwork)).setImageResource(R.drawable.no_network);
                        ((TextView) layout.findViewById(R.id.txt)).setText("网络异常，\n请重试！");
                        // Reload repeats the refresh steps: empty the rows, go back to page 1 and
                        // fetch again.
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
        // The endpoint is Constants.constant joined with the path constant; a new RequestUtils is
        // built for each call.
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.GET_EVENT_SYSMNEWSBBJL, getActivity());
        MapQuery queryGc = new MapQuery();
        // pageNow is sent as a number while pageSize is sent as the string "12".
        queryGc.put("pageNow", pageNow);
        queryGc.put("pageSize", "12");
        requestUtils.setQurery(queryGc);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.i("8890", result);
                // The dialog is closed on every successful reply, whether or not rows came back.
                SetDialog.stopDialog(dialog);
                Gc8890Bean data = new Gson().fromJson(result, Gc8890Bean.class);
                // If parsing yields null, the list, pageCount and empty view stay as they were.
                if (data != null) {
                    if (data.isSuccess()) {
                        // Non-empty records hide the empty view, take pageCount and append this
                        // page, so the pages build up in the order they arrive.
                        if (data.getObject() != null && data.getObject().getRecords() != null && data.getObject().getRecords().size() > 0) {
                            emptyLayout.dismissEmptyView();
                            pageCount = data.getObject().getPageCount();
                            List<Gc8890Bean.ObjectBean.RecordsBean> listData = data.getObject().getRecords();
                            list.addAll(listData);
                            adapter.notifyDataSetChanged();
                        } else {
                            // No records: the no-data view is shown and the list is emptied even
                            // if earlier pages were loaded; pageCount is still taken when the
                            // object is present.
                            emptyLayout.noData(R.layout.view_no_data);
                            if (data.getObject() != null) {
                                pageCount = data.getObject().getPageCount();
                            }
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A reply that reports failure is handled like an empty one, except that
                        // pageCount is left as it was.
                        emptyLayout.noData(R.layout.view_no_data);
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("onError", ex.toString());
                // A network error closes the progress dialog, leaves the list as it was and shows
                // the reload view.
                SetDialog.stopDialog(dialog);
                emptyLayout.networkError(R.layout.view_no_network);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Ends the load-more footer once the request is finished, whatever its outcome.
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void onLoginKickOut(String loginKickOut) {
                // Passes the kick-out message to LoginStateManager; the listener does nothing with
                // the reason it gets back.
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
            // The back key goes to the home screen through the main activity's static instance;
            // other keys do nothing here.
            PublicMainActivity.getInstance().toHome();
        }
    }

    /**
     * A linear layout manager whose only change is to catch IllegalArgumentException from adjacent
     * prefetch.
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

            // The exception is logged and the prefetch for this scroll step is dropped instead of
            // propagating.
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
        if (requestCode == REQUEST_ZJ8890) {
            // data is read only after RESULT_OK to the row opened here (after the process is
            // recreated there is none); the counts default to 0 when an extra is missing.
            if (resultCode == Activity.RESULT_OK && selectItem != null) {
                Integer dzsl = data.getIntExtra("dzsl", 0);
                Integer plsl = data.getIntExtra("plsl", 0);
                Integer sfdz = data.getIntExtra("sfdz", 0);
                // These setters write into the bean held by list, so notifyDataSetChanged()
                // redraws the opened row with the returned values.
                selectItem.setDzsl(dzsl);
                selectItem.setPlsl(plsl);
                selectItem.setSfdz(sfdz);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
