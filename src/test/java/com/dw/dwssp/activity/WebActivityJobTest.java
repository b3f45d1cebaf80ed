/*
 * Tests WebActivity. The home tab's "my reports" shortcut opens it with the event-list address
 * carrying the logged-in user's phone number. The back button and the back key step through the
 * WebView history before the activity finishes. Keys other than back return false from onKeyDown,
 * both here and in WordWebActivity. The last two tests build the activity directly from an intent
 * with a "url" extra, without logging in.
 */
package com.dw.dwssp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.dw.dwssp.JobSupport;
import com.dw.dwssp.R;
import com.dw.dwssp.login.LoginActivity;
import com.evrenex.sylibrary.AppStatusManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

/** The web screen: "my reports" from the home tab, and back through the page history. */
public class WebActivityJobTest extends JobSupport {

    @Test
    public void myReportsOpensTheEventListWithTheUsersPhone() {
        LoginActivity login = logIn("13800000001", "123456");
        PublicMainActivity main = Robolectric.buildActivity(PublicMainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();

        // wdssp is the home tab's "my reports" shortcut.
        main.findViewById(R.id.wdssp).performClick();

        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("https://cp.example/tel.html#/eventlist?lxfs=13800000001",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void backStepsThroughThePagesBeforeClosing() {
        // Sets the shared app status to normal before building the activity directly, without the
        // login the first test goes through.
        AppStatusManager.getInstance().setAppStatus(AppStatusManager.STATUS_NORMAL);
        String list = "https://cp.example/tel.html#/eventlist?lxfs=13800000001";
        String detail = "https://cp.example/tel.html#/eventdetail?eventid=2001";
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", list)).setup().get();
        WebView webView = web.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(webView);
        // Robolectric's WebView keeps a back history only through pushEntryToHistory, so each
        // visited page is pushed by hand.
        page.pushEntryToHistory(list);
        // true means the client handles the address itself; the next assertion shows it loads the
        // address into the same WebView.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(webView, detail));
        page.pushEntryToHistory(detail);
        assertEquals(detail, page.getLastLoadedUrl());

        // With two entries in the history, the back button goes back to the list, and the activity
        // stays open.
        web.findViewById(R.id.back).performClick();
        assertEquals(list, webView.getUrl());
        assertFalse(web.isFinishing());

        // Only one page is left now, so the back key finishes the activity.
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
    }

    @Test
    public void otherKeysThanBackAreLeftToTheirDefaultHandling() {
        AppStatusManager.getInstance().setAppStatus(AppStatusManager.STATUS_NORMAL);
        Intent intent = new Intent().putExtra("url", "https://cp.example/tel.html");
        KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        // false from onKeyDown means the key was not consumed, so the default handling applies.
        assertFalse(Robolectric.buildActivity(WebActivity.class, intent).setup().get().onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume));
        assertFalse(Robolectric.buildActivity(WordWebActivity.class, intent).setup().get().onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume));
    }
}
