/*
 * Builds an alert dialog in code. The Builder collects a title, a message and up to two buttons,
 * and create() lays them out as a rounded white card. The card stacks an optional bold title, the
 * message, a divider and a row of buttons. Each button calls its listener with the matching
 * BUTTON_ constant and then dismisses the dialog. The window is transparent and four fifths of the
 * screen wide, so only the card's rounded shape shows.
 */
package com.evrenex.sylibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrenex.sylibrary.utils.DensityUtil;

/**
 * 自定义样式的提示对话框，由Builder创建
 */
public class MyAlertDialog extends Dialog {

    public MyAlertDialog(Context context) {
        super(context);
    }

    /**
     * Setters return the builder for chaining. Nothing is built until create(), and each create()
     * call makes a new dialog from the current values.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public MyAlertDialog create() {
            MyAlertDialog dialog = new MyAlertDialog(context);
            // This must run before setContentView, because window features cannot be requested
            // once content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            int padding = DensityUtil.dip2px(context, 16);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(DensityUtil.dip2px(context, 8));
            root.setBackground(background);

            // A null title leaves the title view out, but the message view is added even when the
            // message is null.
            if (title != null) {
                TextView titleView = text(title, 18, 0xFF333333);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setPadding(padding, padding, padding, 0);
                root.addView(titleView);
            }
            TextView messageView = text(message, 15, 0xFF666666);
            messageView.setPadding(padding, padding, padding, padding);
            root.addView(messageView);
            // A one-pixel divider across the full width, between the message and the buttons.
            root.addView(line(context, ViewGroup.LayoutParams.MATCH_PARENT, 1));

            LinearLayout buttons = new LinearLayout(context);
            // The negative button is added first, so it sits left of the positive one; with weight
            // 1 each, two buttons split the row equally.
            if (negativeText != null) {
                buttons.addView(button(dialog, negativeText, 0xFF666666, negativeListener, DialogInterface.BUTTON_NEGATIVE),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                buttons.addView(line(context, 1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (positiveText != null) {
                buttons.addView(button(dialog, positiveText, 0xFF1E88E5, positiveListener, DialogInterface.BUTTON_POSITIVE),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(buttons);

            dialog.setContentView(root);
            Window window = dialog.getWindow();
            // The transparent window background lets the GradientDrawable's rounded corners show
            // instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width is 80% of the screen, so a screen 1080px wide gives 864px; the height
            // wraps the card.
            window.setLayout(DensityUtil.getScreenWidth(context) * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        private TextView text(String str, int sp, int color) {
            TextView textView = new TextView(context);
            textView.setText(str);
            // setTextSize with one argument takes scaled pixels.
            textView.setTextSize(sp);
            textView.setTextColor(color);
            textView.setGravity(Gravity.CENTER);
            return textView;
        }

        /**
         * The which value goes to the listener, so a single listener can tell the two buttons
         * apart.
         */
        private TextView button(final MyAlertDialog dialog, String str, int color,
                                final DialogInterface.OnClickListener listener, final int which) {
            TextView textView = text(str, 16, color);
            int padding = DensityUtil.dip2px(context, 12);
            textView.setPadding(0, padding, 0, padding);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    // The dialog dismisses after the listener on every click, even when no
                    // listener is set.
                    dialog.dismiss();
                }
            });
            return textView;
        }

        /**
         * The width and height are raw layout values, either pixels or MATCH_PARENT.
         */
        private static View line(Context context, int width, int height) {
            View line = new View(context);
            line.setBackgroundColor(0xFFDDDDDD);
            line.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            return line;
        }
    }
}
