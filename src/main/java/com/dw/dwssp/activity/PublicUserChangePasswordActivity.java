/*
 * Lets a public user change their password. onViewClicked either finishes the screen or checks the
 * typed old password against the one saved under LOGIN_RESULT. It then requires both fields to be
 * non-blank and posts the new password with the user id to the UPDATE_PASSWORD endpoint. A
 * successful reply shows the server message, opens LoginActivity and asks CloseActivityClass to
 * finish the other activities; a kick-out response goes to LoginStateManager.
 */
package com.dw.dwssp.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.dwssp.R;
import com.dw.dwssp.bean.BaseResult;
import com.dw.dwssp.bean.MapQuery;
import com.dw.dwssp.bean.PublicUserInfo;
import com.dw.dwssp.login.LoginActivity;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.CloseActivityClass;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.utils.LoginStateManager;
import com.google.gson.Gson;
import com.evrenex.sylibrary.utils.SPutil;
import com.evrenex.sylibrary.utils.StringUtils;

import org.xutils.common.Callback.CancelledException;

//市民修改密码画面
public class PublicUserChangePasswordActivity extends com.evrenex.sylibrary.BaseActivity {

    @BindView(R.id.change_back)
    ImageView changeBack;
    @BindView(R.id.change_newPassWord)
    EditText changeNewPassWord;
    @BindView(R.id.change_oldPassWord)
    EditText changeOldPassWord;
    @BindView(R.id.change_btn)
    Button changeBtn;
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.changepassword);
        CloseActivityClass.activityList.add(this);
        ButterKnife.bind(this);
        SharedPreferences sp = getSharedPreferences("userInfo", MODE_PRIVATE);
        account = sp.getString("account", "");
    }

    @OnClick({R.id.change_back, R.id.change_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_back:
                finish();
                break;
            case R.id.change_btn:
                // The request URL is the base Constants.constant followed by the UPDATE_PASSWORD
                // path.
                RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.UPDATE_PASSWORD, this);
                new SPutil<>("LOGIN_RESULT", PublicUserChangePasswordActivity.this);
                SPutil<PublicUserInfo> spUtil = new SPutil<>("LOGIN_RESULT", PublicUserChangePasswordActivity.this);
                // Saved login data and the stored password both come from the LOGIN_RESULT store;
                // SPutil.password is the fallback when no password is saved.
                final PublicUserInfo userInfo = spUtil.getBean("LOGIN_RESULT", PublicUserInfo.class);
                final String password = spUtil.getString("password", SPutil.password);

                // Without saved login data the click does nothing and shows no message.
                if (userInfo == null || userInfo.getObject() == null) {
                    return;
                }

                // The trimmed old-password input must equal the stored password; this check runs
                // before the blank checks below.
                if (!changeOldPassWord.getText().toString().trim().equals(password)) {
                    Toast.makeText(PublicUserChangePasswordActivity.this, "用户密码不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isBlank(changeOldPassWord.getText().toString())) {
                    Toast.makeText(PublicUserChangePasswordActivity.this, "请输入用户旧密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isBlank(changeNewPassWord.getText().toString())) {
                    Toast.makeText(PublicUserChangePasswordActivity.this, "请输入用户新密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                MapQuery mapQuery = new MapQuery();
                // The new password is sent as typed, without trimming; the user id comes from
                // getDataHash().
                mapQuery.put("gzuserkz_pwd", changeNewPassWord.getText().toString());
                mapQuery.put("gzuserid", userInfo.getDataHash().getSysmGzuser().getGzuserid());
                requestUtils.setQurery(mapQuery);
                requestUtils.post(new RequestUtils.CallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        // A reply that parses to null shows nothing; otherwise the server's
                        // message is shown whether or not the change succeeded.
                        BaseResult baseResult = gson.fromJson(result, BaseResult.class);
                        if (baseResult != null) {
                            if (baseResult.isSuccess()) {
                                Toast.makeText(PublicUserChangePasswordActivity.this, baseResult.getMessage(), Toast.LENGTH_SHORT).show();
                                // After a successful change, the login screen is started and the
                                // other activities are finished, leaving the login screen as the
                                // way back in.
                                startActivity(new Intent(PublicUserChangePasswordActivity.this, LoginActivity.class));
                                CloseActivityClass.finishOtherActivity(LoginActivity.class);
                            } else {
                                Toast.makeText(PublicUserChangePasswordActivity.this, baseResult.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {

                        // Network errors are only printed; the user sees no message.
                        ex.printStackTrace();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onLoginKickOut(String result) {
                        // A kick-out reply is handed to LoginStateManager; the listener passed
                        // here takes no further action.
                        LoginStateManager.loginState(result,PublicUserChangePasswordActivity.this, new LoginStateManager.LoginStateListener() {
                            @Override
                            public void login(String reason) {

                            }
                        });
                    }
                });

                break;
            default:
                break;
        }
    }
}
