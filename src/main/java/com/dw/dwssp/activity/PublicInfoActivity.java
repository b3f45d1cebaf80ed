/*
 * Shows the user's name, masked phone and masked ID number, read from the login result saved under
 * "LOGIN_RESULT", and sends taps on four rows to the password, phone-binding and two change
 * screens. Nothing is fetched from the network; the saved bean is read once in onCreate.
 */
package com.dw.dwssp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.dwssp.R;
import com.dw.dwssp.bean.PublicUserInfo;
import com.dw.dwssp.utils.CloseActivityClass;
import com.dw.dwssp.utils.SystemUtils;
import com.dw.dwssp.view.TitleBar;
import com.evrenex.sylibrary.utils.SPutil;
import com.evrenex.sylibrary.utils.StringUtil;

/**
 * The user's details from the saved login, and the entries to change password, phone and ID
 * information.
 */
public class PublicInfoActivity extends BaseActivity implements View.OnClickListener {

    TitleBar titleBar;
    TextView infoName;
    TextView infoPhone;
    TextView infoZjhm;
    TextView infoPassword;
    TextView infoBindPhone;
    TextView infoPhoneSs;
    TextView infoZjhmSs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_info);
        // Adds this screen to the static CloseActivityClass.activityList, which other screens
        // share.
        CloseActivityClass.activityList.add(this);
        ButterKnife.bind(this);
        titleBar.initViewsVisible(true, true, false, false);
        titleBar.setAppTitle("个人信息");
        titleBar.setOnLeftButtonClickListener(new TitleBar.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View view) {
                finish();
            }
        });
        PublicUserInfo info = new SPutil<PublicUserInfo>("LOGIN_RESULT", this).getBean("LOGIN_RESULT", PublicUserInfo.class);
        // If any level of the saved bean is missing, the three fields keep their layout text.
        if (info != null && info.getDataHash() != null && info.getDataHash().getSysmGzuser() != null) {
            PublicUserInfo.DataHashBean.SysmGzuserBean user = info.getDataHash().getSysmGzuser();
            infoName.setText(user.getGzuser_xm());
            // The phone is shown through SystemUtils.hidePhoneNum, not in full.
            infoPhone.setText(SystemUtils.hidePhoneNum(user.getGzuser_phone()));
            String zjhm = user.getGzuser_zjhm();
            // Keeps the first and last characters and replaces the rest with '*', so "ABCDEF"
            // becomes "A****F". Blank values and values of length 2 or less are shown unchanged.
            if (!StringUtil.isBlank(zjhm) && zjhm.length() > 2) {
                // new char[n] is filled with '\0', so replacing '\0' with '*' yields n asterisks.
                zjhm = zjhm.charAt(0) + new String(new char[zjhm.length() - 2]).replace('\0', '*') + zjhm.charAt(zjhm.length() - 1);
            }
            infoZjhm.setText(zjhm);
        }
        infoPassword.setOnClickListener(this);
        infoBindPhone.setOnClickListener(this);
        infoPhoneSs.setOnClickListener(this);
        infoZjhmSs.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id; all four rows share this one listener.
        switch (v.getId()) {
            case R.id.info_password:
                startActivity(new Intent(this, PublicUserChangePasswordActivity.class));
                break;
            case R.id.info_bind_phone:
                startActivity(new Intent(this, BindPhoneActivity.class));
                break;
            case R.id.info_phone_ss:
                startActivity(new Intent(this, PhoneChangeFromSsActivity.class));
                break;
            case R.id.info_zjhm_ss:
                startActivity(new Intent(this, ZjhmChangeFromSsActivity.class));
                break;
        }
    }
}
