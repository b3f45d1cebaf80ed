/*
 * Walks a new user through PublicRegisterActivity, opened from the login screen's register link.
 * The user scans an ID card, picks a community, requests a texted code, types passwords and
 * submits. Checks cover the filled fields, the server's users table after success, client-side
 * refusals, a wrong code, an ID number already registered, and the code countdown surviving pause
 * and resume. openFromLogin stores the controller so a test can drive the same activity's
 * lifecycle later. fill returns the code the server holds for the phone, which tests type in as is
 * or changed.
 */
package com.dw.dwssp.activity;

import static com.dw.dwssp.activity.Hand.field;
import static com.dw.dwssp.activity.Hand.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.dw.dwssp.JobSupport;
import com.dw.dwssp.R;
import com.dw.dwssp.login.LoginActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** A3: register with a scanned ID card, a village and a texted code, then log in. */
public class RegisterJobTest extends JobSupport {
    /**
     * Key=value lines passed to Hand.shootIdCard as the scanned card. The appeal test swaps in
     * another ID number with String.replace and keeps every other line.
     */
    private static final String CARD = "name=王五\nidNumber=330101199203033456\ngender=男\naddress=城东区湖滨路9号\n";

    /**
     * Set by openFromLogin. The countdown test uses it to pause and resume the same activity.
     */
    private ActivityController<PublicRegisterActivity> controller;

    private PublicRegisterActivity openFromLogin() {
        // Starts from LoginActivity so the register screen gets the exact intent the register link
        // builds.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.login_register).performClick();
        controller = Robolectric.buildActivity(PublicRegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        return controller.get();
    }

    /** Scans the card, picks 湖滨社区, has a code texted to the phone and types the passwords; answers the code. */
    private String fill(PublicRegisterActivity reg, String card, String phone) throws Exception {
        Hand.shootIdCard(reg, R.id.idCardImg, card);
        Hand.pickStruct(reg, "湖滨社区");
        field(reg, R.id.lxfs).setValue(phone);
        Button codeButton = (Button) reg.findViewById(R.id.get_verification_code);
        codeButton.performClick();
        // Waiting until the button disables lets the code request finish before the server's code
        // for the phone is read.
        waitFor("the code", () -> !codeButton.isEnabled());
        field(reg, R.id.pwd).setValue("abc123");
        field(reg, R.id.newpwd).setValue("abc123");
        return server.lastCode(phone);
    }

    @Test
    public void theCodeCountdownGoesOnWhenTheScreenComesBack() throws Exception {
        PublicRegisterActivity reg = openFromLogin();
        fill(reg, CARD, "13900000006");
        // Pausing and resuming mid-countdown must not stop the timer. After 61 seconds of idled
        // main-looper time, the button reads 重新获取 and is enabled again.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Button codeButton = reg.findViewById(R.id.get_verification_code);
        assertEquals("重新获取", codeButton.getText().toString());
        assertTrue(codeButton.isEnabled());
    }

    /**
     * Counts the rows in the server's users table, to show that a refused registration adds none.
     */
    private int users() {
        return server.table("users").size();
    }

    @Test
    public void registersWithTheScannedCardAndLogsIn() throws Exception {
        PublicRegisterActivity reg = openFromLogin();
        String code = fill(reg, CARD, "13900000009");
        assertEquals("王五", field(reg, R.id.name).getValue());
        assertEquals("男", field(reg, R.id.xb).getValue());
        assertEquals("330101199203033456", field(reg, R.id.idNumGet).getValue());
        // The struct field shows the picked community's full region path, not just 湖滨社区.
        assertEquals("城东区东湖街道湖滨社区", field(reg, R.id.structSelect).getValue());
        // While the countdown runs, the button text is a number of seconds followed by 秒后可重发.
        assertTrue(((Button) reg.findViewById(R.id.get_verification_code)).getText().toString().matches("\\d+秒后可重发"));

        field(reg, R.id.code).setValue(code);
        reg.findViewById(R.id.submit_btn).performClick();
        // Submission is asynchronous, so the activity finishing marks the end of a successful
        // registration.
        waitFor("the registration", reg::isFinishing);

        assertEquals("注册成功", toast());
        JsonObject user = null;
        // Finds the new row by phone. If none matches, user stays null and the next line fails
        // with a NullPointerException.
        for (JsonElement u : server.table("users")) {
            if (u.getAsJsonObject().get("gzuser_phone").getAsString().equals("13900000009")) user = u.getAsJsonObject();
        }
        assertEquals("330101199203033456", user.get("gzuser_zjhm").getAsString());
        JsonObject kz = user.getAsJsonObject("sysmGzuserkz");
        assertEquals("111", kz.get("gzuserkz_structid").getAsString());
        // The card's 男 is stored as 1 and the card's address as gzuserkz_hjdz. The uploaded card
        // picture's path is stored under gzuserkz_parameters with an upload/ prefix.
        assertEquals("1", kz.get("gzuserkz_xb").getAsString());
        assertEquals("城东区湖滨路9号", kz.get("gzuserkz_hjdz").getAsString());
        assertTrue(kz.get("gzuserkz_parameters").getAsString().startsWith("upload/"));
        // The new phone and password must log in and lead to PublicMainActivity.
        LoginActivity login = logIn("13900000009", "abc123");
        assertEquals(PublicMainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusesMissingFieldsAndABadPhoneBeforeSending() throws Exception {
        PublicRegisterActivity reg = openFromLogin();
        // The card name is checked first, so submitting an empty form gives the scan prompt.
        reg.findViewById(R.id.submit_btn).performClick();
        assertEquals("请扫描身份证获取用户姓名", toast());
        // A 7-digit phone is rejected before any code request, so the server holds no code for it.
        field(reg, R.id.lxfs).setValue("1380000");
        reg.findViewById(R.id.get_verification_code).performClick();
        assertEquals("请输入正确的联系方式", toast());
        assertNull(server.lastCode("1380000"));

        Hand.shootIdCard(reg, R.id.idCardImg, CARD);
        reg.findViewById(R.id.submit_btn).performClick();
        assertEquals("请选择现居社区/村", toast());
        Hand.pickStruct(reg, "湖滨社区");
        field(reg, R.id.pwd).setValue("abc123");
        field(reg, R.id.newpwd).setValue("abc124");
        // Mismatched passwords are caught once the card and community are present.
        reg.findViewById(R.id.submit_btn).performClick();
        assertEquals("输入密码不一致", toast());
        field(reg, R.id.newpwd).setValue("abc123");
        // Everything else is filled, but the phone is still 1380000. The submit check rejects the
        // phone, and the screen stays open.
        field(reg, R.id.code).setValue("123456");
        reg.findViewById(R.id.submit_btn).performClick();
        assertEquals("请输入正确的联系方式", toast());
        assertFalse(reg.isFinishing());
    }

    @Test
    public void aWrongCodeIsRefusedByTheServer() throws Exception {
        PublicRegisterActivity reg = openFromLogin();
        String code = fill(reg, CARD, "13900000008");
        int before = users();
        // Adds 1 modulo 1000000 and pads to six digits. The typed code then always differs from
        // the real one but keeps its format; for example, 999999 becomes 000000.
        field(reg, R.id.code).setValue(String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        reg.findViewById(R.id.submit_btn).performClick();
        // The refusal arrives asynchronously as a toast. The activity stays open and no user is
        // added.
        waitFor("the refusal", () -> "验证码错误".equals(toast()));
        assertFalse(reg.isFinishing());
        assertEquals(before, users());
    }

    @Test
    public void anIdAlreadyRegisteredLeadsToTheIdentityAppeal() throws Exception {
        PublicRegisterActivity reg = openFromLogin();
        // Changes only the ID number, so the server answers with the already-registered message
        // instead of creating a user.
        String code = fill(reg, CARD.replace("330101199203033456", "330101199001011234"), "13900000007");
        int before = users();
        field(reg, R.id.code).setValue(code);
        reg.findViewById(R.id.submit_btn).performClick();

        // Hand.answerDialog presses 申诉 and returns the dialog's message. The appeal starts
        // SfrzSsActivity, and the users table stays the same size.
        assertEquals("该身份证号已注册，如非本人操作请申诉", Hand.answerDialog("申诉"));
        Intent appeal = shadowOf(reg).getNextStartedActivity();
        assertEquals(SfrzSsActivity.class.getName(), appeal.getComponent().getClassName());
        assertEquals(before, users());
        SfrzSsActivity ss = Robolectric.buildActivity(SfrzSsActivity.class, appeal).setup().get();
        // The appeal screen is built from the captured intent. Backing out of the camera on the
        // ID-front picture must close the progress dialog, as the assertion message states.
        assertFalse("backing out of the camera closes the progress dialog", Hand.cancelCamera(ss, R.id.sfzzmPic));
    }
}
