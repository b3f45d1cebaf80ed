/*
 * Creates a modal loading indicator. createDialog builds a centred vertical stack of a spinner and
 * a fixed label on a rounded, translucent black card, shown in a transparent window without a
 * frame.
 */
package com.evrenex.sylibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evrenex.sylibrary.utils.DensityUtil;

/**
 * 加载中对话框
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context);
    }

    public static ProgressDialog createDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        // Requested before setContentView, as window features must be.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = DensityUtil.dip2px(context, 20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // An alpha of 0xCC is 204 of 255, so the card is about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(DensityUtil.dip2px(context, 8));
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        TextView message = new TextView(context);
        message.setText("加载中...");
        message.setTextColor(Color.WHITE);
        // Half of the 20dp padding separates the label from the spinner.
        message.setPadding(0, padding / 2, 0, 0);
        layout.addView(message);
        dialog.setContentView(layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside do not dismiss the dialog, but the back key still can, because
        // cancelable is left at its default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
