/*
 * Covers the travel report screen end to end against the test server. openFromHomeTab grants
 * permissions, resets two static caches, logs in or reuses the stored login, taps the home tab's
 * shortcut and waits for the village line. Helpers fill MyEditText fields through their inner
 * value view and accept the default date and city. They stand in for the camera by writing a small
 * JPEG where the screen asked; submitSays reads a submit's toast. Tests check a full submission
 * with its read-only reopening, grid photos, and the refusal order.
 */
package com.dw.dwssp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dw.dwssp.JobSupport;
import com.dw.dwssp.R;
import com.dw.dwssp.fragment.PublicGcMainFragment;
import com.dw.dwssp.view.MyEditText;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.HashMap;

import javax.imageio.ImageIO;

/** A20: the travel report (风险报备): fill, upload the photos, submit, and see it read-only. */
@Config(shadows = FxbbJobTest.ShadowActiveInputMethodManager.class)
public class FxbbJobTest extends JobSupport {

    /** A device has an input method, which the city picker's field asks for; Robolectric has none. */
    @Implements(InputMethodManager.class)
    public static class ShadowActiveInputMethodManager extends ShadowInputMethodManager {
        @Implementation
        @Override
        protected boolean isActive() {
            // Every InputMethodManager in these tests reports an active input method; the shadow
            // is registered through the class's Config annotation.
            return true;
        }
    }

    /** Logs in as this user (or stays logged in, when null) and taps the home tab's 风险报备 shortcut. */
    private FxbbActivity openFromHomeTab(String phone, String password) {
        // Granted up front so the screen's camera and storage checks pass without a permission
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clears the home fragment's static instance, so each main screen built here creates its
        // own fragment instead of reusing one from an earlier screen.
        ReflectionHelpers.setStaticField(PublicGcMainFragment.class, "instance", null);
        // The FileProvider caches its roots per process; each test here has its own files folder.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // With a phone, this is the main screen intent that login started; with null, it is a
        // plain intent that relies on the login stored earlier in the same test.
        Intent mainIntent = phone != null ? shadowOf(logIn(phone, password)).getNextStartedActivity()
                : new Intent(RuntimeEnvironment.getApplication(), PublicMainActivity.class);
        Activity main = Robolectric.buildActivity(PublicMainActivity.class, mainIntent).setup().get();
        main.findViewById(R.id.fxbb).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FxbbActivity.class.getName(), next.getComponent().getClassName());
        FxbbActivity fxbb = Robolectric.buildActivity(FxbbActivity.class, next).setup().get();
        TextView home = fxbb.findViewById(R.id.userhome);
        // The village line is filled from a reply, so the screen is returned only once that line
        // has its prefix.
        waitFor("the user's village", () -> home.getText().toString().startsWith("现住（返乡）村社区："));
        return fxbb;
    }

    private static MyEditText field(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * The text goes into the inner view with id value, which is where the field's value lives.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) field(a, id).findViewById(R.id.value)).setText(text);
    }

    /**
     * Confirms whatever date the picker dialog opens on.
     */
    private static void pickDate(Activity a, int id) {
        field(a, id).findViewById(R.id.value).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.date_confirm).performClick();
    }

    /**
     * Accepts the city dialog's initial choice with its positive button, then runs the looper so
     * the posted result lands; the first test expects that choice to store area 320411 and to show
     * a province/city/district path.
     */
    private static void pickCity(Activity a) {
        field(a, R.id.structSelect).findViewById(R.id.value).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a photo slot, 拍照 in its popup, and lets the camera save a photo where the screen asked. */
    private void photo(FxbbActivity fxbb, int slot) throws IOException {
        photo(fxbb, fxbb.findViewById(slot));
    }

    /**
     * Taps the slot, taps the camera entry in the popup, and takes the intent the screen started
     * for a result.
     */
    private void photo(FxbbActivity fxbb, View slot) throws IOException {
        slot.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.popWindow_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(fxbb).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI's first segment must be files, and its file must sit directly under
        // getFilesDir, since only the last segment is used to place the image.
        assertEquals("files", output.getPathSegments().get(0));
        try (OutputStream out = new FileOutputStream(new File(fxbb.getFilesDir(), output.getLastPathSegment()))) {
            // A blank 64x48 RGB JPEG written with ImageIO serves as the photo.
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
        // Reset first, so the wait below sees the upload's own toast and not one from an earlier
        // photo.
        ShadowToast.reset();
        // Delivers RESULT_OK as a camera would; the screen then uploads the file, and the upload's
        // toast is polled for.
        shadowOf(fxbb).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitFor("the photo's upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The checks answer at once, so the toast is read right after the tap; null means no toast was
     * shown.
     */
    private static String submitSays(Activity a) {
        ShadowToast.reset();
        a.findViewById(R.id.submit_btn).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Depth-first search in child order for a TextView whose text matches exactly; the first match
     * wins, and null means there is none.
     */
    private static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // Views that are not groups skip the loop, because the instanceof check is part of the
        // loop condition.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void fillsSubmitsAndReopensReadOnly() throws IOException {
        FxbbActivity fxbb = openFromHomeTab("13800000001", "123456");
        // Masked values: only the first and last digits of the ID number show, and the phone keeps
        // its first three and last four digits.
        assertEquals("身份证号码：3****************4", ((TextView) fxbb.findViewById(R.id.userzjhm)).getText().toString());
        assertEquals("联系方式：138****0001", ((TextView) fxbb.findViewById(R.id.userphone)).getText().toString());
        ((EditText) fxbb.findViewById(R.id.xxdz)).setText("湖滨路8号");
        pickCity(fxbb);
        type(fxbb, R.id.cfdxxdz, "新北区太湖路1号");
        pickDate(fxbb, R.id.cfsj);
        pickDate(fxbb, R.id.dwsj);
        type(fxbb, R.id.cxfs, "自驾");
        type(fxbb, R.id.yttldd, "无");
        type(fxbb, R.id.tw, "36.4");
        type(fxbb, R.id.mqstzt, "健康");
        photo(fxbb, R.id.cpPicAdd);
        photo(fxbb, R.id.hsjcPic);
        photo(fxbb, R.id.xcmPic);
        fxbb.findViewById(R.id.submit_btn).performClick();
        // The confirmation dialog's button is found by its label.
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        // The screen finishes once the report's reply comes back.
        waitFor("the report's reply", fxbb::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonArray reports = server.table("fxbb");
        // Exactly one report is expected in the table.
        assertEquals(1, reports.size());
        JsonObject report = reports.get(0).getAsJsonObject();
        assertEquals("1001", report.get("fxbb_gzuserid").getAsString());
        assertEquals("320411", report.get("fxbb_areano").getAsString());
        assertEquals("新北区太湖路1号", report.get("fxbb_address").getAsString());
        assertEquals("湖滨路8号", report.get("fxbb_jzxxdz").getAsString());
        // The field shows the date to the minute; the stored value adds ":00" for seconds.
        assertEquals(field(fxbb, R.id.cfsj).getValue() + ":00", report.get("fxbb_lkrq").getAsString());
        JsonArray files = report.getAsJsonArray("zdFileList");
        assertEquals(3, files.size());
        for (int i = 0; i < 3; i++) {
            // The three files carry tags 1, 2 and 3 in array order, one for each photo slot filled
            // above.
            assertEquals(String.valueOf(i + 1), files.get(i).getAsJsonObject().get("file_bj").getAsString());
        }

        // The same user, with the login kept; this second main screen relies on the fragment reset
        // in openFromHomeTab.
        FxbbActivity again = openFromHomeTab(null, null);
        // A submitted report reopens with the submit button GONE, which is the read-only state
        // being waited for.
        waitFor("the stored report", () -> again.findViewById(R.id.submit_btn).getVisibility() == View.GONE);
        assertEquals("新北区太湖路1号", field(again, R.id.cfdxxdz).getValue());
        assertEquals("自驾", field(again, R.id.cxfs).getValue());
        assertEquals("江苏省/常州市/新北区", field(again, R.id.structSelect).getValue());
        // A null key listener means nothing can be typed into the temperature field.
        assertNull(((EditText) field(again, R.id.tw).findViewById(R.id.value)).getKeyListener());
        assertFalse(again.findViewById(R.id.xxdz).isEnabled());
        assertEquals("*如需变更信息，请联系相关社区工作人员处理", ((TextView) again.findViewById(R.id.tip)).getText().toString());
    }

    @Test
    public void aGridsAddKeepsThePhotoInThatGridAndNoLogInOpensTheScreen() throws IOException {
        FxbbActivity fxbb = openFromHomeTab("13800000002", "654321");
        photo(fxbb, R.id.cpPicAdd);
        photo(fxbb, R.id.xcmPic);
        RecyclerView grid = fxbb.findViewById(R.id.cpPicRecyclerView);
        // One second of clock lets the grid lay out its first photo and its add slot before
        // position 1 is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        photo(fxbb, grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.pic_add_item));
        // cpPicAdd and the grid's add item each put one photo into this grid; xcmPic's photo does
        // not land here.
        assertEquals("two photos and the add slot", 3, grid.getAdapter().getItemCount());

        // With the stored login cleared, the screen opened without an intent is still expected to
        // stay open.
        fxbb.getSharedPreferences("LOGIN_RESULT", 0).edit().clear().commit();
        assertFalse(Robolectric.buildActivity(FxbbActivity.class).setup().get().isFinishing());
    }

    @Test
    public void refusesMissingRequiredFieldsWithTheirWords() throws IOException {
        FxbbActivity fxbb = openFromHomeTab("13800000002", "654321");
        // The refusals come one at a time in form order; each step fills one field, and the next
        // submit names the following one.
        assertEquals("请输入居住详细地址(填写到门牌号)", submitSays(fxbb));
        ((EditText) fxbb.findViewById(R.id.xxdz)).setText("湖滨路8号");
        assertEquals("请选择出发地", submitSays(fxbb));
        pickCity(fxbb);
        assertEquals("请输入出发地详细地址", submitSays(fxbb));
        type(fxbb, R.id.cfdxxdz, "太湖路1号");
        assertEquals("请选择出发时间", submitSays(fxbb));
        pickDate(fxbb, R.id.cfsj);
        assertEquals("请选择到洼时间", submitSays(fxbb));
        pickDate(fxbb, R.id.dwsj);
        assertEquals("请输入出行方式", submitSays(fxbb));
        type(fxbb, R.id.cxfs, "火车");
        assertEquals("请输入停留地点", submitSays(fxbb));
        type(fxbb, R.id.yttldd, "无");
        assertEquals("请输入体温", submitSays(fxbb));
        type(fxbb, R.id.tw, "36.6");
        // Ticking this adds the companion's name to the required fields.
        fxbb.findViewById(R.id.ytxr).performClick();
        assertEquals("请输入同行人姓名", submitSays(fxbb));
        type(fxbb, R.id.txrxm, "王五");
        assertEquals("请输入目前身体状态", submitSays(fxbb));
        type(fxbb, R.id.mqstzt, "健康");
        // Ticking this adds the route field to the required ones.
        fxbb.findViewById(R.id.zfxdqfh).performClick();
        assertEquals("请输入入盘轨迹", submitSays(fxbb));
        type(fxbb, R.id.rpgj, "经停南京");
        assertEquals("请上传行程码", submitSays(fxbb));

        // Only the trip-code photo is required here; once it is uploaded, submit opens the
        // confirmation dialog instead of showing a toast.
        photo(fxbb, R.id.xcmPic);
        fxbb.findViewById(R.id.submit_btn).performClick();
        assertNotNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请您再次确认行程信息，提交后不可修改"));
    }
}
