/*
 * Tests Zj8890NewsDetailsActivity, the detail screen for 8890 records. It reuses the text,
 * comments and tap helpers from ZjNewsDetailsActivityTest. open starts the screen for a record id
 * and waits for its data field. The tests cover liking and commenting and the counts handed back
 * as the activity result. They also cover a comment posted while the record failed to load, and
 * unliking plus tag navigation.
 */
package com.dw.dwssp.activity;

import static com.dw.dwssp.activity.ZjNewsDetailsActivityTest.comments;
import static com.dw.dwssp.activity.ZjNewsDetailsActivityTest.tap;
import static com.dw.dwssp.activity.ZjNewsDetailsActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dw.dwssp.JobSupport;
import com.dw.dwssp.R;
import com.dw.dwssp.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class Zj8890NewsDetailsActivityTest extends JobSupport {

    /**
     * The id goes in the "eventid" extra. The wait ends when the activity's data field is set by
     * the record load.
     */
    static Zj8890NewsDetailsActivity open(String newsid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Zj8890NewsDetailsActivity.class).putExtra("eventid", newsid);
        Zj8890NewsDetailsActivity a = Robolectric.buildActivity(Zj8890NewsDetailsActivity.class, intent).setup().get();
        waitFor("the record", () -> a.data != null);
        return a;
    }

    @Test
    public void likesAndCommentsAndReturnsTheNewCounts() {
        logIn("13800000001", "123456");
        Zj8890NewsDetailsActivity a = open("4001");
        assertEquals("市民反映小区停车难/小区停车难", text(a, R.id.biaoti));
        // Names arrive masked with asterisks and end with a full-width colon.
        assertEquals("陈**：", text(a, R.id.sbry));
        assertEquals("湖***：", text(a, R.id.hfdw));
        waitFor("the comments", () -> comments(a) == 1);
        assertEquals("1", text(a, R.id.dianzan));

        a.findViewById(R.id.dianzan).performClick();
        waitFor("the like", () -> "2".equals(text(a, R.id.dianzan)));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.commentEdit)).setText("确实好停车了");
        a.findViewById(R.id.comfrim).performClick();
        waitFor("the comment", () -> comments(a) == 2);
        assertEquals("全部评论（2）", text(a, R.id.allCommentNum));

        // The result is read after finish. For this screen the like flag sfdz is an int (1 =
        // liked), unlike the boolean used by ZjNewsDetailsActivity.
        a.finish();
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(2, result.getIntExtra("dzsl", 0));
        assertEquals(2, result.getIntExtra("plsl", 0));
        assertEquals(1, result.getIntExtra("sfdz", 0));
    }

    @Test
    public void aCommentIsPostedWhileTheRecordHasNotLoaded() {
        logIn("13800000001", "123456");
        // Pointing the base address at port 1 makes the record load fail. The address is restored
        // before the comment is posted, so only the comment reaches the server. The list still
        // reaches two comments: the seeded one plus the new one.
        Constants.constant = "http://localhost:1/";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Zj8890NewsDetailsActivity.class).putExtra("eventid", "4001");
        Zj8890NewsDetailsActivity a = Robolectric.buildActivity(Zj8890NewsDetailsActivity.class, intent).setup().get();
        Constants.constant = server.baseUrl();
        ((EditText) a.findViewById(R.id.commentEdit)).setText("确实好停车了");
        a.findViewById(R.id.comfrim).performClick();
        waitFor("the comment", () -> comments(a) == 2);
    }

    @Test
    public void aSecondTapTakesTheLikeBackAndATagOpensItsRecords() {
        logIn("13800000001", "123456");
        Zj8890NewsDetailsActivity a = open("4002");
        // Record 4002 starts at 0 likes: the first tap makes 1 and the second tap brings it back
        // to 0.
        a.findViewById(R.id.dianzan).performClick();
        waitFor("the like", () -> "1".equals(text(a, R.id.dianzan)));
        a.findViewById(R.id.dianzan).performClick();
        waitFor("the unlike", () -> "0".equals(text(a, R.id.dianzan)));
        assertEquals("已取消点赞", ShadowToast.getTextOfLatestToast());

        // The first tag cell's text view opens SearchBLJLActivity with that tag's id and name.
        Intent tag = tap(a.biaoqian, 0, R.id.text);
        assertEquals(SearchBLJLActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("1", tag.getStringExtra("bqglid"));
        assertEquals("环境卫生", tag.getStringExtra("name"));
    }
}
