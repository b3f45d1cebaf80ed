/*
 * Shows or hides the soft keyboard through the system InputMethodManager, either for one EditText
 * or for a whole Activity window.
 */
package com.evrenex.sylibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 请求键盘弹出或者收起的工具类
 */

public class SoftInputUtils {
    /**
     * 弹出键盘
     * @param editText
     */
    public static void showSoftInputFromWindow(EditText editText){
        // The view is made focusable and given focus before showSoftInput, since the input method
        // opens only for the view that has focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager mInputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.showSoftInput(editText,0);
    }

    /**
     * 隐藏键盘
     * @param editText
     */
    public static void hintSoftInputFromWindow(EditText editText){
        // Hiding also makes the EditText unfocusable, so a touch no longer focuses it until
        // showSoftInputFromWindow restores focusability.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.requestFocus();
        InputMethodManager mInputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    /**
     * 隐藏键盘
     *  @param activity
     */
    public static void hintSoftInputFromWindow(Activity activity){
        InputMethodManager mInputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputMethodManager != null) {
            // The decor view's window token targets the whole activity window, whichever view
            // currently holds focus.
            mInputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
