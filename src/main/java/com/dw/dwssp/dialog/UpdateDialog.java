/*
 * Dialog showing scrollable release-note text with an update button and a cancel button. The text
 * can be set before or after the dialog is created: setContentStr stores it and, once onCreate has
 * found the TextView, also writes it to the view. The update button only calls the listener and
 * does not dismiss the dialog, so closing it is left to the listener or to cancel.
 */
package com.dw.dwssp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.dw.dwssp.R;

/**
 * "New version" prompt: the release notes, an update button and a cancel button.
 */
public class UpdateDialog extends Dialog {

    private TextView content;
    private String contentStr;
    private UpdateListener updateListener;

    public UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        content = (TextView) findViewById(R.id.update_content);
        content.setMovementMethod(new ScrollingMovementMethod());
        // Applies text that was set before onCreate ran, while content was still null.
        content.setText(contentStr);
        findViewById(R.id.update_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the update button does nothing.
                if (updateListener != null) {
                    updateListener.updateListener();
                }
            }
        });
        findViewById(R.id.update_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
        // content is null until onCreate, so before that the string is only stored.
        if (content != null) {
            content.setText(contentStr);
        }
    }

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public interface UpdateListener {
        void updateListener();
    }
}
