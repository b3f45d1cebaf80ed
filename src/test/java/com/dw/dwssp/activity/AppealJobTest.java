/*
 * Drives the account appeal screen opened from the login screen and checks what reaches the test
 * server. openFromLogin follows the login screen's appeal button to the appeal activity. fill
 * shoots both ID-card sides, types a phone, asks for a code, waits for the button's countdown, and
 * then returns the code the server recorded for that phone. The tests cover a full submission, the
 * order of the form's refusals, backing out of the camera, and a code the server rejects.
 */
package com.dw.dwssp.activity;

import static com.dw.dwssp.activity.Hand.field;
import static com.dw.dwssp.activity.Hand.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import com.dw.dwssp.JobSupport;
import com.dw.dwssp.R;
import com.dw.dwssp.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A17a: the account appeal from the login screen, with both ID-card sides and a texted code. */
public class AppealJobTest extends JobSupport {
    /**
     * Card text for the front side, written as key=value lines; the first test expects the name
     * and number fields to be filled from it, while the back side gets an empty text.
     */
    private static final String CARD = "name=张三\nidNumber=330101199001011234\n";

    private AccountSsActivity openFromLogin() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.login_ss).performClick();
        // Robolectric records a started activity instead of launching it, so the recorded intent
        // is built into the screen here.
        return Robolectric.buildActivity(AccountSsActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** Both sides shot and uploaded, the phone typed and a code texted to it; answers the code. */
    private String fill(AccountSsActivity ss, String phone) throws Exception {
        Hand.shootIdCard(ss, R.id.sfzzmPic, CARD);
        Hand.shootIdCard(ss, R.id.sfzsmPic, "");
        field(ss, R.id.xsjh).setValue(phone);
        Button codeButton = (Button) ss.findViewById(R.id.get_verification_xcode);
        codeButton.performClick();
        // The request answers on its own thread; waitFor keeps the main looper running until the
        // button disables itself for the countdown.
        waitFor("the code", () -> !codeButton.isEnabled());
        assertTrue(codeButton.getText().toString().matches("\\d+秒"));
        field(ss, R.id.gzuserappeal_ms).setValue("手机号已停用");
        return server.lastCode(phone);
    }

    @Test
    public void postsTheAppealAndGoesBackToLogIn() throws Exception {
        AccountSsActivity ss = openFromLogin();
        String code = fill(ss, "13900000021");
        assertEquals("张三", field(ss, R.id.xm).getValue());
        assertEquals("330101199001011234", field(ss, R.id.sfzhm).getValue());
        field(ss, R.id.xsjh_code).setValue(code);
        ss.findViewById(R.id.submit_btn).performClick();

        assertEquals("申诉已提交，请等待审核", Hand.answerDialog("确认"));
        assertEquals(LoginActivity.class.getName(), shadowOf(ss).getNextStartedActivity().getComponent().getClassName());
        // The first row of the appeals table, which this test expects to be the one it just
        // posted.
        JsonObject appeal = server.table("appeals").get(0).getAsJsonObject();
        // Appeals sent from this screen carry type 2; those sent from personal info carry 3.
        assertEquals(2, appeal.get("gzuserappeal_sslx").getAsInt());
        assertEquals("张三", appeal.get("gzuserappeal_xm").getAsString());
        assertEquals("13900000021", appeal.get("gzuserappeal_phone").getAsString());
        assertTrue(appeal.get("gzuserappeal_zmphoto").getAsString().startsWith("upload/"));
        assertTrue(appeal.get("gzuserappeal_fmphoto").getAsString().startsWith("upload/"));
        // Each side gets its own upload path, which shows that the two photos were uploaded
        // separately.
        assertNotEquals(appeal.get("gzuserappeal_zmphoto"), appeal.get("gzuserappeal_fmphoto"));
    }

    @Test
    public void refusesMissingPhotosAndFieldsBeforeSending() throws Exception {
        AccountSsActivity ss = openFromLogin();
        // Counted first so that the last line can show none of the refusals posted anything.
        int before = server.table("appeals").size();
        ss.findViewById(R.id.submit_btn).performClick();
        assertEquals("上传身份证人像面", toast());
        Hand.shootIdCard(ss, R.id.sfzzmPic, CARD);
        ss.findViewById(R.id.submit_btn).performClick();
        assertEquals("上传身份证国徽面", toast());
        Hand.shootIdCard(ss, R.id.sfzsmPic, "");
        ss.findViewById(R.id.submit_btn).performClick();
        assertEquals("请输入手机号", toast());
        field(ss, R.id.xsjh).setValue("1390000");
        // A seven-digit number is refused when the code is requested, and no code reaches the
        // server.
        ss.findViewById(R.id.get_verification_xcode).performClick();
        assertEquals("请输入正确的手机号码", toast());
        assertNull(server.lastCode("1390000"));
        field(ss, R.id.xsjh).setValue("13900000022");
        ss.findViewById(R.id.submit_btn).performClick();
        assertEquals("请输入验证码", toast());
        assertEquals(before, server.table("appeals").size());
    }

    @Test
    public void backingOutOfTheCameraClosesTheProgressDialog() {
        AccountSsActivity ss = openFromLogin();
        assertFalse(Hand.cancelCamera(ss, R.id.sfzzmPic));
        assertFalse(Hand.cancelCamera(ss, R.id.sfzsmPic));
    }

    @Test
    public void aWrongCodeIsRefusedByTheServer() throws Exception {
        AccountSsActivity ss = openFromLogin();
        String code = fill(ss, "13900000023");
        int before = server.table("appeals").size();
        // Adds one and keeps six digits, so the result always differs from the real code: "012345"
        // becomes "012346" and "999999" wraps to "000000".
        field(ss, R.id.xsjh_code).setValue(String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        ss.findViewById(R.id.submit_btn).performClick();
        // The refusal arrives as a toast after the server's reply, so it is polled for rather than
        // read at once.
        waitFor("the refusal", () -> "验证码错误".equals(toast()));
        assertEquals(before, server.table("appeals").size());
    }
}
