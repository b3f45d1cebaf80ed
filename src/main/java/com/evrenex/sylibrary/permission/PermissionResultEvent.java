/*
 * Holds one permission-request answer in final package-private fields, which PermissionChecker2's
 * builder reads.
 */
package com.evrenex.sylibrary.permission;

/**
 * 权限申请结果
 */
public class PermissionResultEvent {
    final int requestCode;
    final String[] permissions;
    final int[] grantResults;

    public PermissionResultEvent(int requestCode, String[] permissions, int[] grantResults) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }
}
