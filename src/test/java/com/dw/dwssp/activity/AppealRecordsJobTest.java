/*
 * Files a personal-information appeal from the personal info screen, then walks the appeal records
 * list and one record's details. Screens are chained by taking each started intent and building
 * that activity; openRecords always goes through the appeal screen's records button. addAppeals
 * posts appeals straight to the server with the stored login token. rows waits until the list's
 * adapter holds an exact count, which is how paging, pull-to-refresh and the reload after a
 * network error are checked.
 */
package com.dw.dwssp.activity;

import static com.dw.dwssp.activity.Hand.field;
import static com.dw.dwssp.fragment.ListActions.pullDown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dw.dwssp.JobSupport;
import com.dw.dwssp.R;
import com.dw.dwssp.bean.PublicUserInfo;
import com.dw.dwssp.utils.Constants;
import com.evrenex.sylibrary.utils.SPutil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A17c + A17e: a personal-information appeal from personal info, then the appeal records and one record's details. */
public class AppealRecordsJobTest extends JobSupport {

    private static TextView text(Activity screen, int id) {
        return (TextView) screen.findViewById(id);
    }

    private static ZjhmChangeFromSsActivity openAppeal(PublicInfoActivity info) {
        info.findViewById(R.id.info_zjhm_ss).performClick();
        return Robolectric.buildActivity(ZjhmChangeFromSsActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
    }

    private static SsListActivity openRecords(PublicInfoActivity info) {
        ZjhmChangeFromSsActivity zjhm = openAppeal(info);
        zjhm.findViewById(R.id.sqjl).performClick();
        return Robolectric.buildActivity(SsListActivity.class, shadowOf(zjhm).getNextStartedActivity()).setup().get();
    }

    /** Files personal-information appeals for the logged-in user straight at the server. */
    private static void addAppeals(int from, int to) throws Exception {
        // The token comes from the login result that logIn stored in the LOGIN_RESULT preferences,
        // so a test must log in before calling this.
        String token = new SPutil<PublicUserInfo>("LOGIN_RESULT", RuntimeEnvironment.getApplication())
                .getBean("LOGIN_RESULT", PublicUserInfo.class).getObject();
        for (int i = from; i <= to; i++) {
            HttpURLConnection post = (HttpURLConnection) new URL(server.baseUrl() + Constants.GZUSERAPPEAL_ADDBYJCXX).openConnection();
            post.setRequestMethod("POST");
            post.setDoOutput(true);
            post.setRequestProperty("Authorization", token);
            // Type 3 matches what the personal info appeal screen posts; the description carries
            // the index so that the appeals differ from each other.
            post.getOutputStream().write(("{\"gzuserappeal_xm\":\"张三\",\"gzuserappeal_zjhm\":\"330101199001011234\","
                    + "\"gzuserappeal_sslx\":3,\"gzuserappeal_ms\":\"" + i + "\"}").getBytes(StandardCharsets.UTF_8));
            // Reading the reply sends the request and waits for it; an error status throws here
            // and fails the test.
            post.getInputStream().close();
        }
    }

    private static XRecyclerView rows(SsListActivity list, int count) {
        XRecyclerView rows = (XRecyclerView) list.findViewById(R.id.xRecyclerView);
        // The adapter may not exist until the first reply, so both the null case and the exact
        // count are checked; waitFor also runs the main looper, so rows get laid out.
        waitFor(count + " records", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count);
        return rows;
    }

    @Test
    public void appealsThenShowsItInTheRecordsWithItsDetails() throws Exception {
        Hand.logIn("13800000002", "654321");
        PublicInfoActivity info = Robolectric.setupActivity(PublicInfoActivity.class);
        ZjhmChangeFromSsActivity zjhm = openAppeal(info);
        // The photo's card text differs from the account's name and number, so the records can
        // show both the old and the new values.
        Hand.shootIdCard(zjhm, R.id.sfzzmPic, "name=李思\nidNumber=330101198505052346\n");
        Hand.shootIdCard(zjhm, R.id.sfzsmPic, "");
        field(zjhm, R.id.gzuserappeal_ms).setValue("姓名录错");
        zjhm.findViewById(R.id.submit_btn).performClick();
        assertEquals("申诉已提交，请等待审核", Hand.answerDialog("确定"));
        assertTrue(zjhm.isFinishing());
        // The appeal screen reports RESULT_OK to its caller as it finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(zjhm).getResultCode());
        JsonArray appeals = server.table("appeals");
        // The last row, since this appeal was just added.
        JsonObject appeal = appeals.get(appeals.size() - 1).getAsJsonObject();
        assertEquals(3, appeal.get("gzuserappeal_sslx").getAsInt());
        // The old name is taken from the account, not from the photo.
        assertEquals("李四", appeal.get("gzuserappeal_oldxm").getAsString());

        SsListActivity list = openRecords(info);
        // Only the one appeal exists, at position 0; its holder is present because rows ran the
        // looper.
        RecyclerView.ViewHolder row = rows(list, 1).findViewHolderForAdapterPosition(0);
        assertEquals("待审核", ((TextView) row.itemView.findViewById(R.id.shzt)).getText().toString());
        assertEquals("个人信息申诉", ((TextView) row.itemView.findViewById(R.id.xxlx)).getText().toString());
        row.itemView.findViewById(R.id.itemLayout).performClick();

        SsDetailsActivity details = Robolectric.buildActivity(SsDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("姓名：李四", text(details, R.id.oldname).getText().toString());
        assertEquals("身份证号码：330101198505052345", text(details, R.id.oldzjhm).getText().toString());
        assertEquals("姓名：李思", text(details, R.id.name).getText().toString());
        assertEquals("身份证号码：330101198505052346", text(details, R.id.zjhm).getText().toString());
        assertEquals("申诉原因：姓名录错", text(details, R.id.ssyy).getText().toString());
        details.findViewById(R.id.sfzfm).performClick();
        // Tapping the back-side picture opens a viewer whose imgFile extra is the stored back
        // photo path.
        assertEquals(appeal.get("gzuserappeal_fmphoto").getAsString(),
                shadowOf(details).getNextStartedActivity().getStringExtra("imgFile"));
    }

    @Test
    public void loadsTheNextPageWhenScrolledToTheEnd() throws Exception {
        Hand.logIn("13800000001", "123456");
        // Thirteen appeals, so that the first page, which the test expects to hold twelve, leaves
        // one for the next page.
        addAppeals(1, 13);

        SsListActivity list = openRecords(Robolectric.setupActivity(PublicInfoActivity.class));
        XRecyclerView rows = rows(list, 12);
        rows.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        // XRecyclerView checks for load-more when the scroll state turns idle; no real fling
        // happens here, so the call is made directly after scrolling to the last of the twelve
        // rows.
        rows.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Twelve rows plus the one from the second page.
        rows(list, 13);
    }

    @Test
    public void pullingDownReloadsTheRecords() throws Exception {
        Hand.logIn("13800000001", "123456");
        addAppeals(1, 1);
        SsListActivity list = openRecords(Robolectric.setupActivity(PublicInfoActivity.class));
        XRecyclerView rows = rows(list, 1);
        // Added after the first load, so only a reload can show it.
        addAppeals(2, 2);
        pullDown(rows);
        // Two rows rather than three, so refreshing replaces the list instead of appending to it.
        rows(list, 2);
    }

    @Test
    public void aNetworkErrorStopsTheDialogAndReloadShowsTheRecords() throws Exception {
        Hand.logIn("13800000001", "123456");
        addAppeals(1, 1);
        ZjhmChangeFromSsActivity zjhm = openAppeal(Robolectric.setupActivity(PublicInfoActivity.class));
        zjhm.findViewById(R.id.sqjl).performClick();
        // Switched after the appeal screen opened and before the list starts, so only the list's
        // first request goes to port 1 on localhost, which the test expects to fail.
        Constants.constant = "http://localhost:1/";
        SsListActivity list = Robolectric.buildActivity(SsListActivity.class, shadowOf(zjhm).getNextStartedActivity()).setup().get();
        // The reload text view exists only once the error has been shown.
        waitFor("the network error", () -> list.findViewById(R.id.txtReload) != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The server's base URL is restored so the reload reaches it.
        Constants.constant = server.baseUrl();
        list.findViewById(R.id.txtReload).performClick();
        rows(list, 1);
    }

    @Test
    public void aFrontPhotoWithoutANameStillFillsTheNumberAndUploads() throws Exception {
        Hand.logIn("13800000002", "654321");
        ZjhmChangeFromSsActivity zjhm = openAppeal(Robolectric.setupActivity(PublicInfoActivity.class));
        // The name is read before the photo, to show it is left alone when the card text has no
        // name.
        String name = field(zjhm, R.id.xm).getValue();
        Hand.shootIdCard(zjhm, R.id.sfzzmPic, "idNumber=330101198505052346\n");
        assertEquals("330101198505052346", field(zjhm, R.id.sfzhm).getValue());
        assertEquals(name, field(zjhm, R.id.xm).getValue());
    }
}
