package com.evrenex.sylibrary.permission;

/**
 * 权限响应
 *
 *
 */
public interface IPermissionChecker {
    /**
     * 检查
     */
    void check();
}
