/*
 * Lets the user pick one node from a structure tree and returns it to the caller. onCreate builds
 * the screen in code, a vertical layout with a title bar above a ListView, then getStructList
 * posts a request and, on a successful non-empty reply, shows the nodes through a
 * StructTreeAdapter. The adapter reports right-icon taps back to this activity, and only a node
 * without children ends the screen with a result.
 */
package com.dw.dwssp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dw.dwssp.R;
import com.dw.dwssp.adapter.StructTreeAdapter;
import com.dw.dwssp.bean.BaseQuery;
import com.dw.dwssp.bean.EventHeChaStructListResult;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.view.TitleBar;
import com.dw.dwssp.view.newtreelist.NewNode;
import com.google.gson.Gson;
import com.evrenex.sylibrary.dialog.ProgressDialog;

import org.xutils.common.Callback;

import java.util.List;

public class SelectStructActivity extends BaseActivity implements StructTreeAdapter.OnRightIconClickListaner {

    private ListView listView;
    private ProgressDialog dialog;
    private TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setBackgroundResource(R.color.white);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        titleBar = new TitleBar(this);
        titleBar.initViewsVisible(true, true, false, false);
        titleBar.setAppTitle("架构选择");
        titleBar.setOnLeftButtonClickListener(new TitleBar.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View view) {
                finish();
            }
        });
        // The title bar is added first so it sits above the list in the vertical layout.
        linearLayout.addView(titleBar);
        linearLayout.addView(listView);
        setContentView(linearLayout);
        ButterKnife.bind(this);
        dialog = ProgressDialog.createDialog(this);
        getStructList();
    }

    private void getStructList() {
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.GZREGISTER_GETSTRUCTALLLIST, SelectStructActivity.this);
        // An anonymous BaseQuery subclass that adds no fields of its own.
        BaseQuery query = new BaseQuery() {
        };
        requestUtils.setQurery(query);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                EventHeChaStructListResult eventHeChaStructListResult = new Gson().fromJson(result, EventHeChaStructListResult.class);
                // A null, failed or empty reply leaves the list without an adapter, and the error
                // callbacks below do nothing, so the screen stays blank.
                if (eventHeChaStructListResult != null && eventHeChaStructListResult.isSuccess()) {
                    if (eventHeChaStructListResult.getDataList() != null && eventHeChaStructListResult.getDataList().size() > 0) {
                        List<NewNode> nodeList = eventHeChaStructListResult.getDataList();
                        if (nodeList != null && nodeList.size() > 0) {
                            StructTreeAdapter simpleTreeTreeAdapter = new StructTreeAdapter(listView, SelectStructActivity.this, nodeList,2,
                                    R.mipmap.tree_ex, R.mipmap.tree_ec, "");
                            // Registering this activity routes right-icon taps to
                            // OnRightIconClick.
                            simpleTreeTreeAdapter.setOnRightIconClickListaner(SelectStructActivity.this);
                            listView.setAdapter(simpleTreeTreeAdapter);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onLoginKickOut(String errorMsg) {

            }
        });
    }

    @Override
    public void OnRightIconClick(NewNode node) {
        // Only a null children field counts as a leaf; a node with a non-null children list, even
        // an empty one, gets the toast asking for a pick down to village or community level.
        if (node.children == null) {
            Intent intent = new Intent();
            // The chosen node goes back under the key "node" with RESULT_OK; putExtra needs
            // NewNode to be Parcelable or Serializable for this to compile.
            intent.putExtra("node", node);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showToast("请务必选择到村社区");
        }
    }
}
