package com.dw.dwssp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dw.dwssp.login.LoginActivity;
import com.evrenex.sylibrary.AppStatusManager;
import com.evrenex.sylibrary.MPermissionsActivity;

/**
 * Common base of the app's screens. A process restored after being killed has lost its login
 * state (AppStatusManager is no longer normal), so the screen restarts the app from the launcher.
 */
public class BaseActivity extends MPermissionsActivity {

    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // finish() does not end this method. The subclass's onCreate still runs after it, so its
        // view setup must tolerate this path.
        if (AppStatusManager.getInstance().getAppStatus() != AppStatusManager.STATUS_NORMAL) {
            Intent intent = new Intent(this, LoginActivity.class);
            // CLEAR_TASK drops every existing screen, so login starts in a fresh task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToastLong(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * dark true gives dark status-bar icons (for a light background); needs Android 6.0.
     */
    protected void setAndroidNativeLightStatusBar(boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            // Starts from the current flags so only the light-status-bar bit changes. Other flags
            // set by the screen stay.
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
