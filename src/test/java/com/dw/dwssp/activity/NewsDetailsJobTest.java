/*
 * Tests the news details screen against the test server from JobSupport. Each test logs in, opens
 * the screen for a news id and waits until the rendered page is in the WebView. Page text comes
 * from the shadow WebView's last loadDataWithBaseURL or loadData call. Likes are checked on the
 * counter and in the server's likes table, and comments are sent by pressing Enter in the comment
 * box.
 */
package com.dw.dwssp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.dwssp.JobSupport;
import com.dw.dwssp.R;
import com.dw.dwssp.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** A8: a news item with its counts and comments from the stand-in; like, unlike and comment. */
public class NewsDetailsJobTest extends JobSupport {

    /**
     * Posting a like or comment needs a logged-in user, and the comment list shows this account's
     * name before the text.
     */
    @Before
    public void logInFirst() {
        logIn("13800000001", "123456");
    }

    private NewsDetailsActivity open(String newsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class)
                .putExtra("newsId", newsId).putExtra("title", "通知公告");
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
        // The page counts as rendered once it holds the all-comments heading "全部留言".
        waitFor("the news item", () -> page(details).contains("全部留言"));
        return details;
    }

    /** The page as the WebView shows it: loadData's text is a URL, which ends at its first '#'. */
    private static String page(NewsDetailsActivity details) {
        ShadowWebView web = shadowOf((WebView) details.findViewById(R.id.webView));
        // Prefers the loadDataWithBaseURL call, falls back to loadData, and returns "" when
        // neither has happened yet, so waits keep polling instead of failing on null.
        if (web.getLastLoadDataWithBaseURL() != null) {
            return web.getLastLoadDataWithBaseURL().data;
        }
        return web.getLastLoadData() == null ? "" : web.getLastLoadData().data.split("#")[0];
    }

    private static void pressEnter(EditText edit) {
        // Dispatches a full press, down then up, the same pair a keyboard sends.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    private static boolean stored(String table, String field) {
        // Matches by substring on the table's JSON text, so a hit anywhere in any row counts;
        // callers pass a quoted key and value to keep the match narrow.
        return server.table(table).toString().contains(field);
    }

    @Test
    public void likesUnlikesAndComments() {
        NewsDetailsActivity details = open("1101");
        assertTrue(page(details).contains("春节期间垃圾清运时间调整为每日早六点至晚八点。"));
        TextView like = details.findViewById(R.id.dianzan);
        // Item 1101 starts at 0 likes. One click must raise the count to 1 and store a like
        // targeting 1101, and a second click must undo both.
        assertEquals("0", like.getText().toString());

        like.performClick();
        waitFor("the like", () -> like.getText().toString().equals("1"));
        assertTrue(stored("likes", "\"targetid\":\"1101\""));
        like.performClick();
        waitFor("the unlike", () -> like.getText().toString().equals("0"));
        assertFalse(stored("likes", "\"targetid\":\"1101\""));

        EditText edit = details.findViewById(R.id.commentEdit);
        edit.setText("清运时间很合理");
        pressEnter(edit);
        waitFor("the comment in the list", () -> page(details).contains("张三：清运时间很合理"));
        assertTrue(stored("newscomments", "\"newscomment_newsid\":\"1101\""));
        // After posting, the comment counter reads 1, the heading shows the count (1) and the box
        // is cleared.
        assertEquals("1", ((TextView) details.findViewById(R.id.pinglunBtn)).getText().toString());
        assertTrue(page(details).contains("全部留言(1)"));
        assertEquals("", edit.getText().toString());
    }

    @Test
    public void anEmptyCommentIsRefused() {
        NewsDetailsActivity details = open("1102");
        EditText edit = details.findViewById(R.id.commentEdit);
        // Whitespace-only text counts as empty: the screen must refuse it with a toast and store
        // nothing for item 1102.
        edit.setText("   ");
        pressEnter(edit);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertFalse(stored("newscomments", "\"newscomment_newsid\":\"1102\""));
    }

    @Test
    public void aCommentIsPostedWhileTheItemHasNotLoaded() {
        // The base URL points at localhost port 1 only while the screen is created, so its first
        // item request does not reach the test server. Restoring it afterwards lets the comment
        // post and the refreshed list come from the server.
        Constants.constant = "http://localhost:1/";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class).putExtra("newsId", "1101");
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
        Constants.constant = server.baseUrl();
        EditText edit = details.findViewById(R.id.commentEdit);
        edit.setText("清运时间很合理");
        pressEnter(edit);
        waitFor("the comment in the list", () -> page(details).contains("张三：清运时间很合理"));
    }
}
