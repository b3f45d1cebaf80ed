/*
 * Shows the "my" page: the user's name, phone and avatar, plus entries for personal info, update
 * check, an activity named Zxin and About. onViewCreated fills the views from the login result
 * kept in shared preferences. onResume then calls getUserInfo, which asks the server for fresh
 * values, overwrites any that are non-blank and stores the struct id. An update click keeps an
 * UpdateManager in a field so that onRequestPermissionsResult can later show its download dialog
 * or explain the denied permissions. Views are injected by ButterKnife into the package-private
 * fields.
 */
package com.dw.dwssp.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dw.dwssp.R;
import com.dw.dwssp.activity.AboutActivity;
import com.dw.dwssp.activity.PublicInfoActivity;
import com.dw.dwssp.activity.PublicMainActivity;
import com.dw.dwssp.activity.ZxinActivity;
import com.dw.dwssp.bean.MapQuery;
import com.dw.dwssp.bean.PublicUserInfo;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.GlideCircleTransform;
import com.dw.dwssp.utils.LoginStateManager;
import com.dw.dwssp.utils.SharedPreferencesUtils;
import com.dw.dwssp.utils.UpdateManager;
import com.dw.dwssp.utils.dbutils.DataBaseManager;
import com.evrenex.sylibrary.MPermissionsActivity;
import com.evrenex.sylibrary.dialog.MyAlertDialog;
import com.evrenex.sylibrary.utils.SPutil;
import com.evrenex.sylibrary.utils.StringUtil;
import com.evrenex.sylibrary.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Fields have no access modifier so the binder class in the same package can assign them directly.
 */
public class PublicUserMyFragment extends Fragment {



    ImageView dwMyIcon;
    TextView dwMyUsername;
    TextView dwMyPhone;
    TextView dwMyRole;
    RelativeLayout dwMyMassage;
    LinearLayout dwMyWangge;
    LinearLayout dwMyUpdate;
    LinearLayout dwMyAbout;
    TextView dwMyWanggeTv;
    ViewFlipper wanggeViewFlipper;
    LinearLayout dwMyRefresh;
    LinearLayout dw_my_xinwen;
    UpdateManager updateManager;
    private static PublicUserMyFragment instance;
    DataBaseManager manager;

    /**
     * Lazily creates a single static instance, so every caller gets the same fragment object and
     * its field state.
     */
    public static PublicUserMyFragment getInstance() {
        if (instance == null) {
            instance = new PublicUserMyFragment();
        }
        return instance;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching, and the fields are bound to it before any
        // lifecycle method reads them.
        View view = inflater.inflate(R.layout.myfragment, container, false);
        ButterKnife.bind(this, view);
        // From Lollipop on, content is laid out behind a transparent status bar. Older versions
        // keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new DataBaseManager replaces the previous one on every start.
        manager = new DataBaseManager(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running on each resume refreshes the profile whenever the page becomes visible again,
        // not only on first creation.
        getUserInfo();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the cached login bean. Each nested level is checked for null before use, and any
        // missing level leaves the layout's default text and image.
        PublicUserInfo user = new SPutil<PublicUserInfo>("LOGIN_RESULT", getActivity()).getBean("LOGIN_RESULT", PublicUserInfo.class);
        if (user.getDataHash() != null) {
            if (user.getDataHash().getSysmGzuser() != null) {
                dwMyUsername.setText(user.getDataHash().getSysmGzuser().getGzuser_xm());
                dwMyPhone.setText(user.getDataHash().getSysmGzuser().getGzuser_phone());
                if (user.getDataHash().getSysmGzuser().getSysmGzuserkz() != null) {
                    String image = user.getDataHash().getSysmGzuser().getSysmGzuserkz().getGzuserkz_photo();
                    // A blank photo path uses the bundled head_three image. Otherwise FILES_PATH
                    // is prefixed to form the URL, and Glide shows head_three while loading and
                    // crops the result to a circle.
                    if (StringUtil.isBlank(image)) {
                        dwMyIcon.setImageResource(R.mipmap.head_three);
                    } else {
                        String imageUrls = Constants.FILES_PATH + image;
                        Glide.with(getActivity()).load(imageUrls).bitmapTransform(new GlideCircleTransform(getActivity())).placeholder(R.mipmap.head_three).into(dwMyIcon);
                    }
                }
            }
        }
        // Runs whatever the cached data held, so the dwMyWangge row is always hidden.
        dwMyWangge.setVisibility(View.GONE);

    }


    /**
     * Dispatches by view id. Only the four ids below act; clicks from other bound views do
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dw_my_massage:
                // PublicInfoActivity opens only when a login bean can be read from preferences.
                PublicUserInfo item = new SPutil<PublicUserInfo>("LOGIN_RESULT", getActivity()).getBean("LOGIN_RESULT", PublicUserInfo.class);
                if (item != null) {
                    startActivity(new Intent(getActivity(), PublicInfoActivity.class));
                }
                break;
            case R.id.dw_my_update:
                // The cast requires the host activity to be an MPermissionsActivity, or it throws
                // ClassCastException. The manager is kept in a field for the permission callback
                // below.
                updateManager = new UpdateManager((MPermissionsActivity) getActivity());
                updateManager.checkUpdate(222);
                break;
            case R.id.dw_my_zxin:
                startActivity(new Intent(getActivity(), ZxinActivity.class));
                break;
            case R.id.dw_my_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //得到权限申请结果
        if (requestCode == 2) {
            // If all results are granted, the pending download dialog is shown, but only if an
            // update check created the manager.
            if (verifyPermissions(grantResults)) {
                if (updateManager != null) {
                    updateManager.showDownLoadDialog();
                }
            } else {
                String permissionNames = "";

                // Adds a label for each listed permission among the five known ones, granted or
                // not. For example, CAMERA plus RECORD_AUDIO gives the camera label followed by
                // the audio label. Unknown permissions add nothing, so the text can end up empty.
                for (String permissionName : permissions) {
                    switch (permissionName) {
                        case Manifest.permission.CAMERA:
                            permissionNames = permissionNames + "无相机";
                            break;
                        case Manifest.permission.CALL_PHONE:
                            permissionNames = permissionNames + "无打电话";
                            break;
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                            permissionNames = permissionNames + "无SD卡读写";
                            break;
                        case Manifest.permission.ACCESS_COARSE_LOCATION:
                            permissionNames = permissionNames + "无定位";
                            break;
                        case Manifest.permission.RECORD_AUDIO:
                            permissionNames = permissionNames + "无录音";
                            break;
                    }
                }
                showTipsDialog(permissionNames);
            }
        }
    }


    private boolean verifyPermissions(int[] grantResults) {
        // Returns false at the first non-granted entry. An empty array returns true, so an empty
        // result counts as granted.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void showTipsDialog(String permissionNames) {
        // The message embeds the collected labels. Cancel does nothing, and OK sends the user to
        // this app's settings page.
        new MyAlertDialog.Builder(getActivity())
                .setTitle("提示信息")
                .setMessage("当前应用" + permissionNames + "权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                }).create().show();
    }

    private void startAppSettings() {
        // The "package:" URI picks this app's details screen, where its permissions can be
        // changed.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
        startActivity(intent);

    }


    // 请求用户信息
    private void getUserInfo() {
        PublicUserInfo user = new SPutil<PublicUserInfo>("LOGIN_RESULT", getActivity()).getBean("LOGIN_RESULT", PublicUserInfo.class);
        user.getDataHash().getSysmGzuser().getGzuserid();
        RequestUtils utils = new RequestUtils(Constants.constant + Constants.GET_USER_INFO, getActivity());
        MapQuery<String, String> param = new MapQuery<>();
        utils.setQurery(param);
        utils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                Log.i("result", result);
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject objectResult = object.getJSONObject("object");
                    // optString gives an empty string for missing keys, so absent fields become
                    // blank instead of throwing.
                    String photo = objectResult.optString("gzuserkz_photo");
                    String gzuserkz_structid = objectResult.optString("gzuserkz_structid");
                    String gzuser_phone = objectResult.optString("gzuser_phone");
                    String gzuserkz_xm = objectResult.optString("gzuserkz_xm");
                    SharedPreferencesUtils preferencesUtils = new SharedPreferencesUtils(getActivity());
                    // The struct id is saved even when it is empty, replacing any earlier stored
                    // value.
                    preferencesUtils.setParam("gzuserkz_structid", gzuserkz_structid);
                    // Blank server values leave the cached name and phone set in onViewCreated in
                    // place.
                    if (!StringUtils.isBlank(gzuserkz_xm)){
                        dwMyUsername.setText(gzuserkz_xm);
                    }
                    if (!StringUtils.isBlank(gzuser_phone)){
                        dwMyPhone.setText(gzuser_phone);
                    }
                    if (StringUtil.isBlank(photo)) {
                        dwMyIcon.setImageResource(R.mipmap.head_three);
                    } else {
                        String imageUrls = Constants.FILES_PATH + photo;
                        Glide.with(getActivity()).load(imageUrls).bitmapTransform(new GlideCircleTransform(getActivity())).placeholder(R.mipmap.head_three).into(dwMyIcon);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onLoginKickOut(String msg) {
                // A kicked-out login is handed to LoginStateManager; the listener passed back does
                // nothing.
                LoginStateManager.loginState(msg, getActivity(), new LoginStateManager.LoginStateListener() {
                    @Override
                    public void login(String msg) {

                    }
                });
            }

            @Override
            public void onFinished() {

            }
        });
    }

    // 返回键回到首页
    public void onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            PublicMainActivity.getInstance().toHome();
        }
    }
}
