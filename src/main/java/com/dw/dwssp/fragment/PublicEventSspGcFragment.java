/*
 * Shows a paged, pull-to-refresh list of events of one type (eventlx, 9), fetched from the server
 * twelve at a time. init wires the refresh and load-more listeners, the adapter and the empty-view
 * callbacks, then requests page 1 under a progress dialog. getData posts the page number, page
 * size and type; each success appends records to the shared list and stores pageCount, which
 * onLoadMore compares against pageNow. Clicking an item opens a detail screen for a result, and
 * onActivityResult copies the returned like and comment figures into that same item.
 */
package com.dw.dwssp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

public class PublicEventSspGcFragment extends Fragment
{
    /**
     * Shared instance returned by getInstance and cleared in onDestroy when it is this fragment.
     */
    private static PublicEventSspGcFragment instance;
    private Unbinder unbinder;
    /**
     * 1-based page number sent as pageNow; it is reset to 1 on refresh, reload and init and
     * incremented only in onLoadMore.
     */
    private int pageNow = 1;
    XRecyclerView xRecyclerView;
    private LayoutManager manager;
    private EventGcListAdapter adapter;
    /**
     * Backing list shared with the adapter. Pages are appended to it, so it is cleared before page
     * 1 is requested again; otherwise records would repeat.
     */
    private ArrayList<EventListResult.ObjectBean.RecordsBean> list;
    FEmptyView emptyLayout;
    /**
     * Total page count from the last non-empty response; it starts at 0, so until data arrives
     * onLoadMore takes the last-page branch.
     */
    int pageCount;
    private ProgressDialog dialog;
    /**
     * Item most recently clicked; onActivityResult updates it in place rather than reloading the
     * list.
     */
    private EventListResult.ObjectBean.RecordsBean selectItem;
    int REQUEST_GCEVENT = 1100;
    /**
     * Event type passed to the adapter, to the detail screen and as event_lx in the server query.
     */
    int eventlx = 9;

    public static PublicEventSspGcFragment getInstance()
    {
        if (instance == null)
        {
            instance = new PublicEventSspGcFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Lets getInstance() make a new fragment for the next screen instead of keeping this one
        // with the views and activity of the one that is gone.
        if (instance == this)
        {
            instance = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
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

    void init()
    {
        // XRecyclerView 进度样式编号
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(4);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener()
        {

            @Override
            public void onRefresh()
            {
                // refreshComplete runs as soon as getData returns, independently of when the
                // request's callbacks fire.
                pageNow = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
                xRecyclerView.refreshComplete();

            }

            @Override
            public void onLoadMore()
            {
                // Example: with pageCount 3, scrolling requests pages 2 and 3; at pageNow 3 a
                // last-page toast appears after 2000 ms and the footer's loading state is ended.
                if (pageNow < pageCount)
                {
                    pageNow++;
                    getData();
                } else
                {
                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            Toast.makeText(getActivity(), "已经是最后一页了", Toast.LENGTH_SHORT).show();
                            xRecyclerView.loadMoreComplete();
                        }
                    }, 2000);

                }
            }
        });

        // Uses the inner LayoutManager, whose prefetch step logs and drops
        // IllegalArgumentException instead of throwing.
        manager = new LayoutManager(getActivity());
        xRecyclerView.setLayoutManager(manager);

        xRecyclerView.addItemDecoration(new SpacesItemDecorationCopy(0));
        list = new ArrayList<>();
        adapter = new EventGcListAdapter(list, getActivity(), eventlx);
        adapter.setItemClickListener(new EventGcListAdapter.OnItemClickListener()
        {
            @Override
            public void OnItemClick(EventListResult.ObjectBean.RecordsBean item)
            {
                // Remembers the clicked item so the counts returned under REQUEST_GCEVENT can be
                // written back to it.
                selectItem = item;
                Intent intent = new Intent(getActivity(), ZjNewsDetailsActivity.class);
                intent.putExtra("eventid", item.getEventid());
                intent.putExtra("title", "随手拍");
                intent.putExtra("eventlx", eventlx);
                startActivityForResult(intent, REQUEST_GCEVENT);
            }
        });
        xRecyclerView.setAdapter(adapter);

        // Initial load of page 1; the progress dialog started below is stopped in onSuccess or
        // onError.
        pageNow = 1;
        list.clear();
        getData();

        dialog = ProgressDialog.createDialog(getActivity());
        SetDialog.startDialog(dialog);

        // Fills in whichever layout FEmptyView shows: the no-data layout gets an image and text,
        // and the no-network layout also gets a reload button that clears the list and fetches
        // page 1 again.
        emptyLayout.setEmptyViewListener(new FEmptyView.EmptyViewListener()
        {
            @Override
            public void getEmptyView(ViewGroup viewGroup, int viewLayoutId)
            {
                switch (viewLayoutId)
                {
                    case R.layout.view_no_data:
                        ImageView imgNoData = (ImageView) viewGroup.findViewById(R.id.imgNoData);
                        imgNoData.setImageResource(R.mipmap.no_data);
                        TextView txtNoData = (TextView) viewGroup.findViewById(R.id.txtNoData);
                        txtNoData.setText("暂无数据");
                        break;
                    case R.layout.view_no_network:
                        ImageView imgNoNetwork = (ImageView) viewGroup.findViewById(R.id.imgNoNetwork);
                        imgNoNetwork.setImageResource(R.drawable.no_network);
                        TextView txt = (TextView) viewGroup.findViewById(R.id.txt);
                        txt.setText("网络异常，\n请重试！");

                        TextView txtReload = (TextView) viewGroup.findViewById(R.id.txtReload);
                        txtReload.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                list.clear();
                                adapter.notifyDataSetChanged();
                                pageNow = 1;
                                getData();
                            }
                        });
                        break;
                }
            }
        });


    }

    void getData()
    {
        // Posts to the event list endpoint; the page size is always the string 12, while page
        // number and type are sent as ints.
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.GET_EVENT_JDEVENT, getActivity());
        MapQuery mapQuery = new MapQuery();
        mapQuery.put("pageNow", pageNow);
        mapQuery.put("pageSize", "12");
        mapQuery.put("event_lx", eventlx);
        requestUtils.setQurery(mapQuery);
        requestUtils.post(new RequestUtils.CallBack()
        {

            @Override
            public void onSuccess(String result)
            {
                Log.i("SSPGC", result);
                SetDialog.stopDialog(dialog);
                // If parsing yields null, the method returns and the list stays unchanged; a
                // response whose success flag is false is likewise ignored apart from stopping the
                // dialog.
                EventListResult bean = new Gson().fromJson(result, EventListResult.class);
                if (null == bean)
                    return;
                if (bean.isSuccess())
                {

                    // Only a non-empty page is appended and updates pageCount. An empty or missing
                    // page shows the no-data view and clears the whole list, including pages
                    // loaded earlier.
                    if (bean.getObject() != null && bean.getObject().getRecords() != null && bean.getObject().getRecords().size() > 0)
                    {
                        emptyLayout.dismissEmptyView();
                        pageCount = bean.getObject().getPageCount();
                        List<EventListResult.ObjectBean.RecordsBean> subList = bean.getObject().getRecords();
                        list.addAll(subList);
                        adapter.notifyDataSetChanged();

                    } else
                    {
                        emptyLayout.noData(R.layout.view_no_data);
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                // On failure the progress dialog is stopped and the no-network view is shown.
                SetDialog.stopDialog(dialog);
                emptyLayout.networkError(R.layout.view_no_network);
            }

            @Override
            public void onLoginKickOut(final String resultLogin)
            {
                // Hands a kicked-out login result to LoginStateManager with a listener that does
                // nothing.
                LoginStateManager.loginState(resultLogin, getActivity(), new LoginStateManager.LoginStateListener()
                {
                    @Override
                    public void login(String s)
                    {
                    }
                });
            }

            @Override
            public void onCancelled(Callback.CancelledException cex)
            {

            }

            @Override
            public void onFinished()
            {
                // Ends the load-more footer's loading state once the request finishes.
                xRecyclerView.loadMoreComplete();
            }
        });
    }

    /**
     * The host activity must call this; back never leaves this screen directly but always switches
     * the main activity to its home view through its static instance.
     */
    public void onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                PublicMainActivity.getInstance().toHome();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_GCEVENT)
        {
            // Counts are copied only on RESULT_OK; data must then be non-null, and selectItem is
            // set by an earlier item click (after the process is recreated there is none).
            if (resultCode == this.getActivity().RESULT_OK && selectItem != null)
            {

                // Missing extras default to 0 and not-liked. Example: dzsl 5, plsl 2 and sfdz true
                // overwrite the clicked item's like count, comment count and like flag before the
                // redraw.
                Integer dzsl = data.getIntExtra("dzsl", 0);
                Integer plsl = data.getIntExtra("plsl", 0);
                boolean sfdz = data.getBooleanExtra("sfdz", false);
                selectItem.setEventlike_num(dzsl);
                selectItem.setEventcomment_num(plsl);
                selectItem.setLogingzuser_iflike(sfdz);
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * LinearLayoutManager whose adjacent-prefetch step catches IllegalArgumentException and logs
     * only its message, so a failed prefetch does not stop scrolling; the constructors just
     * forward to the superclass.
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
        public void collectAdjacentPrefetchPositions(int dx, int dy, RecyclerView.State state, RecyclerView.LayoutManager.LayoutPrefetchRegistry layoutPrefetchRegistry)
        {
            try
            {
                super.collectAdjacentPrefetchPositions(dx, dy, state, layoutPrefetchRegistry);

            } catch (IllegalArgumentException e)
            {
                Log.e("catch exception", e.getMessage());
            }
        }
    }

}
