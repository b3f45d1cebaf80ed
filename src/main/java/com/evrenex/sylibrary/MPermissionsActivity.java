/*
 * Gives subclasses runtime-permission requests with two hooks they can override. requestPermission
 * asks the system only for permissions not yet granted. onRequestPermissionsResult turns the
 * answer into a single permissionSuccess or permissionFail call, keyed by requestCode.
 */
package com.evrenex.sylibrary;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请，结果通过permissionSuccess/permissionFail回调，子类按requestCode处理
 */
public class MPermissionsActivity extends BaseActivity {

    /**
     * 请求权限，已全部授予时直接回调permissionSuccess
     */
    public void requestPermission(String[] permissions, int requestCode) {
        List<String> needRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needRequest.add(permission);
            }
        }
        // Nothing left to ask for, including an empty permissions array, counts as success and
        // calls permissionSuccess at once, without a system dialog.
        if (needRequest.isEmpty()) {
            permissionSuccess(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, needRequest.toArray(new String[0]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array counts as failure; otherwise a single denied permission fails the
        // whole request.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        // Every requestCode reaches the hooks, so subclasses must tell their own requests apart by
        // code.
        if (granted) {
            permissionSuccess(requestCode);
        } else {
            permissionFail(requestCode);
        }
    }

    /**
     * 权限全部授予
     */
    public void permissionSuccess(int requestCode) {
    }

    /**
     * 权限被拒绝
     */
    public void permissionFail(int requestCode) {
    }
}
