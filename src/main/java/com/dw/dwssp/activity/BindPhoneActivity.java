/*
 * Lets a logged-in user change the account's phone number. The user types a new number, requests a
 * verification code, then submits the number and the code. onClick checks the number before either
 * request. getCode posts to the send-code endpoint and, only on a success result, starts the
 * countdown that onCreate set up, which locks the code button until it ends. submit reads the
 * saved login record for the user id and posts the change, then opens the login screen when the
 * server accepts it.
 */
package com.dw.dwssp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.dwssp.R;
import com.dw.dwssp.bean.BaseResult;
import com.dw.dwssp.bean.MapQuery;
import com.dw.dwssp.bean.PublicUserInfo;
import com.dw.dwssp.login.LoginActivity;
import com.dw.dwssp.request.RequestUtils;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.view.MyEditText;
import com.dw.dwssp.view.TitleBar;
import com.google.gson.Gson;
import com.evrenex.sylibrary.utils.CountDownTimerManager;
import com.evrenex.sylibrary.utils.PhoneUtil;
import com.evrenex.sylibrary.utils.SPutil;
import com.evrenex.sylibrary.utils.StringUtil;

import org.xutils.common.Callback;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener{

    TitleBar titleBar;
    MyEditText xsjh;
    MyEditText xsjh_code;
    Button get_verification_xcode;
    TextView submit_btn;
    /**
     * Built and given its callbacks in onCreate; getCode's success handler starts it, so onCreate
     * must have run before any code request returns.
     */
    private CountDownTimerManager xcountDownTimerManager;
    boolean isJsj;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        titleBar.initViewsVisible(true, true, false, false);
        titleBar.setAppTitle("手机号更换");
        titleBar.setOnLeftButtonClickListener(new TitleBar.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View view) {
                finish();
            }
        });
        get_verification_xcode.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        xcountDownTimerManager = new CountDownTimerManager();
        // Built once here; every successful code request calls start on this same manager rather
        // than making a new timer.
        xcountDownTimerManager.newCountDownTimer(60000,1000);
        xcountDownTimerManager.setCountDownTimerCallBack(new CountDownTimerManager.CountDownTimerCallBack() {
            @Override
            public void timerCallBack(long time) {
                // Each tick shows the remaining time with a seconds suffix and keeps the button
                // disabled, so no second code can be requested mid-countdown.
                get_verification_xcode.setText(time+"秒");
                get_verification_xcode.setEnabled(false);
            }

            @Override
            public void timerFinish(boolean isFinish) {
                // Only a finish reported as true restores the label and re-enables the button; a
                // false finish leaves it disabled.
                if(isFinish){
                    get_verification_xcode.setText("获取验证码");
                    get_verification_xcode.setEnabled(true);
                }else{
                    get_verification_xcode.setEnabled(false);
                }
            }
        });

    }
    @Override
    public void onClick(View v) {
        String jsjh = null;
        switch (v.getId()) {
            case R.id.get_verification_xcode:
                jsjh = xsjh.getValue();
                // An empty field and a badly formatted number each get their own toast, and
                // neither case reaches the network.
                if (StringUtil.isEmpty(jsjh)) {
                    showToast("请输入新手机号");
                } else {
                    if (PhoneUtil.isMobile(jsjh)) {
                        isJsj = false;
                        getCode(jsjh);

                    } else {
                        showToast("请输入正确的新手机号码");
                    }
                }
                break;
            case R.id.submit_btn:
                // Submit checks only the number field, the same way as the code request; the code
                // field is sent as typed.
                if (StringUtil.isEmpty(xsjh.getValue())) {
                    showToast("请输入手机号");
                } else {
                    if (PhoneUtil.isMobile(xsjh.getValue())) {
                        submit();
                    } else {
                        showToast("请输入正确的手机号码");
                    }
                }
                break;

        }
    }
    private void getCode(String phone) {
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.SENDYZM_BYLX, BindPhoneActivity.this);
        // Marks this request as not carrying the login token; submit makes no such call and keeps
        // whatever RequestUtils does by default.
        requestUtils.setHasTooken(false);
        MapQuery query = new MapQuery();
        query.put("phone", phone);
        query.put("send_lx", "3");
        requestUtils.setQurery(query);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                // Gson returns null for an empty body, which falls to the generic failure toast; a
                // parsed bean with isSuccess false shows the server's own message instead.
                BaseResult bean = new Gson().fromJson(result, BaseResult.class);
                if (bean != null) {
                    if (bean.isSuccess()) {
                        showToast("发送成功");
                        // The countdown starts only once the server confirms the send, so a failed
                        // request leaves the button usable for another try.
                        xcountDownTimerManager.start();
                    } else {
                        showToast(bean.getMessage());
                    }
                } else {
                    showToast("发送失败");
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean b) {
                // Network errors show the exception text; cancel, finish and kick-out callbacks do
                // nothing for this request.
                showToast(ex.getMessage());
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onLoginKickOut(String result) {

            }
        });
    }
   private void submit() {
       // The gzuserid sent below comes from the login record stored under the LOGIN_RESULT key,
       // read through getDataHash and getSysmGzuser.
       SPutil<PublicUserInfo> loginUtils = new SPutil<>("LOGIN_RESULT", this);
       PublicUserInfo bean = loginUtils.getBean("LOGIN_RESULT", PublicUserInfo.class);
        RequestUtils requestUtils = new RequestUtils(Constants.constant + Constants.UPDATEPHONE, BindPhoneActivity.this);
        MapQuery map = new MapQuery();
        map.put("gzuserid", bean.getDataHash().getSysmGzuser().getGzuserid());
        map.put("gzuser_phone", xsjh.getValue());
        map.put("verificationCode", xsjh_code.getValue());
        requestUtils.setQurery(map);
        requestUtils.post(new RequestUtils.CallBack() {
            @Override
            public void onSuccess(String result) {
                BaseResult bean = new Gson().fromJson(result, BaseResult.class);
                if (bean != null) {
                    if (bean.isSuccess()) {
                        showToast(bean.getMessage());
                        // On success the user goes to LoginActivity; this screen does not call
                        // finish, so it stays on the back stack behind it.
                        Intent intent = new Intent(BindPhoneActivity.this,LoginActivity.class);
                        startActivity(intent);
                    } else {
                        showToast(bean.getMessage());
                    }
                } else {
                    showToast("发送失败");
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean b) {
                showToast(ex.getMessage());
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onLoginKickOut(String result) {

            }
        });

    }
}
