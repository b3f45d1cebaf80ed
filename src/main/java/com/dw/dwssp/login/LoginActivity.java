/*
 * Launcher screen that checks phone and password are not blank and posts them to the login
 * endpoint without a token. On a successful reply with an object it saves the user info, password,
 * login flag and account. It then requests a fixed set of configuration keys, stores the reply,
 * and opens PublicMainActivity and finishes. The progress dialog started in login stays up across
 * both requests. It is stopped either on login failure or when the settings request finishes.
 */
package com.dw.dwssp.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.dwssp.R;
import com.dw.dwssp.activity.AccountSsActivity;
import com.dw.dwssp.activity.BaseActivity;
import com.dw.dwssp.activity.PublicMainActivity;
import com.dw.dwssp.activity.PublicRegisterActivity;
import com.dw.dwssp.bean.CheckRightArrayQuery;
import com.dw.dwssp.bean.CoordinateResult;
import com.dw.dwssp.bean.MapQuery;
import com.dw.dwssp.bean.PublicUserInfo;
import com.dw.dwssp.bean.SyscfgNoQuery;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.SetDialog;
import com.google.gson.Gson;
import com.evrenex.sylibrary.AppStatusManager;
import com.evrenex.sylibrary.dialog.ProgressDialog;
import com.evrenex.sylibrary.utils.SPutil;
import com.evrenex.sylibrary.utils.StringUtil;

import org.xutils.common.Callback;

/**
 * Launcher: logs in with phone and password, saves the login result and the app settings, then
 * opens the main screen.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These view fields are not private so that the ButterKnife binder can assign them during
     * ButterKnife.bind.
     */
    EditText loginPhone;
    EditText loginPassword;
    TextView loginBtn;
    TextView loginRegister;
    TextView loginSs;
    private ProgressDialog dialog;

    /**
     * The COORDINATE_RESULT settings ProjectSetting reads.
     */
    private static final String[] COORDINATE_KEYS = {
            "coordinate_kssj", "coordinate_zzsj", "coordinate_zq", "syzhweb_url", "syzhweb_websocketurl",
            "websocket_sendinfourlhttp", "taskgj_normaldistance", "websocket_sendinfourl",
            "coordinate_getlisturl", "event_images", "web_fence", "cli_gzurl", "cli_gzdowloadurl"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so BaseActivity sees the status.
        AppStatusManager.getInstance().setAppStatus(AppStatusManager.STATUS_NORMAL);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // One dialog instance serves both requests, so it stays shown from login through the
        // settings request.
        dialog = ProgressDialog.createDialog(this);
        loginBtn.setOnClickListener(this);
        loginRegister.setOnClickListener(this);
        loginSs.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                login();
                break;
            case R.id.login_register:
                startActivity(new Intent(this, PublicRegisterActivity.class));
                break;
            case R.id.login_ss:
                startActivity(new Intent(this, AccountSsActivity.class));
                break;
        }
    }

    private void login() {
        // Both inputs are trimmed before the blank check and before sending, so surrounding spaces
        // never reach the server or the saved password.
        final String phone = loginPhone.getText().toString().trim();
        final String password = loginPassword.getText().toString().trim();
        if (StringUtil.isBlank(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (StringUtil.isBlank(password)) {
            showToast("请输入密码");
            return;
        }
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.LOGIN, this);
        // Only the login request turns the token off; getSetting leaves the RequestUtils default.
        requestUtils.setHasTooken(false);
        MapQuery query = new MapQuery();
        query.put("phone", phone);
        query.put("password", password);
        requestUtils.setQurery(query);
        // The dialog starts only after validation, so a blank-field toast never leaves it showing.
        SetDialog.startDialog(dialog);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                PublicUserInfo info = new Gson().fromJson(result, PublicUserInfo.class);
                // All three checks must pass; a reply with success true but no object counts as a
                // failure and shows its message.
                if (info != null && info.isSuccess() && info.getObject() != null) {
                    // The bean, the password and the login flag go into the LOGIN_RESULT store;
                    // the account goes into a separate userInfo preference file, written
                    // synchronously with commit.
                    SPutil<PublicUserInfo> spUtil = new SPutil<>("LOGIN_RESULT", LoginActivity.this);
                    spUtil.putBean("LOGIN_RESULT", info);
                    spUtil.putString(SPutil.password, password);
                    spUtil.putBoolean(SPutil.isLogin, true);
                    getSharedPreferences("userInfo", MODE_PRIVATE).edit().putString("account", phone).commit();
                    // The dialog is not stopped here; getSetting's onFinished stops it.
                    getSetting();
                } else {
                    SetDialog.stopDialog(dialog);
                    // Gson yields null for an empty reply, so that case shows a fixed failure text
                    // instead of a server message.
                    showToast(info == null ? "登录失败" : info.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A transport error stops the dialog and leaves the screen open so the user can
                // try again.
                SetDialog.stopDialog(dialog);
                showToast("登录失败，请检查网络");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onLoginKickOut(String message) {

            }
        });
    }

    /**
     * Stores the server settings as COORDINATE_RESULT, then opens the main screen whatever the
     * outcome: ProjectSetting falls back to its defaults.
     */
    private void getSetting() {
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.GUIJI_SHANGCHUANG_XIANZHI, this);
        CheckRightArrayQuery query = new CheckRightArrayQuery();
        // Each key becomes one SyscfgNoQuery in an array query, in the order of COORDINATE_KEYS.
        for (String key : COORDINATE_KEYS) {
            query.add(new SyscfgNoQuery(key));
        }
        requestUtils.setQurery(query);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                CoordinateResult coordinateResult = new Gson().fromJson(result, CoordinateResult.class);
                // The reply is stored whenever Gson parses it to an object; an empty reply leaves
                // any earlier COORDINATE_RESULT in place.
                if (coordinateResult != null) {
                    new SPutil<CoordinateResult>("COORDINATE_RESULT", LoginActivity.this).putBean("COORDINATE_RESULT", coordinateResult);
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
                SetDialog.stopDialog(dialog);
                // finish removes the login screen, so back from the main screen does not return to
                // it.
                startActivity(new Intent(LoginActivity.this, PublicMainActivity.class));
                finish();
            }

            @Override
            public void onLoginKickOut(String message) {

            }
        });
    }
}
