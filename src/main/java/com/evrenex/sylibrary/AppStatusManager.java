/*
 * A lazily created singleton for the whole process that holds one status flag. The flag starts as
 * STATUS_FORCE_KILLED until setAppStatus changes it, so a freshly started process reads the killed
 * value.
 */
package com.evrenex.sylibrary;

/**
 * 记录App状态，进程被系统回收后重建时状态为STATUS_FORCE_KILLED
 */
public class AppStatusManager {
    public static final int STATUS_FORCE_KILLED = -1;
    public static final int STATUS_NORMAL = 1;

    private static AppStatusManager instance;
    private int appStatus = STATUS_FORCE_KILLED;

    public static AppStatusManager getInstance() {
        if (instance == null) {
            instance = new AppStatusManager();
        }
        return instance;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public int getAppStatus() {
        return appStatus;
    }
}
