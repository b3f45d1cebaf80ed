/*
 * Builds a title bar entirely in code. The constructor creates three centred TextViews through
 * addText and wires their clicks. The left button calls the listener set through
 * setOnLeftButtonClickListener; with none set, it finishes the host Activity when the context is
 * one. The right button does nothing without its own listener. initViewsVisible and setAppTitle
 * only change existing children, so they work straight after construction.
 */
package com.dw.dwssp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar built in code: back button on the left, title in the centre, a button on the right.
 * Its children carry no ids, so they never clash with ids of the host layout.
 */
public class TitleBar extends RelativeLayout {

    private TextView leftBtn;
    private TextView titleTv;
    private TextView rightBtn;
    private OnLeftButtonClickListener leftListener;
    private OnRightButtonClickListener rightListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // The bar's minimum height and each child's height are both 48dp, so the children fill the
        // bar vertically.
        setMinimumHeight(dp(48));
        // The back label shows by default, while the title and right button start with empty text.
        leftBtn = addText("返回", RelativeLayout.ALIGN_PARENT_LEFT, 15);
        titleTv = addText("", RelativeLayout.CENTER_IN_PARENT, 18);
        rightBtn = addText("", RelativeLayout.ALIGN_PARENT_RIGHT, 15);
        leftBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A set listener replaces the default finish() rather than running as well as it.
                if (leftListener != null) {
                    leftListener.onLeftButtonClick(v);
                } else if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        rightBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightListener != null) {
                    rightListener.OnRightButtonClick(v);
                }
            }
        });
    }

    /**
     * Creates one child with dark grey text and 15dp side padding. The given RelativeLayout rule
     * anchors it, and it is always vertically centred. The sp argument is the text size in scaled
     * pixels.
     */
    private TextView addText(String text, int rule, int sp) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(15), 0, dp(15), 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lp.addRule(rule);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(tv, lp);
        return tv;
    }

    private int dp(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 15dp at density 1.5 is 22.5,
        // and 22.5 plus 0.5 gives 23.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The right button shows when either the right icon or the right text is asked for.
     */
    public void initViewsVisible(boolean leftBtnVisible, boolean titleVisible, boolean rightIconVisible, boolean rightTitleVisible) {
        leftBtn.setVisibility(leftBtnVisible ? VISIBLE : GONE);
        titleTv.setVisibility(titleVisible ? VISIBLE : GONE);
        // GONE rather than INVISIBLE, so a hidden button takes no space; the title stays centred
        // in the parent either way.
        rightBtn.setVisibility(rightIconVisible || rightTitleVisible ? VISIBLE : GONE);
    }

    public void setAppTitle(String title) {
        titleTv.setText(title);
    }

    public void setOnLeftButtonClickListener(OnLeftButtonClickListener listener) {
        leftListener = listener;
    }

    public void setOnRightButtonClickListener(OnRightButtonClickListener listener) {
        rightListener = listener;
    }

    public interface OnLeftButtonClickListener {
        void onLeftButtonClick(View v);
    }

    public interface OnRightButtonClickListener {
        void OnRightButtonClick(View v);
    }
}
