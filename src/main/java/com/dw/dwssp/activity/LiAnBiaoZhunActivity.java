/*
 * Displays the text passed in the "content" extra under a fixed title; the back button simply
 * finishes.
 */
package com.dw.dwssp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dw.dwssp.R;
import com.dw.dwssp.view.TitleBar;

/**
 * Shows the "立案标准" (case-filing standard) text passed as "content".
 */
public class LiAnBiaoZhunActivity extends BaseActivity {

    TitleBar titleBar;
    TextView lianContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lian_biaozhun);
        ButterKnife.bind(this);
        titleBar.initViewsVisible(true, true, false, false);
        titleBar.setAppTitle("立案标准");
        titleBar.setOnLeftButtonClickListener(new TitleBar.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View view) {
                finish();
            }
        });
        // Without a "content" extra, getStringExtra returns null and the text view shows nothing.
        lianContent.setText(getIntent().getStringExtra("content"));
    }
}
