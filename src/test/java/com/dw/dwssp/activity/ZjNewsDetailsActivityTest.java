/*
 * Tests ZjNewsDetailsActivity, the event detail screen, and provides static helpers that other
 * test classes import. open starts the screen with an event id, the title "随手拍" and a type, then
 * waits for the event data. text, comments and tap read a view's text, count the comment rows, and
 * click a view inside an adapter-built grid cell. The tests cover likes, comments, paged comments,
 * unliking, media and tag intents, the result counts handed back on finish, and a grid event's
 * timeline.
 */
package com.dw.dwssp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static java.nio.charset.StandardCharsets.UTF_8;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.dw.dwssp.JobSupport;
import com.dw.dwssp.R;
import com.dw.dwssp.bean.PublicUserInfo;
import com.dw.dwssp.recodeVideo.VideoPlayActivity;
import com.dw.dwssp.utils.Constants;
import com.evrenex.sylibrary.utils.SPutil;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

public class ZjNewsDetailsActivityTest extends JobSupport {

    /**
     * eventlx selects the kind of event. The tests use 9 for reports and 1 for grid events, and a
     * tag opened from a type-1 event carries the title "网格服务" instead of the passed title.
     */
    static ZjNewsDetailsActivity open(String eventid, int eventlx) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZjNewsDetailsActivity.class)
                .putExtra("eventid", eventid).putExtra("title", "随手拍").putExtra("eventlx", eventlx);
        ZjNewsDetailsActivity a = Robolectric.buildActivity(ZjNewsDetailsActivity.class, intent).setup().get();
        waitFor("the event", () -> a.data != null);
        return a;
    }

    /**
     * Casts to TextView, so the id must name a TextView or a subclass such as EditText.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int comments(Activity a) {
        return ((ListView) a.findViewById(R.id.commentListView)).getAdapter().getCount();
    }

    /**
     * Builds the cell with no convertView and clicks the child with viewId. It returns the next
     * intent started from anywhere in the application, or null.
     */
    static Intent tap(GridView grid, int position, int viewId) {
        grid.getAdapter().getView(position, null, grid).findViewById(viewId).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void likesAndCommentsAndReturnsTheNewCounts() {
        logIn("13800000001", "123456");
        ZjNewsDetailsActivity a = open("2002", 9);
        assertEquals("事件编号：SSP20240305002", text(a, R.id.bianhao));
        assertEquals("0", text(a, R.id.dianzan));

        a.findViewById(R.id.dianzan).performClick();
        waitFor("the like", () -> "1".equals(text(a, R.id.dianzan)));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.commentEdit)).setText("已经报修了");
        a.findViewById(R.id.comfrim).performClick();
        waitFor("the comment", () -> comments(a) == 1);
        assertEquals("全部评论（1）", text(a, R.id.allCommentNum));
        // The input box is cleared once the comment is posted.
        assertEquals("", text(a, R.id.commentEdit));
        View row = ((ListView) a.findViewById(R.id.commentListView)).getAdapter().getView(0, null, null);
        assertEquals("张*：", ((TextView) row.findViewById(R.id.nickname)).getText().toString());
        assertEquals("已经报修了", ((TextView) row.findViewById(R.id.commentContent)).getText().toString());

        a.finish();
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(1, result.getIntExtra("dzsl", 0));
        assertEquals(1, result.getIntExtra("plsl", 0));
        // Here the like flag is a boolean, true because the test liked event 2002.
        assertTrue(result.getBooleanExtra("sfdz", false));
    }

    @Test
    public void aCommentIsPostedWhileTheEventHasNotLoaded() {
        logIn("13800000001", "123456");
        // As in the 8890 test, the event load is made to fail at port 1. The address is then
        // restored, so the comment post alone succeeds and the list shows it.
        Constants.constant = "http://localhost:1/";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZjNewsDetailsActivity.class).putExtra("eventid", "2002");
        ZjNewsDetailsActivity a = Robolectric.buildActivity(ZjNewsDetailsActivity.class, intent).setup().get();
        Constants.constant = server.baseUrl();
        ((EditText) a.findViewById(R.id.commentEdit)).setText("已经报修了");
        a.findViewById(R.id.comfrim).performClick();
        waitFor("the comment", () -> comments(a) == 1);
    }

    @Test
    public void moreCommentsThanOnePageLoadOnTap() throws Exception {
        logIn("13800000001", "123456");
        // The login result stored under "LOGIN_RESULT" holds the token in its object field, and
        // each request sends it as the Authorization header.
        String token = new SPutil<PublicUserInfo>("LOGIN_RESULT", RuntimeEnvironment.getApplication())
                .getBean("LOGIN_RESULT", PublicUserInfo.class).getObject();
        // 101 comments is one more than the 100 rows of the first page, so exactly one is left for
        // the second page.
        for (int i = 0; i < 101; i++) {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + Constants.EVENT_COMMENT_ADD).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Authorization", token);
            c.getOutputStream().write(("{\"eventcomment_eventid\":\"2003\",\"eventcomment_comment\":\"评论" + i + "\"}").getBytes(UTF_8));
            // Reading the input stream makes the connection send the request and wait for the
            // reply. Closing it ends that connection before the next loop.
            c.getInputStream().close();
        }
        ZjNewsDetailsActivity a = open("2003", 9);
        waitFor("the first page", () -> comments(a) == 100);
        // allComment is the "load more" control and is shown only while more comments remain.
        assertTrue(a.allComment.isShown());

        a.allComment.performClick();
        waitFor("the second page", () -> comments(a) == 101);
        // After the last page the control hides and yxsqbpl is shown in its place.
        assertFalse(a.allComment.isShown());
        assertTrue(a.yxsqbpl.isShown());
    }

    @Test
    public void aSecondTapTakesTheLikeBack() {
        // This second user has already liked event 2001, so the first tap removes the like.
        logIn("13800000002", "654321");
        ZjNewsDetailsActivity a = open("2001", 9);
        // The starting count is read from the screen, and the expected value is that count minus
        // one.
        int before = Integer.parseInt(text(a, R.id.dianzan));

        a.findViewById(R.id.dianzan).performClick();
        waitFor("the unlike", () -> text(a, R.id.dianzan).equals("" + (before - 1)));
        assertEquals("已取消点赞", ShadowToast.getTextOfLatestToast());
        a.finish();
        // The default is true, so the assertion passes only if the extra is explicitly false.
        assertFalse(shadowOf(a).getResultIntent().getBooleanExtra("sfdz", true));
    }

    @Test
    public void aReportShowsItsHandlingResultAndOpensItsMedia() {
        logIn("13800000001", "123456");
        ZjNewsDetailsActivity a = open("2001", 9);
        // cljglayout appears once the handling result has loaded.
        waitFor("the handling result", () -> a.cljglayout.isShown());
        assertEquals("东湖街道-环卫所：", text(a, R.id.hfdw));
        assertEquals("已解决", text(a, R.id.pj));

        Intent picture = tap(a.imgGridView, 0, R.id.pic_add_item);
        assertEquals(ShowBActivity.class.getName(), picture.getComponent().getClassName());
        // The viewer is told which picture was tapped; the first cell gives index 0.
        assertEquals(0, picture.getIntExtra("index", -1));
        // The second cell of the reply grid is a video with a play control. VideoPlayActivity sets
        // the server address of the file and starts playback.
        Intent video = tap(a.hfimgGridView, 1, R.id.play);
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, video).setup().get();
        ShadowVideoView shown = shadowOf((VideoView) player.findViewById(R.id.video_view));
        assertEquals(server.baseUrl() + "files/seed/result2.mp4", shown.getVideoURIString());
        assertEquals(ShadowVideoView.START, shown.getCurrentVideoState());

        Intent tag = tap(a.biaoqian, 0, R.id.text);
        assertEquals(SearchGcjxActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("1", tag.getStringExtra("bqglid"));
        // The tag intent carries the eventlx and title passed into the detail screen.
        assertEquals(9, tag.getIntExtra("eventlx", 0));
        assertEquals("随手拍", tag.getStringExtra("title"));
    }

    @Test
    public void aGridEventShowsItsTimelineAndSearchesItsTagAsGridService() {
        logIn("13800000001", "123456");
        ZjNewsDetailsActivity a = open("2101", 1);
        waitFor("the timeline", () -> a.eventInfo_clyj.getAdapter() != null);
        // The grid event 2101 has two timeline entries.
        assertEquals(2, a.eventInfo_clyj.getAdapter().getItemCount());
        assertEquals("网格服务", tap(a.biaoqian, 0, R.id.text).getStringExtra("title"));
    }
}
