/*
 * Wraps Android runtime permission requests for one Activity. requestPermission stores the request
 * code and reports success at once when everything is already granted (always true below API 23).
 * Otherwise it asks the system only for the permissions still needed. The Activity must forward
 * its onRequestPermissionsResult here; the stored code is matched, the PermissionsState listener
 * is told of success or failure, and on failure a dialog offers a jump to the app's system
 * settings page. The request code is shared mutable state, so only the latest request's result is
 * recognised.
 */
package com.evrenex.sylibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 6.0之后需要手动申请权限
 */
public class PermissionsUtils {
    /**
     * This Activity serves for permission checks, system requests, the dialog and launching
     * settings.
     */
    private final Activity mContext;
    /**
     * SD卡读写权限
     */
    public final String writeSDpermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * 照相机权限
     */
    public final String cameraPermission = Manifest.permission.CAMERA;
    /**
     * 打电话
     */
    public final String callPhonePermission = Manifest.permission.CALL_PHONE;
    /**
     * 1.请求码，申请运行时权限
     */
    public static final int CAMERA_REQUEST_CODE_PERMISSION = 1;
    /**
     * 2.请求码，申请运行时权限
     */
    public static final int WRITE_SD_REQUEST_CODE_PERMISSION = 2;
    /**
     * 3.请求码，申请运行时权限
     */
    public static final int LUPING_REQUEST_CODE_PERMISSION = 3;
    /**
     * Each requestPermission call overwrites this value; before any request, only results with
     * code 153 are handled.
     */
    private int REQUEST_CODE_PERMISSION = 153;

    /**
     * The listener receives the request code, not a permission type, and is called without a null
     * check, so it must be set.
     */
    PermissionsState mPermissionsState;
    public interface PermissionsState {
        /**
         * 获取权限成功
         * @param type 权限请求值
         */
        void permissionSuccess(int type);

        /**
         * 获取权限失败
         * @param type 权限请求值
         */
        void permissionFail(int type);
    }

    public PermissionsUtils(Activity context, PermissionsState permissionsState) {
        mContext = context;
        mPermissionsState = permissionsState;
    }

    /**
     * 权限请求结果回调
     * 权限请求结果会回调此方法
     *
     * @param requestCode  权限请求码
     * @param permissions  申请的所有权限
     * @param grantResults 权限请求结果
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results carrying any other code are ignored.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // An empty grantResults array (the request was cancelled) counts as refused.
            if (verifyPermissions(grantResults)) {
                mPermissionsState.permissionSuccess(REQUEST_CODE_PERMISSION);
            } else {
                mPermissionsState.permissionFail(REQUEST_CODE_PERMISSION);
                // Every permission in the request array adds its label, granted or not.
                String deniedPermissionsText = "";
                for (String permission : permissions) {
                    int permissionType = -1;
                    // The mapping goes from permission string to type number to label; for example
                    // CAMERA then RECORD_AUDIO gives "无相机无录音", while an unlisted permission keeps
                    // -1 and adds nothing.
                    switch (permission) {
                        case Manifest.permission.CALL_PHONE:
                            permissionType = 1;
                            break;
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                            permissionType = 2;
                            break;
                        case Manifest.permission.ACCESS_COARSE_LOCATION:
                            permissionType = 3;
                            break;
                        case Manifest.permission.RECORD_AUDIO:
                            permissionType = 4;
                            break;
                        case Manifest.permission.CAMERA:
                            permissionType = 0;
                            break;
                        default:
                            break;
                    }
                    switch (permissionType) {
                        case 0:
                            deniedPermissionsText += "无相机";
                            break;
                        case 1:
                            deniedPermissionsText += "无打电话";
                            break;
                        case 2:
                            deniedPermissionsText += "无SD卡读写";
                            break;
                        case 3:
                            deniedPermissionsText += "无定位";
                            break;
                        case 4:
                            deniedPermissionsText += "无录音";
                            break;
                    }
                }
                showTipsDialog(deniedPermissionsText);
            }
        }
    }

    /**
     * 验证请求结果是否通过
     *
     * @param grantResults 请求结果
     */
    private boolean verifyPermissions(int[] grantResults) {
        // A single non-granted result fails the whole request, and so does an empty one.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // This is reached only when no result is refused, so only an empty array returns false
        // here.
        return grantResults.length > 0;
    }

    /**
     * 提示请求权限对话框
     */
    private void showTipsDialog(String permissionsDetails) {
        // The label text is spliced into the message; the negative button only dismisses the
        // dialog.
        new AlertDialog.Builder(mContext)
                .setTitle("提示信息")
                .setMessage("当前应用" + permissionsDetails + "权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings();
            }
        }).show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        // The "package:" URI points the settings screen at this app's own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + mContext.getPackageName()));
        mContext.startActivity(intent);
    }
    /**
     * 3.请求权限（适用6.0之后对应权限）
     *
     * @param permission        权限，例如： android.Manifest.permission.WRITE_EXTERNAL_STORAGE
     * @param requestCodePermission 权限请求码，唯一标识，用于回调判断
     */
    public void requestPermission(String[] permission, int requestCodePermission) {
        // The code is stored before the check, so both the immediate success callback and the
        // later system result use it.
        REQUEST_CODE_PERMISSION = requestCodePermission;
        // Below Android M, permissions are granted at install time, so checkPermissions reports
        // success without asking.
        if (checkPermissions(permission)) {
            mPermissionsState.permissionSuccess(REQUEST_CODE_PERMISSION);
        } else {
            List<String> needPermissions = getDeniedPermissions(permission);
            // This branch runs only when at least one permission is not granted, so the array
            // passed to the system is never empty.
            ActivityCompat.requestPermissions(mContext, needPermissions.toArray(
                    new String[needPermissions.size()]), REQUEST_CODE_PERMISSION);
        }
    }
    /**
     * 4.检测是否说有的权限都已经授权
     *
     * @param permissions
     */
    private boolean checkPermissions(String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 5.获取权限集合中所有需要申请的权限
     *
     * @param permissions 所有永固需要到权限集合
     * @return 当前需要申请的全部权限
     */
    private List<String> getDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            // A permission is added when it is not granted or when the system says a rationale
            // should be shown.
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(mContext, permission)) {
                needRequestPermissionList.add(permission);
            }
        }
        return needRequestPermissionList;
    }
}
