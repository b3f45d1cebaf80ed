/*
 * Fetches and lists the copy recipients of one event log entry, chosen by the eventlogid intent
 * extra. onCreate makes a progress dialog, and init shows it and sends the request with the
 * activity itself as the callback. onSuccess fills the list and the content text, and onFinished
 * dismisses the dialog. A login kick-out is passed to LoginStateManager.
 */
package com.dw.dwssp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.dwssp.R;
import com.dw.dwssp.adapter.CommonAdapter1;
import com.dw.dwssp.adapter.ViewHolder;
import com.dw.dwssp.bean.EventCCLogIdQuery;
import com.dw.dwssp.bean.EventLogCCResult;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.LoginStateManager;
import com.dw.dwssp.utils.SetDialog;
import com.dw.dwssp.view.NoScrollListView;
import com.dw.dwssp.view.TitleBar;
import com.google.gson.Gson;
import com.evrenex.sylibrary.dialog.ProgressDialog;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

public class EventLogCCActivity extends BaseActivity implements RequestUtils.CallBack {

    TitleBar titleBar;
    NoScrollListView listView;
    TextView contentTv;
    private String eventlogid;
    private ProgressDialog dialog;
    /**
     * Built again on each successful non-empty response, never reused.
     */
    CommonAdapter1<EventLogCCResult.DataListBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_log_cc);
        ButterKnife.bind(this);
        dialog = ProgressDialog.createDialog(this);
        eventlogid = getIntent().getStringExtra("eventlogid");
        init();
    }

    private void init() {
        titleBar.initViewsVisible(true, true, false, false);
        titleBar.setAppTitle("抄送信息");
        titleBar.setOnLeftButtonClickListener(new TitleBar.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View view) {
                finish();
            }
        });
        // Starts empty so that list is non-null before any response arrives; a success replaces it
        // instead of adding to it.
        list = new ArrayList<>();
        getEventLogCC();
    }

    List<EventLogCCResult.DataListBean> list;

    private void getEventLogCC() {
        // Only onFinished dismisses this dialog; no other callback here closes it.
        SetDialog.startDialog(dialog);
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.GET_SYSM_EVENT_CC_BYEVENTLOGID, this);
        requestUtils.setQurery(new EventCCLogIdQuery(eventlogid));
        requestUtils.post(this);
    }


    @Override
    public void onSuccess(String result) {
        EventLogCCResult resultBean = new Gson().fromJson(result, EventLogCCResult.class);
        if (resultBean != null && resultBean.isSuccess()) {
            // A missing or empty list leaves the screen as it was, with no adapter set and no
            // content text.
            if (resultBean.getDataList() != null && resultBean.getDataList().size() > 0) {
                list = resultBean.getDataList();
                adapter = new CommonAdapter1<EventLogCCResult.DataListBean>(this, list, R.layout.item_event_log_cc) {
                    @Override
                    protected void convert(ViewHolder holder, EventLogCCResult.DataListBean item) {
                        TextView tv_tab = holder.getView(R.id.log_cc_tv);
                        // Each row joins the three eventcc_jsr values with slashes, for example
                        // A/B/C.
                        tv_tab.setText(item.getEventcc_jsrstructmc() + "/" + item.getEventcc_jsrrolemc() + "/" + item.getEventcc_jsrxm());
                    }
                };
                listView.setAdapter(adapter);
                // The shared content text comes from the first entry only; the size check above
                // guarantees that entry exists.
                contentTv.setText(list.get(0).getEventcc_fsrcontent());
            }
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onError(Throwable ex, boolean b) {

    }

    @Override
    public void onFinished() {
        dialog.dismiss();
    }

    @Override
    public void onLoginKickOut(String result) {
        // The listener's login callback is empty, so all kick-out handling is left to
        // LoginStateManager.
        LoginStateManager.loginState(result, this, new LoginStateManager.LoginStateListener() {
            @Override
            public void login(String reason) {

            }
        });
    }
}
