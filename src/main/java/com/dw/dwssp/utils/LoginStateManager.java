/*
 * Only a non-blank reason ends the session; anything else returns early. Ending it shows a toast,
 * clears the stored login result and flag, and tells the listener. It then starts LoginActivity as
 * a new task and finishes every other registered activity.
 */
package com.dw.dwssp.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dw.dwssp.bean.BaseObject;
import com.dw.dwssp.login.LoginActivity;
import com.evrenex.sylibrary.utils.SPutil;

/**
 * Ends the session when the server reports a kick-out: a String is the kick-out reason from
 * RequestUtils.onLoginKickOut; a BaseObject counts only when its abnormal_sign is set.
 */
public class LoginStateManager {

    public static void loginState(Object msg, Context context, LoginStateListener listener) {
        String reason;
        if (msg instanceof BaseObject) {
            reason = ((BaseObject) msg).getAbnormal_sign();
            // A BaseObject with a null or blank abnormal_sign is an ordinary reply, not a
            // kick-out.
            if (reason == null || reason.trim().isEmpty()) {
                return;
            }
        } else if (msg instanceof String) {
            reason = (String) msg;
        } else {
            return;
        }
        // Only a blank String can reach this point. It is replaced with a fixed message so the
        // toast is never empty.
        if (reason.trim().isEmpty()) {
            reason = "登录已失效，请重新登录";
        }
        Toast.makeText(context, reason, Toast.LENGTH_SHORT).show();
        SPutil<Object> sPutil = new SPutil<>(SPutil.LOGIN_RESULT, context);
        // The login state is cleared before the redirect, so any screen that checks it afterwards
        // sees the user as logged out.
        sPutil.putString(SPutil.LOGIN_RESULT, null);
        sPutil.putBoolean(SPutil.isLogin, false);
        if (listener != null) {
            listener.login(reason);
        }
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK empties the back
        // stack beneath it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // This also finishes activities held in CloseActivityClass. Their class must differ from
        // LoginActivity to be closed.
        CloseActivityClass.finishOtherActivity(LoginActivity.class);
    }

    public interface LoginStateListener {
        void login(String s);
    }
}
