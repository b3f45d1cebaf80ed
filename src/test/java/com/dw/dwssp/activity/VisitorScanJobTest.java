/*
 * Covers the visitor flow: open the scanner from the home tab, feed it a camera frame that holds a
 * QR code for an organization id, follow it to FkdjActivity, then fill in and submit the form.
 * frame() builds an NV21 image that QCaptureActivity.decode reads. text() finds a view by its
 * exact text inside dialog view trees. visitor() reads the newest row of the server's visitors
 * table, which the assertions compare against. Each test opens its own scanner through a fresh
 * login.
 */
package com.dw.dwssp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dw.dwssp.JobSupport;
import com.dw.dwssp.R;
import com.dw.dwssp.fragment.PublicGcMainFragment;
import com.dw.dwssp.view.MyEditText;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** A19: scan an organization's QR code, then register as its visitor. */
public class VisitorScanJobTest extends JobSupport {
    /**
     * Side of the square frame in pixels. It is used for the QR encoding and also as the width and
     * height passed to decode.
     */
    private static final int SIZE = 240;

    /** Logs in and taps the home tab's scan shortcut (camera and storage permission granted). */
    private QCaptureActivity openScanner() {
        // Granting these permissions up front lets the scanner open without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clears the fragment's static instance, so the new main screen does not reuse one left
        // over from an earlier test.
        ReflectionHelpers.setStaticField(PublicGcMainFragment.class, "instance", null);
        // The activity returned by logIn has the main screen as its next started intent.
        Activity main = Robolectric.buildActivity(PublicMainActivity.class,
                shadowOf(logIn("13800000001", "123456")).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.sys).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(QCaptureActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(QCaptureActivity.class, next).setup().get();
    }

    /** A camera preview frame (NV21) showing a QR code of this text. */
    private static byte[] frame(String text) throws WriterException {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        // NV21 holds SIZE*SIZE luma bytes followed by SIZE*SIZE/2 interleaved chroma bytes. For
        // 240 that is 57600 + 28800 = 86400 bytes.
        byte[] yuv = new byte[SIZE * SIZE * 3 / 2];
        // A value of 128 is neutral chroma, so the image carries no colour. The luma loop below
        // then overwrites the first SIZE*SIZE bytes.
        Arrays.fill(yuv, (byte) 128);
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Dark modules get luma 16 and light ones get 235, the black and white ends of
                // video-range YUV.
                yuv[y * SIZE + x] = code.get(x, y) ? (byte) 16 : (byte) 235;
            }
        }
        return yuv;
    }

    private FkdjActivity scan(String organizationid) throws WriterException {
        QCaptureActivity scanner = openScanner();
        // decode returns true once a code is recognized, and the scanner then finishes itself and
        // starts the next screen.
        assertTrue(scanner.decode(frame(organizationid), SIZE, SIZE));
        assertTrue(scanner.isFinishing());
        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(FkdjActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FkdjActivity.class, next).setup().get();
    }

    /**
     * Searches depth first and returns the first TextView whose text matches exactly, or null. The
     * instanceof check in the loop condition stops it descending into views that are not groups.
     */
    private static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns the table's last element, which is taken as the newest record, or null when the
     * table is empty.
     */
    private JsonObject visitor() {
        JsonObject last = null;
        for (JsonElement v : server.table("visitors")) {
            last = v.getAsJsonObject();
        }
        return last;
    }

    @Test
    public void scansTheCodeAndRegistersWithTheChoices() throws WriterException {
        FkdjActivity fkdj = scan("501");
        RadioGroup codes = fkdj.findViewById(R.id.xcmzt);
        TextView created = fkdj.findViewById(R.id.cjsj);
        // Three results arrive asynchronously: the organization, the record's creation time, and
        // three radio buttons for the travel-code choices.
        waitFor("the organization, the visitor record and the travel-code choices",
                () -> created.length() > 0 && codes.getChildCount() == 3);
        assertEquals("城东区政务服务中心", ((TextView) fkdj.findViewById(R.id.zzdw_name)).getText().toString());
        assertEquals("张三", ((MyEditText) fkdj.findViewById(R.id.name)).getValue());

        // Picks the second choice. The saved record should then carry that choice's name and
        // number, as asserted below.
        codes.getChildAt(1).performClick();
        ((EditText) fkdj.findViewById(R.id.tw).findViewById(R.id.value)).setText("36.5");
        ((EditText) fkdj.findViewById(R.id.info)).setText("出差来访");
        fkdj.findViewById(R.id.submit_btn).performClick();
        // The confirm button is found by its label in the latest dialog's view tree, since it has
        // no id the test uses.
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        // Only the submitted record has the temperature field; the record present before
        // submitting lacks it, as refusesWithoutATemperature checks.
        waitFor("the saved record", () -> visitor().has("visitor_animalheat"));

        JsonObject saved = visitor();
        assertEquals("501", saved.get("visitor_organizationid").getAsString());
        assertEquals("城东区政务服务中心", saved.get("visitor_organizationname").getAsString());
        assertEquals("张三", saved.get("visitor_name").getAsString());
        assertEquals("13800000001", saved.get("visitor_lxfs").getAsString());
        assertEquals("黄码", saved.get("visitor_xcmmbmc").getAsString());
        assertEquals("040102000", saved.get("visitor_xcmmbno").getAsString());
        assertEquals("36.5", saved.get("visitor_animalheat").getAsString());
        assertEquals("出差来访", saved.get("visitor_content").getAsString());
        waitFor("the thank-you", () -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "访客登记成功，感谢您的配合") != null);
        // After a successful submit the button is hidden, so the form cannot be sent twice.
        assertEquals(View.GONE, fkdj.findViewById(R.id.submit_btn).getVisibility());
    }

    @Test
    public void aFrameWithoutACodeOpensNothing() {
        QCaptureActivity scanner = openScanner();
        byte[] blank = new byte[SIZE * SIZE * 3 / 2];
        // A flat grey frame has uniform luma and no code for decode to find.
        Arrays.fill(blank, (byte) 200);
        assertFalse(scanner.decode(blank, SIZE, SIZE));
        assertFalse(scanner.isFinishing());
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }

    @Test
    public void anUnknownOrganizationShowsTheServersMessage() throws WriterException {
        // The row count taken before scanning proves that an unknown organization adds no visitor
        // row.
        int visitors = server.table("visitors").size();
        FkdjActivity fkdj = scan("999");
        waitFor("the organization's reply", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("未找到该单位", ShadowToast.getTextOfLatestToast());
        assertEquals(visitors, server.table("visitors").size());
        // The organization name stays empty when the server finds no organization.
        assertEquals("", ((TextView) fkdj.findViewById(R.id.zzdw_name)).getText().toString());
    }

    @Test
    public void refusesWithoutATemperature() throws WriterException {
        FkdjActivity fkdj = scan("502");
        RadioGroup codes = fkdj.findViewById(R.id.xcmzt);
        waitFor("the record and the choices", () -> ((TextView) fkdj.findViewById(R.id.cjsj)).length() > 0 && codes.getChildCount() == 3);
        // The dialog count taken before the click proves that the confirm dialog never opens when
        // the temperature is missing.
        int dialogs = ShadowDialog.getShownDialogs().size();
        fkdj.findViewById(R.id.submit_btn).performClick();
        assertEquals("请输入您的当前体温", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertFalse(visitor().has("visitor_animalheat"));
    }
}
