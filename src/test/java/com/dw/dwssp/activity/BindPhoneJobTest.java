/*
 * Changes the account's phone number through the personal info screen. askCode logs in, opens the
 * bind screen, types the new number and waits for the code button's countdown. One test submits
 * the code the server recorded and logs in again with the new number and the old password. The
 * other test submits a wrong code and checks that nothing changed.
 */
package com.dw.dwssp.activity;

import static com.dw.dwssp.activity.Hand.field;
import static com.dw.dwssp.activity.Hand.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import com.dw.dwssp.JobSupport;
import com.dw.dwssp.R;
import com.dw.dwssp.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A18a: change the phone number with a texted code, then log in again with the new number. */
public class BindPhoneJobTest extends JobSupport {

    /** Logs in, opens 手机号更换 from personal info, types the new number and has a code texted to it. */
    private BindPhoneActivity askCode(String phone, String password, String newPhone) {
        Hand.logIn(phone, password);
        PublicInfoActivity info = Robolectric.setupActivity(PublicInfoActivity.class);
        info.findViewById(R.id.info_bind_phone).performClick();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        field(bind, R.id.xsjh).setValue(newPhone);
        Button codeButton = (Button) bind.findViewById(R.id.get_verification_xcode);
        codeButton.performClick();
        waitFor("the code", () -> !codeButton.isEnabled());
        assertTrue(codeButton.getText().toString().matches("\\d+秒"));
        return bind;
    }

    @Test
    public void changesThePhoneThenLogsInWithIt() {
        BindPhoneActivity bind = askCode("13800000001", "123456", "13900000031");
        // The code the server last recorded for the new number.
        field(bind, R.id.xsjh_code).setValue(server.lastCode("13900000031"));
        bind.findViewById(R.id.submit_btn).performClick();
        // peek leaves the intent queued, so it can still be taken below.
        waitFor("the change", () -> shadowOf(bind).peekNextStartedActivity() != null);

        assertEquals("手机号更换成功，请重新登录", toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        // The password is unchanged; only the number moved.
        LoginActivity login = logIn("13900000031", "123456");
        assertEquals(PublicMainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongCodeIsRefusedByTheServer() {
        BindPhoneActivity bind = askCode("13800000002", "654321", "13900000032");
        String code = server.lastCode("13900000032");
        // One more than the real code, wrapped to six digits, so it cannot match.
        field(bind, R.id.xsjh_code).setValue(String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        bind.findViewById(R.id.submit_btn).performClick();
        waitFor("the refusal", () -> "验证码错误".equals(toast()));

        assertNull(shadowOf(bind).getNextStartedActivity());
        // The second user row is the logged-in account, and its number is still the old one.
        assertEquals("13800000002", server.table("users").get(1).getAsJsonObject().get("gzuser_phone").getAsString());
    }
}
