/*
 * Tests the event details screen and the screens it opens. open logs in, starts the screen with an
 * eventid extra and waits until the reply sets its data field. click runs the main looper after
 * each tap, so posted work finishes before the next check. The tests cover the task node and its
 * steps, the category list, reading the description aloud, calling the contact once a permission
 * is granted, opening the address on a map, an unknown event, and an event without its extension
 * object.
 */
package com.dw.dwssp.activity;

import static com.dw.dwssp.activity.TacheActivityTest.next;
import static com.dw.dwssp.activity.ZjNewsDetailsActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.dwssp.JobSupport;
import com.dw.dwssp.R;
import com.dw.dwssp.bean.EventInfoResult;
import com.dw.dwssp.bean.ZdFileList;
import com.dw.dwssp.view.MqLogBzItemView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;

public class EventInfo2ActivityTest extends JobSupport {

    /**
     * eventid goes as a String extra; data stays null until the reply lands on the main looper.
     */
    static EventInfo2Activity open(String eventid) {
        logIn("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventInfo2Activity.class).putExtra("eventid", eventid);
        EventInfo2Activity a = Robolectric.buildActivity(EventInfo2Activity.class, intent).setup().get();
        waitFor("the event", () -> a.data != null);
        return a;
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheNodeAndCategoriesAndReadsTheDescriptionAloud() {
        EventInfo2Activity a = open("2101");
        assertEquals("湖滨社区井盖缺失", text(a, R.id.eventInfo_sjmc));
        // The node row is shown only after a later reply, so it is waited for separately.
        waitFor("the task node", () -> a.gjjd_layout.isShown());
        assertEquals("2.现场核查", text(a, R.id.eventInfo_gjjd));

        click(a.gjjd_layout);
        TaskNodeInfoBzActivity node = Robolectric.buildActivity(TaskNodeInfoBzActivity.class, next()).setup().get();
        assertEquals("城东区湖滨社区3幢", node.address.getText().toString());
        // Two steps, each a child of perent.
        assertEquals(2, node.perent.getChildCount());
        assertEquals("1.到达现场拍照", ((TextView) node.perent.getChildAt(0).findViewById(R.id.bz)).getText().toString());
        // a step filled again still opens its attachments
        ZdFileList attachment = new ZdFileList();
        attachment.setFile_path("seed/event4.jpg");
        node.dataList.get(0).setFjFileList(new ArrayList<>(Arrays.asList(attachment)));
        ((MqLogBzItemView) node.perent.getChildAt(0)).notifyDataSetChanged();
        click(node.perent.getChildAt(0).findViewById(R.id.hasFj));
        // The attachment dialog holds a banner view for the images.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.banner));

        ListView categories = a.feilei_listview;
        // The categories arrive in a reply of their own.
        waitFor("the categories", () -> categories.getAdapter().getCount() == 2);
        // The row for position 1 is built directly from the adapter, so its button can be tapped
        // without the list being laid out.
        View category = categories.getAdapter().getView(1, null, categories);
        assertEquals("井盖缺失", ((TextView) category.findViewById(R.id.textView)).getText().toString());
        click(category.findViewById(R.id.lianbiaozhun));
        assertEquals(LiAnBiaoZhunActivity.class.getName(), next().getComponent().getClassName());

        click(a.findViewById(R.id.xfFlyPlay));
        // The test expects a playback-finished toast after the tap.
        assertEquals("播放完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callsTheContactNumberOnceThePermissionIsGranted() {
        EventInfo2Activity a = open("2101");
        click(a.eventInfoLxfs);
        // Tapping the contact number first asks for CALL_PHONE.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric does not answer a permission request by itself, so the grant is applied to
        // the app and the callback is called by hand; request code 3 must be the one the screen
        // uses.
        a.onRequestPermissionsResult(3, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // ACTION_CALL with a tel: URI for the contact number.
        assertEquals("tel:13900000111", call.getDataString());
    }

    @Test
    public void theAddressOpensItsMap() {
        EventInfo2Activity a = open("2001");
        // This event is shown as solved.
        assertEquals("已解决", text(a, R.id.pj));

        click(a.eventInfoSjdz);
        Intent intent = next();
        // The coordinates travel as double extras; a tolerance of 1e-9 allows only for float
        // rounding.
        assertEquals(120.161, intent.getDoubleExtra("qy_x", 0), 1e-9);
        assertEquals(30.271, intent.getDoubleExtra("qy_y", 0), 1e-9);
        EventAddressShowMapActivity map = Robolectric.buildActivity(EventAddressShowMapActivity.class, intent).setup().get();
        assertEquals("城东区湖滨路口", text(map, R.id.loc_tv));
    }

    @Test
    public void theSpeechButtonWaitsForTheEvent() {
        logIn("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventInfo2Activity.class).putExtra("eventid", "9999");
        // An event id the server does not know; the button is tapped before any reply and again
        // after one second, and data is expected to stay null.
        EventInfo2Activity a = Robolectric.buildActivity(EventInfo2Activity.class, intent).setup().get();
        click(a.findViewById(R.id.xfFlyPlay));
        long end = System.currentTimeMillis() + 1000;
        // waitFor with a time condition keeps the main looper running for one second of real time,
        // so the reply can land.
        waitFor("the reply to an unknown event", () -> System.currentTimeMillis() > end);
        click(a.findViewById(R.id.xfFlyPlay));
        assertNull(a.data);
    }

    @Test
    public void showsAnEventWithoutItsExtension() {
        EventInfo2Activity a = open("2101");
        EventInfoResult event = a.data;
        // Dropping the extension and running the private initData again shows that the screen
        // still fills without it.
        event.getObject().setSysmEventkz(null);
        ReflectionHelpers.callInstanceMethod(a, "initData", ClassParameter.from(EventInfoResult.class, event));
        assertEquals("湖滨社区井盖缺失", text(a, R.id.eventInfo_sjmc));
        // Clears earlier toasts, so a null below means this tap showed none.
        ShadowToast.reset();
        click(a.findViewById(R.id.xfFlyPlay));
        assertNull(ShadowToast.getLatestToast());
    }
}
