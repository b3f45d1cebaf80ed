/*
 * Drives the login screen end to end against the `server` of `JobSupport`: it fills the phone and
 * password fields, clicks the login button and checks which activity starts next and what lands in
 * shared preferences. The helpers build on each other: `fill` sets up a `LoginActivity`,
 * `openMainScreen` follows the intent that `logIn` leaves behind into `PublicMainActivity` and
 * waits for the news list, and `savedLogin` reads the stored login bean back. The kick-out test
 * posts a second login straight to the server's login URL, then pauses and resumes the open main
 * screen and expects it to close and lead back to login.
 */
package com.dw.dwssp.login;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dw.dwssp.JobSupport;
import com.dw.dwssp.R;
import com.dw.dwssp.activity.PublicMainActivity;
import com.dw.dwssp.bean.PublicUserInfo;
import com.dw.dwssp.utils.Constants;
import com.evrenex.sylibrary.utils.SPutil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class LoginJobTest extends JobSupport {

    @Test
    public void logsInAndOpensTheMainScreen() {
        LoginActivity login = logIn("13800000001", "123456");

        // `getNextStartedActivity` takes the recorded intent off the queue, so the login must have
        // started exactly the main screen.
        assertEquals(PublicMainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        PublicUserInfo saved = savedLogin();
        // The saved bean's user id "1001" is the key the socket tests also use with
        // `server.socketCount` and `server.push`.
        assertEquals("1001", saved.getDataHash().getSysmGzuser().getGzuserid());
        // Password and login flag go into the "LOGIN_RESULT" preferences, while the account sits
        // in a separate "userInfo" file opened in mode 0.
        assertEquals("123456", new SPutil<>("LOGIN_RESULT", login).getString(SPutil.password, null));
        assertTrue(new SPutil<>("LOGIN_RESULT", login).getBoolean(SPutil.isLogin));
        assertEquals("13800000001", login.getSharedPreferences("userInfo", 0).getString("account", null));
    }

    @Test
    public void theSessionTokenStaysOutOfTheLog() {
        openMainScreen();

        String token = savedLogin().getObject();
        // With an empty token `contains` would match every log line, so this check keeps the next
        // assertion meaningful.
        assertFalse(token.isEmpty());
        // `ShadowLog` holds every `android.util.Log` call of the test, which covers login plus the
        // main screen's startup.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains(token)));
    }

    @Test
    public void aRefusedLoginShowsTheServersMessageAndStays() {
        LoginActivity login = fill("13800000001", "000000");
        login.findViewById(R.id.login_btn).performClick();
        // The refusal comes back from the server asynchronously, so `waitFor` polls for the toast
        // instead of asserting at once.
        waitFor("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(login.isFinishing());
        // A refused login must neither start another screen nor store a login bean.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(savedLogin());
    }

    @Test
    public void anEmptyFieldSaysWhatIsMissingAndSendsNothing() {
        // With the phone blank the check fails before any request, so the toast is there without
        // waiting.
        LoginActivity login = fill("", "123456");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.login_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_password)).setText("");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Exactly two toasts means one per click, with nothing else, such as a server reply, shown
        // in between.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(savedLogin());
    }

    @Test
    public void aSessionEndedElsewhereBringsBackTheLoginScreen() throws Exception {
        ActivityController<PublicMainActivity> first = openMainScreen();
        logInElsewhere("13800000001", "123456");
        // The pause and resume cycle gives the main screen a lifecycle pass after the second
        // login, and the test expects the kick-out from it.
        first.pause().resume();

        waitFor("the kick-out", () -> first.get().isFinishing());
        Intent next = shadowOf(first.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // `FLAG_ACTIVITY_CLEAR_TASK` must be set so the back stack holding the main screen is
        // cleared.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("您的账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
        assertNull(savedLogin());
        // The first screen is torn down fully before a new login, so two main screens never run at
        // once.
        first.pause().stop().destroy();

        // `ActivityController` is closed by the try block, and a fresh login after the kick-out
        // must give a screen that stays open.
        try (ActivityController<PublicMainActivity> again = openMainScreen()) {
            assertFalse(again.get().isFinishing());
        }
    }

    /** Logs in and waits until the main screen shows the news. */
    private static ActivityController<PublicMainActivity> openMainScreen() {
        // The intent the login started is reused, so the main screen gets the same extras the app
        // gives it.
        Intent main = shadowOf(logIn("13800000001", "123456")).getNextStartedActivity();
        ActivityController<PublicMainActivity> controller = Robolectric.buildActivity(PublicMainActivity.class, main).setup();
        RecyclerView news = controller.get().findViewById(R.id.news);
        // The adapter can be null until the screen sets it, so the null check comes before the row
        // count.
        waitFor("the news", () -> news.getAdapter() != null && news.getAdapter().getItemCount() > 0);
        return controller;
    }

    private static LoginActivity fill(String phone, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        return login;
    }

    private static PublicUserInfo savedLogin() {
        // Reads through the application context, so it still works after the activity has
        // finished; the tests expect null when nothing is stored.
        return new SPutil<PublicUserInfo>("LOGIN_RESULT", RuntimeEnvironment.getApplication()).getBean("LOGIN_RESULT", PublicUserInfo.class);
    }

    /** The same user logs in on another phone, which ends the session here. */
    private static void logInElsewhere(String phone, String password) throws Exception {
        // This is a plain `HttpURLConnection` outside the app, acting as the second device against
        // the same base URL plus `Constants.LOGIN`.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + Constants.LOGIN).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // The values are spliced into the JSON as they are, so they must contain no quotes or
            // backslashes, as the digit strings passed here do not.
            out.write(("{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}").getBytes(UTF_8));
        }
        // `getResponseCode` sends the body and waits for the reply, so the second login is
        // complete before the test resumes the screen.
        assertEquals(200, c.getResponseCode());
    }
}
