/*
 * Tests the password change screen reached from personal info. open logs in, clicks the info
 * screen's password entry and builds the change screen from the intent that click started. type
 * fills both fields, clicks the button and idles the main looper. On success a toast shows, the
 * login screen starts and the new password logs in; on a wrong old password a toast refuses,
 * nothing starts and the stored password stays the same.
 */
package com.dw.dwssp.activity;

import static com.dw.dwssp.activity.Hand.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.dw.dwssp.JobSupport;
import com.dw.dwssp.R;
import com.dw.dwssp.login.LoginActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A18b: change the password from personal info, then log in again with the new one. */
public class PasswordChangeJobTest extends JobSupport {

    private PublicUserChangePasswordActivity open(String phone, String password) {
        // Hand.logIn removes the main screen from the started-activity queue, so the info screen's
        // next started activity is the one its click opened.
        Hand.logIn(phone, password);
        PublicInfoActivity info = Robolectric.setupActivity(PublicInfoActivity.class);
        info.findViewById(R.id.info_password).performClick();
        return Robolectric.buildActivity(PublicUserChangePasswordActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
    }

    private static void type(PublicUserChangePasswordActivity change, String oldPassword, String newPassword) {
        ((EditText) change.findViewById(R.id.change_oldPassWord)).setText(oldPassword);
        ((EditText) change.findViewById(R.id.change_newPassWord)).setText(newPassword);
        change.findViewById(R.id.change_btn).performClick();
        // lets the debounced button (a static flag in ButterKnife) take clicks again
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans the server's users table for the row with this phone and returns its nested stored
     * password, or null when no row has it.
     */
    private String passwordOf(String phone) {
        for (JsonElement u : server.table("users")) {
            if (u.getAsJsonObject().get("gzuser_phone").getAsString().equals(phone)) {
                return u.getAsJsonObject().getAsJsonObject("sysmGzuserkz").get("gzuserkz_pwd").getAsString();
            }
        }
        return null;
    }

    @Test
    public void changesThePasswordThenLogsInWithTheNewOne() {
        PublicUserChangePasswordActivity change = open("13800000001", "123456");
        type(change, "123456", "112233");
        // The request is asynchronous: a started activity appears only once the server answers,
        // and peek waits for it without taking it off the queue.
        waitFor("the change", () -> shadowOf(change).peekNextStartedActivity() != null);

        assertEquals("密码修改成功，请重新登录", toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        LoginActivity login = logIn("13800000001", "112233");
        assertEquals(PublicMainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusesAWrongOldPassword() {
        PublicUserChangePasswordActivity change = open("13800000002", "654321");
        type(change, "111111", "222222");

        // No wait is used: the refusal toast must already show once type has idled the main
        // looper.
        assertEquals("用户密码不正确", toast());
        assertNull(shadowOf(change).getNextStartedActivity());
        assertEquals("654321", passwordOf("13800000002"));
    }
}
