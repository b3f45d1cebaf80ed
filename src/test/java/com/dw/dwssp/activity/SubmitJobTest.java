/*
 * Exercises the 随手拍 report screen reached from the home tab. openFromHomeTab grants permissions,
 * simulates a GPS fix, resets two static fields, logs in and taps the shortcut; each test then
 * works on the returned SubmitActivity. takePicture plays the camera by writing a PNG into the
 * file the screen named, returning RESULT_OK, and waiting for the upload toast. The tests check
 * that a large photo is shrunk before upload, and that a report sends its text, address,
 * coordinates and files. They also check that a blank description is refused, and how the picture
 * grid's add slot and delete buttons behave at the limit.
 */
package com.dw.dwssp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.dwssp.JobSupport;
import com.dw.dwssp.R;
import com.dw.dwssp.adapter.EventPicAdapter;
import com.dw.dwssp.bean.ZdFileList;
import com.dw.dwssp.fragment.PublicGcMainFragment;
import com.dw.dwssp.recodeVideo.VedioRecordActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

import javax.imageio.ImageIO;

/** A10 / A16e: report a 随手拍 event with pictures, a video and the device's location. */
public class SubmitJobTest extends JobSupport {

    /** Logs in, then taps the home tab's 随手拍 shortcut (location permission granted) and opens what it started. */
    private SubmitActivity openFromHomeTab() {
        // Grants every permission the shortcut, camera, recorder and storage steps check, so no
        // permission request interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A fixed GPS fix whose longitude and latitude reappear as eventcoordinate_x and
        // eventcoordinate_y in the stored event.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(119.95);
        here.setLatitude(31.78);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // Clears PublicGcMainFragment's static instance field so each test's main screen starts
        // without one left by an earlier test.
        ReflectionHelpers.setStaticField(PublicGcMainFragment.class, "instance", null);
        // The FileProvider caches its roots per process; each test here has its own files folder.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // Builds the main screen from the intent the login started, then taps 随手拍. With the
        // permissions granted, that tap must start SubmitActivity.
        Activity main = Robolectric.buildActivity(PublicMainActivity.class,
                shadowOf(logIn("13800000001", "123456")).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.ssp).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SubmitActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SubmitActivity.class, next).setup().get();
    }

    private static RecyclerView.Adapter<?> grid(SubmitActivity submit) {
        return ((RecyclerView) submit.findViewById(R.id.submit_pic_list)).getAdapter();
    }

    private static View cell(SubmitActivity submit, int position, int id) {
        // Idles a second of main-looper time first so pending grid changes are laid out.
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // would throw on the next call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = submit.findViewById(R.id.submit_pic_list);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Taps the add slot, chooses 拍照, and lets the camera save a noisy photo of that size where the screen asked. */
    private void takePicture(SubmitActivity submit, int width, int height) throws IOException {
        // While the grid is below the limit, its last cell is the add slot.
        cell(submit, grid(submit).getItemCount() - 1, R.id.pic_add_item).performClick();
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the chooser dialog is 拍照. A null view is enough for performItemClick.
        choose.getListView().performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult camera = shadowOf(submit).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri must have files as its first path segment. Its last segment is the file
        // name the test writes the photo under in getFilesDir.
        assertEquals("files", output.getPathSegments().get(0));
        try (OutputStream out = new FileOutputStream(new File(submit.getFilesDir(), output.getLastPathSegment()))) {
            BufferedImage photo = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            // Random pixels seeded by the width make the PNG nearly incompressible. At 400x300
            // that is 120000 pixels of about 3 bytes each, roughly 360 KB, above 200 KB. At 64x48
            // the image is 3072 pixels, about 9 KB.
            Random noise = new Random(width);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    photo.setRGB(x, y, noise.nextInt());
                }
            }
            ImageIO.write(photo, "png", out);
        }
        // Clears earlier toasts so the wait sees this picture's 上传成功 toast and not one left from a
        // previous upload.
        ShadowToast.reset();
        shadowOf(submit).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitFor("the picture's upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Native graphics mode lets the app decode and scale the real PNG bytes written by
     * takePicture.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void reportsWithPicturesVideoAndLocation() throws IOException {
        SubmitActivity submit = openFromHomeTab();
        takePicture(submit, 400, 300);
        JsonObject picture = server.table("uploads").get(0).getAsJsonObject();
        // The file sent for the 400x300 photo has a name starting with scal and is at most
        // 200*1024 = 204800 bytes.
        assertTrue("a photo over 200 KB is sent shrunk", picture.get("file_name").getAsString().startsWith("scal"));
        assertTrue(picture.get("file_size").getAsInt() <= 200 * 1024);

        submit.findViewById(R.id.submit_video).performClick();
        ShadowActivity.IntentForResult record = shadowOf(submit).getNextStartedActivityForResult();
        assertEquals(VedioRecordActivity.class.getName(), record.intent.getComponent().getClassName());
        // A few header bytes stand in as the recorded clip. The recorder's result returns the
        // clip's path as the videoPath extra.
        File clip = new File(submit.getCacheDir(), "clip.mp4");
        try (OutputStream out = new FileOutputStream(clip)) {
            out.write("\0\0\0\u0018ftypmp42".getBytes());
        }
        shadowOf(submit).receiveResult(record.intent, Activity.RESULT_OK, new Intent().putExtra("videoPath", clip.getPath()));
        TextView video = submit.findViewById(R.id.submit_video);
        waitFor("the video's upload", () -> video.getText().toString().startsWith("已添加视频"));

        ((EditText) submit.findViewById(R.id.submit_content)).setText("路灯不亮");
        ((EditText) submit.findViewById(R.id.submit_address)).setText("湖滨路12号");
        submit.findViewById(R.id.submit_btn).performClick();
        waitFor("the report's reply", submit::isFinishing);

        assertEquals("上报成功", ShadowToast.getTextOfLatestToast());
        JsonArray events = server.table("events");
        // The newest event is the last row of the events table.
        JsonObject event = events.get(events.size() - 1).getAsJsonObject();
        assertEquals("9", event.get("event_lx").getAsString());
        assertEquals("1001", event.get("event_gzuserid").getAsString());
        assertEquals("路灯不亮", event.getAsJsonObject("sysmEventkz").get("eventkz_content").getAsString());
        JsonObject at = event.getAsJsonObject("sysmEventcoordinate");
        assertEquals("湖滨路12号", at.get("eventcoordinate_dz").getAsString());
        assertEquals(119.95, at.get("eventcoordinate_x").getAsDouble(), 1e-9);
        assertEquals(31.78, at.get("eventcoordinate_y").getAsDouble(), 1e-9);
        JsonArray files = event.getAsJsonArray("zdFileList");
        assertEquals(2, files.size());
        // The files keep the order they were added in: the picture (type 1) first, then the video
        // (type 3).
        assertEquals("1", files.get(0).getAsJsonObject().get("file_filetypeid").getAsString());
        assertEquals("3", files.get(1).getAsJsonObject().get("file_filetypeid").getAsString());
    }

    @Test
    public void refusesAnEmptyDescriptionBeforeSending() {
        SubmitActivity submit = openFromHomeTab();
        int events = server.table("events").size();
        ((EditText) submit.findViewById(R.id.submit_address)).setText("湖滨路12号");
        ((EditText) submit.findViewById(R.id.submit_content)).setText("   ");
        // A description of only spaces counts as empty. It is refused with a toast, the screen
        // stays open and the events table keeps its size.
        submit.findViewById(R.id.submit_btn).performClick();

        assertEquals("请输入事件描述", ShadowToast.getTextOfLatestToast());
        assertFalse(submit.isFinishing());
        assertEquals(events, server.table("events").size());
    }

    @Test
    public void picturesStopAtTheServersLimitAndCanBeViewedAndRemoved() throws IOException {
        SubmitActivity submit = openFromHomeTab();
        // Three pictures reach the limit that the assertion message names event_images.
        for (int i = 0; i < 3; i++) {
            takePicture(submit, 64, 48);
        }
        // At the limit there is no add slot, so all 3 cells are pictures, and the last one shows a
        // delete button.
        assertEquals("no add slot once event_images (3) pictures are there", 3, grid(submit).getItemCount());
        assertEquals(View.VISIBLE, cell(submit, 2, R.id.pic_add_item_del).getVisibility());

        // Tapping the first picture opens ShowBActivity at index 0.
        cell(submit, 0, R.id.pic_add_item).performClick();
        Intent viewer = shadowOf(submit).getNextStartedActivity();
        assertEquals(ShowBActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(0, viewer.getIntExtra("index", -1));

        // After one picture is deleted, the add slot comes back, so the count is still 3. Position
        // 2 is now the slot, with its delete button hidden.
        cell(submit, 1, R.id.pic_add_item_del).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, grid(submit).getItemCount());
        assertEquals(View.GONE, cell(submit, 2, R.id.pic_add_item_del).getVisibility());

        // more pictures than the limit (e.g. after it was lowered) lay out with no add slot after them
        ZdFileList file = new ZdFileList();
        // A fresh adapter over four copies of one file, one above the limit of 3, shows all four
        // cells. The last cell is a picture with a visible delete button, and no fifth add slot
        // appears.
        file.setFile_path("seed/event4.jpg");
        ((RecyclerView) submit.findViewById(R.id.submit_pic_list)).setAdapter(new EventPicAdapter(submit, new ArrayList<>(Collections.nCopies(4, file)), true));
        assertEquals(View.VISIBLE, cell(submit, 3, R.id.pic_add_item_del).getVisibility());
        assertEquals(4, grid(submit).getItemCount());
    }
}
