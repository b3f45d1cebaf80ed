/*
 * Static helpers that show a ProgressDialog, and dismiss it only when it is non-null and showing.
 */
package com.dw.dwssp.utils;

import com.evrenex.sylibrary.dialog.ProgressDialog;

/**
 * 设置dialog
 * 
 */
public class SetDialog {

	public static void startDialog(ProgressDialog dialog) {
		dialog.show();
	}

	public static void stopDialog(ProgressDialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

}
