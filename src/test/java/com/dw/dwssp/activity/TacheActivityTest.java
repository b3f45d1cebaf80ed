/*
 * Robolectric tests for TacheActivity, which shows one handling step of an event. The screen is
 * reached either from the timeline of an event detail or from an intent built by hand around a log
 * entry. The helpers row and next let a test click a RecyclerView row without a layout pass, then
 * pick up the activity that click started. The first test follows the chain from event detail to
 * step to copy-recipient list, using the server's seeded data. The second test checks how an
 * entry's files are sorted by type.
 */
package com.dw.dwssp.activity;

import static com.dw.dwssp.activity.ZjNewsDetailsActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.dwssp.JobSupport;
import com.dw.dwssp.R;
import com.dw.dwssp.bean.EventLogListResult;
import com.dw.dwssp.bean.ZdFileList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class TacheActivityTest extends JobSupport {

    /**
     * Makes a fresh holder for the position and binds it straight through the adapter, so a row
     * can be clicked even when no RecyclerView children exist. The view it returns is not attached
     * to the list. The raw Adapter type is the reason for the unchecked suppression.
     */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Takes the next started intent recorded on the application, so it sees starts from any
     * activity. Each call uses up one intent, and the result is null when nothing was started.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aTimelineEntryOpensItsDetailAndItsCopyList() {
        logIn("13800000001", "123456");
        ZjNewsDetailsActivity detail = ZjNewsDetailsActivityTest.open("2101", 1);
        // The timeline adapter is set only once the detail load finishes, so rows can be bound
        // only after this wait.
        waitFor("the timeline", () -> detail.eventInfo_clyj.getAdapter() != null);

        row(detail.eventInfo_clyj, 0).performClick();
        TacheActivity entry = Robolectric.buildActivity(TacheActivity.class, next()).setup().get();
        assertEquals("上报", text(entry, R.id.eventTache_czlxmc));
        assertEquals("周网格", text(entry, R.id.eventTache_czrxm));
        assertEquals("巡查发现井盖缺失", text(entry, R.id.eventTache_content));
        assertEquals(1, entry.eventTachePictureRecyclerView.getAdapter().getItemCount());
        assertEquals("(没上传语音)", text(entry, R.id.eventTache_voice));

        // The second timeline row carries the copy marker time_cc. The test checks that it is
        // VISIBLE before clicking, so the click goes to a shown view.
        View copied = row(detail.eventInfo_clyj, 1).findViewById(R.id.time_cc);
        assertEquals(View.VISIBLE, copied.getVisibility());
        copied.performClick();
        EventLogCCActivity cc = Robolectric.buildActivity(EventLogCCActivity.class, next()).setup().get();
        ListView list = cc.findViewById(R.id.listView);
        // The copy list loads asynchronously; its adapter appears only when the reply arrives, and
        // two recipients are then expected.
        waitFor("the copy list", () -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        TextView first = list.getAdapter().getView(0, null, list).findViewById(R.id.log_cc_tv);
        assertEquals("东湖街道/市政所/吴所长", first.getText().toString());
        assertEquals("请市政所尽快处置，街道跟进", text(cc, R.id.content));
    }

    @Test
    public void anEntrysFilesAreSplitIntoPicturesVoiceAndVideo() {
        logIn("13800000001", "123456");
        EventLogListResult.DataListBean log = new EventLogListResult.DataListBean();
        log.setEventlog_czlxmc("处置");
        // The four files end in jpg, amr, mp4 and pdf. One lands in each media list and the pdf
        // fits none of them, so each of the three lists counts exactly 1.
        log.setZdFileList(Arrays.asList(new ZdFileList("1", "a.jpg"), new ZdFileList("2", "b.amr"),
                new ZdFileList("3", "c.mp4"), new ZdFileList("4", "d.pdf")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TacheActivity.class).putExtra("obj", log);
        TacheActivity entry = Robolectric.buildActivity(TacheActivity.class, intent).setup().get();
        assertEquals(1, entry.eventTachePictureRecyclerView.getAdapter().getItemCount());
        assertEquals(1, entry.eventTacheVoiceRecyclerView.getAdapter().getItemCount());
        assertEquals(1, entry.eventTacheVideoRecyclerView.getAdapter().getItemCount());

        row(entry.eventTacheVoiceRecyclerView, 0).performClick();
        Intent voice = next();
        assertEquals(ShowVoiceActivity.class.getName(), voice.getComponent().getClassName());
        // The voice viewer gets the server base URL plus "files/" plus the file name, for example
        // "…/files/b.amr".
        assertEquals(server.baseUrl() + "files/b.amr", voice.getStringExtra("uri"));
        row(entry.eventTacheVideoRecyclerView, 0).performClick();
        assertEquals(ShowPicVideoActivity.class.getName(), next().getComponent().getClassName());
    }
}
