/*
 * Requests permissions through a PermissionFragment2 that has no view. check() attaches the
 * fragment to the activity and has it make the request. onPermissionResult takes a result event,
 * ignores other request codes and passes one all-granted flag to onResult.
 */
package com.evrenex.sylibrary.permission;

import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;

/**
 * 权限检查：通过PermissionFragment2申请，结果回调到BaseSubBuilder
 */
public class PermissionChecker2 {

    public abstract static class BaseSubBuilder implements IPermissionChecker {
        private final FragmentActivity activity;
        private final int requestCode;
        private final String[] permissions;

        public BaseSubBuilder(FragmentActivity activity, int requestCode, String... permissions) {
            this.activity = activity;
            this.requestCode = requestCode;
            this.permissions = permissions;
        }

        @Override
        public void check() {
            PermissionFragment2 fragment = new PermissionFragment2();
            fragment.setChecker(this);
            // commitNow attaches the fragment synchronously, so requestPermissions below runs on a
            // fragment that is already added.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
            fragment.requestPermissions(permissions, requestCode);
        }

        public void onPermissionResult(PermissionResultEvent event) {
            if (event.requestCode != requestCode) {
                return;
            }
            // An empty grant array counts as denied, and any single denial fails the whole check.
            boolean granted = event.grantResults.length > 0;
            for (int result : event.grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            onResult(granted);
        }

        /**
         * @param granted 全部权限已授予
         */
        protected abstract void onResult(boolean granted);
    }
}
