/*
 * Receives runtime permission results and hands each one to the builder given through setChecker,
 * wrapped in a PermissionResultEvent with its request code, permissions and grant results.
 */
package com.evrenex.sylibrary.permission;

import android.support.v4.app.Fragment;

/**
 * 安全检查，Activity权限获取，结果回调
 *
 */

public class PermissionFragment2 extends Fragment {

    PermissionChecker2.BaseSubBuilder permissionChecker;

    public void setChecker(PermissionChecker2.BaseSubBuilder permissionChecker) {
        this.permissionChecker = permissionChecker;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // If setChecker was never called, the result is dropped without notice.
        if (permissionChecker != null){
            permissionChecker.onPermissionResult(new
                    PermissionResultEvent(requestCode, permissions, grantResults));
        }
    }
}
