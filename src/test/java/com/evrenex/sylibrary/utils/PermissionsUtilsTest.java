/*
 * Drives PermissionsUtils with a listener that records each success and failure with its type: a
 * request for a permission already held, then one for three of which only one is held, refused,
 * then the same request with an empty result as when the system dialog is cancelled.
 */
package com.evrenex.sylibrary.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.dw.dwssp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Only the permissions not yet granted are asked for; a refusal reports failure and names what is missing. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsUtilsTest {
    private final List<String> calls = new ArrayList<>();

    @Test
    public void asksForTheMissingOnesAndNamesWhatWasRefused() {
        // Granted up front, so it is the one of the three that is not asked for again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        PermissionsUtils utils = new PermissionsUtils(activity, new PermissionsUtils.PermissionsState() {
            @Override
            public void permissionSuccess(int type) {
                calls.add("success " + type);
            }

            @Override
            public void permissionFail(int type) {
                calls.add("fail " + type);
            }
        });

        // Already held, so success with type 5 is reported without a system request.
        utils.requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 5);
        String[] asked = {Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        utils.requestPermission(asked, PermissionsUtils.CAMERA_REQUEST_CODE_PERMISSION);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The held CALL_PHONE is left out of what goes to the system.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
        utils.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        // The failure carries the request code, so CAMERA_REQUEST_CODE_PERMISSION is 1.
        assertEquals("[success 5, fail 1]", calls.toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The refusal dialog names both missing permissions, camera then recording.
        assertEquals("当前应用无相机无录音权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // the user cancels the system dialog: the result comes back empty and grants nothing
        utils.requestPermission(asked, PermissionsUtils.CAMERA_REQUEST_CODE_PERMISSION);
        // Empty arrays must count as a refusal, not as all granted.
        utils.onRequestPermissionsResult(PermissionsUtils.CAMERA_REQUEST_CODE_PERMISSION, new String[0], new int[0]);
        assertEquals("[success 5, fail 1, fail 1]", calls.toString());
    }
}
