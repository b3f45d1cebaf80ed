/*
 * Shows one record passed as the serializable "bean" extra: old and new values as labelled text, a
 * reason text, and two photos loaded from Constants.FILES_PATH. onCreate binds the views, sets up
 * the title bar with a back action, reads the bean, and then calls init to fill the views. Tapping
 * either photo opens ShowBActivity with that photo's stored path.
 */
package com.dw.dwssp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dw.dwssp.R;
import com.dw.dwssp.bean.SsListBean;
import com.dw.dwssp.utils.CloseActivityClass;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.view.TitleBar;

public class SsDetailsActivity extends BaseActivity {
    private SsListBean.ObjectBean.RecordsBean bean;
    TitleBar titleBar;
    TextView oldname;
    TextView oldzjhm;
    TextView zjhm;
    TextView name;
    TextView ssyy;
    ImageView sfzzm;
    ImageView sfzfm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ss_details);
        CloseActivityClass.activityList.add(this);
        ButterKnife.bind(this);

        // The four flags choose which title-bar parts are shown. Here the first two are on and the
        // last two off.
        titleBar.initViewsVisible(true, true, false, false);
        titleBar.setAppTitle("申诉详情");
        titleBar.setOnLeftButtonClickListener(new TitleBar.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View leftButton) {
                finish();
            }
        });

        // Must be read before init, which dereferences it for every view. A launch without "bean"
        // leaves it null, and init then throws.
        bean = (SsListBean.ObjectBean.RecordsBean) getIntent().getSerializableExtra("bean");

        init();

    }

    private void init() {
        oldname.setText("姓名：" + bean.getGzuserappeal_oldxm());
        oldzjhm.setText("身份证号码：" + bean.getGzuserappeal_oldzjhm());
        zjhm.setText("身份证号码：" + bean.getGzuserappeal_zjhm());
        name.setText("姓名：" + bean.getGzuserappeal_xm());
        ssyy.setText("申诉原因：" + bean.getGzuserappeal_ms());
        // Each photo URL is the server prefix plus the bean's stored path. The same stored path is
        // what the click handlers pass on.
        Glide.with(this).load(Constants.FILES_PATH + bean.getGzuserappeal_zmphoto()).into(sfzzm);
        Glide.with(this).load(Constants.FILES_PATH + bean.getGzuserappeal_fmphoto()).into(sfzfm);

        sfzzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ShowBActivity.class);
                // Only imgFile is set, so ShowBActivity takes its single-image branch rather than
                // the pager.
                intent.putExtra("imgFile",bean.getGzuserappeal_zmphoto());
                startActivity(intent);
            }
        });

        sfzfm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ShowBActivity.class);
                intent.putExtra("imgFile",bean.getGzuserappeal_fmphoto());
                startActivity(intent);
            }
        });
    }
}
