/*
 * Drives the app's screens the way a user would, using Robolectric shadows. Each helper clicks a
 * view and takes the intent the screen started for a result off the shadow's queue. It then plays
 * the other screen's part and feeds a result back with receiveResult. Waits go through
 * JobSupport.waitFor, so a helper returns only once the expected toast, tree or dialog appears.
 * Toasts and dialogs are read from Robolectric's latest-shown records, which are global, so the
 * checks assume nothing else shows one in between.
 */
package com.dw.dwssp.activity;

import static com.dw.dwssp.JobSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.dw.dwssp.JobSupport;
import com.dw.dwssp.R;
import com.dw.dwssp.view.MyEditText;
import com.dw.dwssp.view.newtreelist.NewNode;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** What a user's hand does on these screens: shoot the ID card, pick a village, read and click. */
final class Hand {
    /**
     * Builds an 86×54 RGB image, paints the block at x 0–29 and y 11–43 in one colour and every
     * other pixel in a second, and encodes it as JPEG in memory, so the screen gets a decodable
     * picture rather than empty bytes.
     */
    private static byte[] photo() throws IOException {
        BufferedImage card = new BufferedImage(86, 54, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 86; x++) {
            for (int y = 0; y < 54; y++) {
                card.setRGB(x, y, x < 30 && y > 10 && y < 44 ? 0x8899AA : 0xDDEEFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(card, "jpg", out);
        return out.toByteArray();
    }

    /** Taps the photo and, as the camera would, writes it where the screen asked (card words beside it) and hands it back. */
    static void shootIdCard(Activity screen, int imageId, String words) throws IOException {
        // Runs pending main-looper work first so the screen's listeners and any posted setup are
        // in place before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(imageId).performClick();
        // The tap must start an activity for result; this removes it from the queue, and its
        // intent carries the output path and content type the screen expects back.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        File photo = new File(camera.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH));
        Files.write(photo.toPath(), photo());
        Files.write(new File(photo + ".txt").toPath(), words.getBytes(StandardCharsets.UTF_8));
        // Toasts are counted before the result goes back, so the wait accepts only a success toast
        // shown after this point, not one left from an earlier upload.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra(CameraActivity.KEY_CONTENT_TYPE, camera.getStringExtra(CameraActivity.KEY_CONTENT_TYPE)));
        waitFor("the photo upload", () -> ShadowToast.shownToastCount() > toasts
                && "上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the photo and backs out of the camera without shooting; answers whether a progress dialog still shows. */
    static boolean cancelCamera(Activity screen, int imageId) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(imageId).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A cancelled result carries no data. The answer is read from getLatestDialog without a
        // null check, so some dialog must have been shown earlier in the test.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_CANCELED, null);
        return ShadowDialog.getLatestDialog().isShowing();
    }

    /** Opens the structure picker from the field, taps the row's right icon and hands its result back. */
    static void pickStruct(Activity screen, String label) {
        // The picker opens from the value view inside the structSelect field, not from the field
        // itself.
        field(screen, R.id.structSelect).findViewById(R.id.value).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The real picker is built from the started intent, so it sees the same extras; setup()
        // runs it to resumed.
        SelectStructActivity picker = Robolectric.buildActivity(SelectStructActivity.class, pick).setup().get();
        tapRight(picker, label);
        // The picker's own result code and intent go back to the caller, completing the round trip
        // a finished picker would make.
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * The list is found by position, as the second child of the content view's first child. It
     * waits until the tree's adapter is set, then scans rows in adapter order so the first row
     * whose label equals label wins. It clicks that row's right icon and returns the node, or
     * throws AssertionError when no row matches.
     */
    static NewNode tapRight(SelectStructActivity picker, String label) {
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        waitFor("the structure tree", () -> list.getAdapter() != null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            NewNode node = (NewNode) list.getAdapter().getItem(i);
            if (label.equals(node.label)) {
                // getView with a null convertView builds a fresh row view, so the click goes to a
                // view outside the list but wired by the adapter.
                list.getAdapter().getView(i, null, list).findViewById(R.id.struct_tree_right).performClick();
                return node;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** Logs in and takes the main screen it opened off the queue of started screens. */
    static void logIn(String phone, String password) {
        // Taking the login screen's next started activity removes the main screen from
        // Robolectric's queue, so later getNextStartedActivity checks in a test see only what they
        // trigger.
        shadowOf(JobSupport.logIn(phone, password)).getNextStartedActivity();
    }

    static MyEditText field(Activity screen, int id) {
        return (MyEditText) screen.findViewById(id);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the screen's message dialog and taps its button. */
    static String answerDialog(String button) {
        // The wait needs the latest dialog showing and a TextView in its window whose text equals
        // button, so a dialog still being filled in is not answered early.
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // The message is read by position: the button's grandparent must hold the message TextView
        // at child index 1, or this cast fails.
        String message = ((TextView) ((ViewGroup) ((ViewGroup) find(root, button).getParent()).getParent()).getChildAt(1)).getText().toString();
        find(root, button).performClick();
        return message;
    }

    /**
     * Depth-first search for the first TextView, buttons included since Button extends TextView,
     * whose whole text equals text. Children are visited in index order, and null means nothing
     * matched.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
