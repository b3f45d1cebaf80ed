/*
 * Shows or hides the soft keyboard through InputMethodManager, either for one EditText or for the
 * whole window of an Activity.
 */
package com.dw.dwssp.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftInputUtils {

	//显示输入法
	public static void showSoftInputFromWindow(EditText editText) {
		// Focusability is enabled and focus requested first, so the EditText holds focus when the
		// keyboard is requested for it.
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(editText, 0);
	}

	//隐藏输入法
	public static void hintSoftInputFromWindow(EditText editText) {
		// With focusability turned off, the requestFocus below cannot give this EditText focus
		// again, so it stays unfocused once the keyboard hides.
		editText.setFocusable(false);
		editText.setFocusableInTouchMode(false);
		editText.requestFocus();
		InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	public static void hintSoftInputFromWindow(Activity mActivity) {
		InputMethodManager manager = ((InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE));
		if (manager != null) {
			// The decor view's token hides the keyboard for the whole window, without needing to
			// know which view has focus.
			IBinder token = mActivity.getWindow().getDecorView().getWindowToken();
			manager.hideSoftInputFromWindow(token, 0);
		}
	}

}
