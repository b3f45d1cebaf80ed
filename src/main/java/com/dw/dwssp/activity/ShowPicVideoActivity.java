/*
 * Swipeable viewer for the list of images and videos passed in the "files" extra, opened at the
 * "index" page. initView turns each entry, in list order, into either a PhotoView or a VideoView
 * with its own MediaController. MyAdapter then serves those prebuilt views to the ViewPager by
 * position. Unlike ShowBActivity, the pager is always shown here, and nothing starts or pauses
 * videos when the page changes.
 */
package com.dw.dwssp.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dw.dwssp.R;
import com.dw.dwssp.bean.ZdFileList;
import com.dw.dwssp.photoview.PhotoView;
import com.dw.dwssp.utils.Constants;

import java.util.ArrayList;

public class ShowPicVideoActivity extends BaseActivity {

    PhotoView showIv;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_image);
        ButterKnife.bind(this);
        // initView needs the bound viewPager, so it must run after ButterKnife.bind.
        initView();
    }

    public void onViewClicked() {
        finish();
    }

    private void initView() {
        viewPager.setVisibility(View.VISIBLE);
        // Launching without the "files" extra leaves this null, and files.size() then throws.
        ArrayList<ZdFileList> files = (ArrayList<ZdFileList>) getIntent().getSerializableExtra("files");
        Integer index = getIntent().getIntExtra("index", 0);

        views = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            // Type id "1" marks an image, and any other value is built as a video page.
            if (files.get(i).getFile_filetypeid().equals("1")) {
                //图片
                PhotoView photoView = new PhotoView(this);
                Glide.with(this).load(Constants.FILES_PATH + files.get(i).getFile_path()).into(photoView);
                views.add(photoView);
            } else {
                //视频
                VideoView videoView = new VideoView(this);
                videoView.setVideoPath(Constants.FILES_PATH + files.get(i).getFile_path());
                //创建一个控制播放的视频控制器
                MediaController mediaController = new MediaController(this);
                //VideoView和MediaController建立关联
                videoView.setMediaController(mediaController);
                views.add(videoView);
            }
        }

        MyAdapter adapter = new MyAdapter(views);
        viewPager.setAdapter(adapter);
        // setCurrentItem runs before the listener is added, so no callback sees this initial
        // selection.
        viewPager.setCurrentItem(index);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    ArrayList<View> views;

    class MyAdapter extends PagerAdapter {
        ArrayList<View> views;

        public MyAdapter(ArrayList<View> views) {
            super();
            this.views = views;

        }

        @Override
        public int getCount() {

            return views.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view stays in views, so the same instance can be added back when the pager
            // scrolls to it again.
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view itself is the page key, and isViewFromObject matches it by identity.
            View v = views.get(position);
            container.addView(v);
            return v;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }
}
