package com.dw.dwssp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.dw.dwssp.login.LoginActivity;
import com.dw.dwssp.server.StubServer;
import com.dw.dwssp.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.util.ReflectionHelpers;
import org.xutils.x;

import butterknife.internal.DebouncingOnClickListener;

import java.util.function.BooleanSupplier;

/** Runs the app against a fresh server stand-in per test, and waits for its replies. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class JobSupport {
    /**
     * Static so that static helpers such as logIn and the tests' own helpers can reach it. A new
     * server replaces it before every test.
     */
    protected static StubServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Before
    public void startServer() {
        // Port 0 takes any free port. The URL constants are then pointed at it so that every
        // request the app builds goes to this server.
        server = StubServer.start(0);
        Constants.constant = server.baseUrl();
        Constants.FILES_PATH = server.baseUrl() + "files/";
        // Sets xUtils' static application field to this test's Application.
        ReflectionHelpers.setStaticField(x.Ext.class, "app", RuntimeEnvironment.getApplication());
        // ButterKnife takes one click at a time until the main looper runs; a test's last click may leave it closed
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Lets the main looper run until the condition holds (the app's requests answer on their own threads). */
    public static void waitFor(String what, BooleanSupplier done) {
        // Twenty seconds of wall time, after which the test fails naming what it waited for.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Runs the posted main-looper work, then sleeps briefly so that request threads can
            // post more before the condition is checked again.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in through the launcher as the user would; answers the screen it opened. */
    public static LoginActivity logIn(String phone, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        // The login screen finishing is what marks its reply as handled.
        waitFor("the login reply", login::isFinishing);
        return login;
    }
}
