/*
 * Opens SelectStructActivity directly and taps rows by their label. A town row is refused with a
 * toast and leaves the picker open. A village row finishes the picker with RESULT_OK and a NewNode
 * extra named node, which carries the village's id and full region path.
 */
package com.dw.dwssp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dw.dwssp.JobSupport;
import com.dw.dwssp.view.newtreelist.NewNode;
import com.evrenex.sylibrary.AppStatusManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A5: only a village or community (a row without children) is returned, as "node". */
public class SelectStructActivityTest extends JobSupport {

    @Test
    public void refusesARowAboveVillageLevelAndReturnsAVillage() {
        // Marks the app status as normal before SelectStructActivity is created, since no launch
        // or login runs in this test.
        AppStatusManager.getInstance().setAppStatus(AppStatusManager.STATUS_NORMAL);
        SelectStructActivity picker = Robolectric.setupActivity(SelectStructActivity.class);

        Hand.tapRight(picker, "新桥镇");
        assertEquals("请务必选择到村社区", Hand.toast());
        assertFalse(picker.isFinishing());

        Hand.tapRight(picker, "石桥村");
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        NewNode node = (NewNode) shadowOf(picker).getResultIntent().getSerializableExtra("node");
        assertEquals("122", node.id);
        assertEquals("城东区新桥镇石桥村", node.struct_qymcpath);
    }
}
