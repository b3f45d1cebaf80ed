/*
 * Runs a visitor sign-in screen that registers the logged-in user with an organization in two
 * server steps. onCreate fills the name from the saved login result, then starts two independent
 * POSTs. getOrganization shows the organization name on success and chains into add, while
 * initMbData fills the radio group with one button per returned option. add creates the record and
 * keeps the returned visitorid and creation time; edit later sends that id with the chosen option,
 * temperature and notes. Submission passes local checks and a confirm dialog before edit runs, and
 * a successful edit locks the form.
 */
package com.dw.dwssp.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.dwssp.R;
import com.dw.dwssp.bean.BaseResult;
import com.dw.dwssp.bean.FkdjAddBean;
import com.dw.dwssp.bean.MapQuery;
import com.dw.dwssp.bean.MbQuery;
import com.dw.dwssp.bean.MbResult;
import com.dw.dwssp.bean.PublicUserInfo;
import com.dw.dwssp.bean.ZzdwBean;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.LoginStateManager;
import com.dw.dwssp.utils.dbutils.DataBaseManager;
import com.dw.dwssp.view.MyEditText;
import com.google.gson.Gson;
import com.evrenex.sylibrary.dialog.MyAlertDialog;
import com.evrenex.sylibrary.utils.DensityUtil;
import com.evrenex.sylibrary.utils.SPutil;
import com.evrenex.sylibrary.utils.StringUtils;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

public class FkdjActivity extends BaseActivity {

    @BindView(R.id.cjsj)
    TextView cjsj;
    @BindView(R.id.zzdw_name)
    TextView zzdw_name;
    @BindView(R.id.name)
    MyEditText name;
    @BindView(R.id.tw)
    MyEditText tw;
    @BindView(R.id.info)
    EditText info;
    @BindView(R.id.xcmzt)
    RadioGroup xcmzt;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.llLeftGoBack)
    LinearLayout llLeftGoBack;

    /**
     * Comes from the intent extra and is sent by getOrganization, add and edit.
     */
    private String organizationid;
    /**
     * xingming and lxfs are filled only from the saved login user; without one they stay null and
     * add and edit send null.
     */
    private String xingming;
    private String lxfs;
    /**
     * Set only in add's success callback; edit sends whatever this holds, which is null until that
     * callback has run.
     */
    String visitorid;
    /**
     * Replaced wholesale by initMbData; list positions match the radio button ids 0 to n-1.
     */
    List<MbResult.ObjectBean.ZdMbArrayBean> xcmzts = new ArrayList<>();
    /**
     * Null until options arrive, which makes submit refuse; afterwards it defaults to the first
     * option and follows the checked button.
     */
    private MbResult.ObjectBean.ZdMbArrayBean selectMb;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fkdj);
        ButterKnife.bind(this);
        // On API 21 and later the content is laid out behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setAndroidNativeLightStatusBar(true);

        // Reads the bean saved under LOGIN_RESULT; the nested null checks cover both a missing
        // save and a save without a user part.
        PublicUserInfo userInfo=new SPutil<PublicUserInfo>("LOGIN_RESULT",FkdjActivity.this).getBean("LOGIN_RESULT",PublicUserInfo.class);

        if(userInfo!=null&&userInfo.getDataHash()!=null){
            if (userInfo.getDataHash().getSysmGzuser()!=null){
                PublicUserInfo.DataHashBean.SysmGzuserBean user=userInfo.getDataHash().getSysmGzuser();
                xingming=user.getGzuser_xm();
                lxfs=user.getGzuser_phone();
                name.setValue(xingming);
            }
        }
        // getOrganization and initMbData both post asynchronously with no order between them, and
        // each callback fills its own views as its reply arrives.
        organizationid = getIntent().getStringExtra("organizationid");
        getOrganization(organizationid);
        initMbData("040100000");
        xcmzt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The button's tag holds its option bean, so selectMb takes the chosen bean
                // directly with no list lookup.
                selectMb = (MbResult.ObjectBean.ZdMbArrayBean) group.getChildAt(checkedId).getTag();
            }
        });
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure; passing them is the only way
                // to reach the confirm dialog, and neither the name nor the notes are checked.
                if (selectMb == null) {
                    showToast("请选择行程码状态");
                    return;
                }
                if (StringUtils.isBlank(tw.getValue())) {
                    showToast("请输入您的当前体温");
                    return;
                }
                if (StringUtils.isBlank(tw.getValue())) {
                    showToast("请输入您的当前体温");
                    return;
                }
                submitDialog();
            }
        });

        llLeftGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initMbData(String mbcode) {
        // Builds a query with a single code and posts it to the GET_MB endpoint.
        RequestUtils requestUtils=new RequestUtils(Constants.constant + Constants.GET_MB,FkdjActivity.this);
        MbQuery mbQuery = new MbQuery();
        mbQuery.add(new MbQuery.Mb(mbcode));
        requestUtils.setQurery(mbQuery);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.i("result", result);

                MbResult mbResult = new Gson().fromJson(result, MbResult.class);
                // Only the first returned object's list is used; on failure or a null list no
                // buttons are added and selectMb stays null.
                if (mbResult.isSuccess()) {
                    if (mbResult.getObject().get(0).getZdMbArray() != null) {
                        xcmzts = mbResult.getObject().get(0).getZdMbArray();
                        int index = 0;
                        // Preselecting the first option lets the user submit without touching the
                        // group.
                        selectMb=xcmzts.get(0);


                        for (MbResult.ObjectBean.ZdMbArrayBean bean:
                                xcmzts) {
                            // For example, three options give buttons with ids 0, 1 and 2 in list
                            // order, each tagged with its bean and given a right margin of 20 dp.
                            RadioButton mabyRadioButton=new RadioButton(FkdjActivity.this);
                            mabyRadioButton.setText(bean.getMb_mc());
                            mabyRadioButton.setTag(bean);
                            // the id doubles as the child index used in onCheckedChanged
                            mabyRadioButton.setId(index);
                            index++;
                            xcmzt.addView(mabyRadioButton,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                            // The params are read after addView, because RadioGroup's default
                            // params are RadioGroup.LayoutParams; that is why the cast holds and
                            // the margin can be set.
                            RadioGroup.LayoutParams layoutParams=(RadioGroup.LayoutParams)mabyRadioButton.getLayoutParams();
                            layoutParams.rightMargin=DensityUtil.dip2px(mContext,20);
                            mabyRadioButton.setLayoutParams(layoutParams);
                        }
                        ((RadioButton)xcmzt.getChildAt(0)).setChecked(true);
                        Log.i("mbResult", xcmzts.size() + "");
                    }

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only printed, so the group stays empty, selectMb stays null and
                // submit keeps refusing.
                ex.printStackTrace();
            }

            @Override
            public void onLoginKickOut(String result) {
                // A kicked-out login is handed to LoginStateManager; the empty listener adds no
                // further step on this screen.
                LoginStateManager.loginState(result, FkdjActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String message) {

                    }
                });
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * A successful lookup shows the organization name and immediately calls add with it, so the
     * visitor record is created only after this request succeeds; a failure shows the server's
     * message instead.
     */
    private void getOrganization(final String organizationid) {
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.MAP_ORGANIZATION, this);
        MapQuery mapQuery = new MapQuery<>();
        mapQuery.put("organizationid", organizationid);
        requestUtils.setQurery(mapQuery);
        requestUtils.post(new RequestUtils.CallBack() {


            @Override
            public void onSuccess(String result) {
                Log.i("result", result);
                Gson gson = new Gson();
                ZzdwBean zzdwBean = gson.fromJson(result, ZzdwBean.class);
                if (zzdwBean.isSuccess()) {
                    zzdw_name.setText(zzdwBean.getObject().getOrganization_name());
                    // Passing the name straight from the reply means add does not depend on the
                    // TextView having been drawn.
                    add(zzdwBean.getObject().getOrganization_name());
                } else {
                    showToast(zzdwBean.getMessage());
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
            }

            @Override
            public void onLoginKickOut(String result) {
                LoginStateManager.loginState(result, FkdjActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String message) {

                    }
                });
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Creates the record with the organization id and name and the user's name and phone; a failed
     * reply leaves visitorid null without any message.
     */
    private void add(String zzdw_name) {
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.MAP_VISITOR_ADD, this);
        MapQuery mapQuery = new MapQuery<>();
        mapQuery.put("visitor_organizationid", organizationid);
        mapQuery.put("visitor_organizationname", zzdw_name);
        mapQuery.put("visitor_name", xingming);
        mapQuery.put("visitor_lxfs", lxfs);
        requestUtils.setQurery(mapQuery);

        requestUtils.post(new RequestUtils.CallBack() {


            @Override
            public void onSuccess(String result) {
                Log.i("result", result);
                Gson gson = new Gson();
                FkdjAddBean fkdjAddBean = gson.fromJson(result, FkdjAddBean.class);
                if (fkdjAddBean.isSuccess()) {
                    visitorid = fkdjAddBean.getObject().getVisitorid();
                    // The reply's creation time is shown as returned, with no formatting.
                    cjsj.setText(fkdjAddBean.getObject().getVisitor_cjsj());
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
            }

            @Override
            public void onLoginKickOut(String result) {
                LoginStateManager.loginState(result, FkdjActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String message) {

                    }
                });
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * Sends the full record keyed by visitorid; selectMb is non-null here because the submit
     * checks ran before the dialog that calls this.
     */
    private void edit(String zzdw_name) {
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.MAP_VISITOR_EDIT, this);
        MapQuery mapQuery = new MapQuery();
        mapQuery.put("visitorid", visitorid);
        mapQuery.put("visitor_organizationid", organizationid);
        mapQuery.put("visitor_organizationname", zzdw_name);
        mapQuery.put("visitor_name", xingming);
        mapQuery.put("visitor_lxfs",lxfs);
        mapQuery.put("visitor_xcmmbmc",selectMb.getMb_mc());
        mapQuery.put("visitor_xcmmbno",selectMb.getMb_no());
        // The temperature is sent exactly as typed, while the notes are trimmed first.
        mapQuery.put("visitor_animalheat",tw.getValue());
        mapQuery.put("visitor_content",info.getText().toString().trim());
        requestUtils.setQurery(mapQuery);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.i("result", result);
                Gson gson = new Gson();
                BaseResult baseResult = gson.fromJson(result, BaseResult.class);
                if (baseResult.isSuccess()) {
                    // On success every unchecked button is disabled and the chosen one stays
                    // enabled, so the selection remains visible but cannot be changed.
                    for (int i = 0; i < xcmzt.getChildCount(); i++) {
                        RadioButton child  = (RadioButton)xcmzt.getChildAt(i);
                        if (!child.isChecked())
                            child.setEnabled(false);
                    }
                    tw.valueEtEnabled(false);
                    info.setEnabled(false);
                    // Hiding the button removes the only path back to submitDialog, so the record
                    // cannot be sent again from this screen.
                    submit_btn.setVisibility(View.GONE);
                    successDialog();
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
            }
            @Override
            public void onLoginKickOut(String result) {
                LoginStateManager.loginState(result, FkdjActivity.this, new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String message) {

                    }
                });
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * The confirm button's listener does nothing, so the activity stays open showing the locked
     * form.
     */
    private void successDialog() {
        DataBaseManager mDb = new DataBaseManager(this);
        MyAlertDialog dialog = new MyAlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("访客登记成功，感谢您的配合")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();

        dialog.show();
    }
    /**
     * edit runs only from the positive button, using the organization name text shown at that
     * moment.
     */
    private void submitDialog() {
        DataBaseManager mDb = new DataBaseManager(this);
        MyAlertDialog dialog = new MyAlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("请您确认登记信息")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        edit(zzdw_name.getText().toString());
                    }
                }).create();

        dialog.show();
    }
}
