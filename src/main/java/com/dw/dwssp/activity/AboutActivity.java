/*
 * Shows a two-level about page in one ListView: first the sections fetched from the GET_ABOUT
 * endpoint, then, after a tap, the entries of the chosen section. The showingItems flag records
 * which level is on screen. Item clicks act only at section level, and back first returns from
 * entries to sections before it leaves the screen. The sections list is shared with aboutAdapter,
 * so refilling it and notifying the adapter updates the section view.
 */
package com.dw.dwssp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dw.dwssp.R;
import com.dw.dwssp.adapter.AboutAdapter;
import com.dw.dwssp.adapter.AboutItemAdapter;
import com.dw.dwssp.bean.AboutEntity;
import com.dw.dwssp.bean.MapQuery;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.LoginStateManager;
import com.dw.dwssp.view.TitleBar;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.xutils.common.Callback;

/**
 * The "about" page: a list of sections; tapping one shows its entries, back returns to the
 * sections.
 */
public class AboutActivity extends BaseActivity {

    TitleBar titleBar;
    ListView aboutList;
    /**
     * Also held by aboutAdapter. getData replaces its contents in place rather than assigning a
     * new list, so the adapter keeps seeing the current data.
     */
    private ArrayList<AboutEntity.BodyBean> sections = new ArrayList<>();
    private AboutAdapter aboutAdapter;
    /**
     * True while a section's entries are shown; the title and the adapter change together with it.
     */
    private boolean showingItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        titleBar.initViewsVisible(true, true, false, false);
        titleBar.setAppTitle("关于我们");
        titleBar.setOnLeftButtonClickListener(new TitleBar.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View view) {
                // Routes the title-bar back button through onBackPressed, so it also steps back
                // from entries to sections.
                onBackPressed();
            }
        });
        aboutAdapter = new AboutAdapter(this, sections);
        aboutList.setAdapter(aboutAdapter);
        aboutList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // At entry level taps are ignored, because position would then index entries, not
                // sections.
                if (!showingItems) {
                    AboutEntity.BodyBean section = sections.get(position);
                    showingItems = true;
                    titleBar.setAppTitle(section.getGybt_mc());
                    // A section with no btnrList shows an empty list instead of handing null to
                    // the adapter.
                    aboutList.setAdapter(new AboutItemAdapter(section.getBtnrList() == null
                            ? new ArrayList<AboutEntity.BodyBean.BtnrListBean>() : section.getBtnrList(), AboutActivity.this));
                }
            }
        });
        getData();
    }

    @Override
    public void onBackPressed() {
        if (showingItems) {
            showingItems = false;
            titleBar.setAppTitle("关于我们");
            // Reattaching the kept aboutAdapter restores the sections without a new request.
            aboutList.setAdapter(aboutAdapter);
        } else {
            super.onBackPressed();
        }
    }

    private void getData() {
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.GET_ABOUT, this);
        requestUtils.setQurery(new MapQuery());
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                AboutEntity entity = new Gson().fromJson(result, AboutEntity.class);
                // A response without a body shows the server message. A null parse result, as Gson
                // gives for an empty response, shows nothing.
                if (entity != null && entity.getBody() != null) {
                    sections.clear();
                    sections.addAll(entity.getBody());
                    aboutAdapter.notifyDataSetChanged();
                } else if (entity != null) {
                    showToast(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络异常");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onLoginKickOut(String message) {
                // On login kick-out, LoginStateManager handles the message; the listener passed
                // here does nothing.
                LoginStateManager.loginState(message, AboutActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String result) {
                    }
                });
            }
        });
    }
}
