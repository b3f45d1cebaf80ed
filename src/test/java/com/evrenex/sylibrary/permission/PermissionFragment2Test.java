/*
 * Asks for camera and microphone twice through a PermissionChecker2.BaseSubBuilder, each time on a
 * new activity, answers the recorded request with the given grant results and collects what
 * onResult receives.
 */
package com.evrenex.sylibrary.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** check() asks through PermissionFragment2; the answer comes back to the checker as granted only if all are granted. */
@RunWith(RobolectricTestRunner.class)
public class PermissionFragment2Test {
    private static final String[] ASKED = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    /**
     * One entry per answer, in order.
     */
    private final List<Boolean> results = new ArrayList<>();

    @Test
    public void theAnswerReachesTheChecker() {
        answer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        answer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);

        // One denial among the grants gives false; all granted gives true.
        assertEquals("[false, true]", results.toString());
    }

    private void answer(int... grants) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // 7 is the request code handed to the builder.
        new PermissionChecker2.BaseSubBuilder(activity, 7, ASKED) {
            @Override
            protected void onResult(boolean granted) {
                results.add(granted);
            }
        }.check();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(ASKED, request.requestedPermissions);
        // The code as recorded is sent back rather than 7, so the activity can route the answer to
        // whatever made the request.
        activity.onRequestPermissionsResult(request.requestCode, ASKED, grants);
    }
}
