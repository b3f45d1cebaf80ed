/*
 * Full-screen viewer for either one image or a swipeable set of images and videos, closed by a
 * tap. onCreate picks the mode from the launching intent. With a "files" extra, initView builds
 * one page view per entry and hands the list to MyAdapter. Without it, the single "imgFile" path
 * is loaded into showIv. In pager mode the page-change listener keeps only the selected page's
 * video playing.
 */
package com.dw.dwssp.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dw.dwssp.R;
import com.dw.dwssp.bean.ZdFileList;
import com.dw.dwssp.photoview.PhotoView;
import com.dw.dwssp.utils.Constants;
import com.dw.dwssp.view.MyVideoView;

import java.util.ArrayList;

public class ShowBActivity extends BaseActivity {

    /**
     * Filled in by ButterKnife.bind in onCreate. Only one of the two is made visible, depending on
     * which launch mode applies.
     */
    PhotoView showIv;
    ViewPager viewPager;
    private ArrayList<ZdFileList> files;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_image);
        ButterKnife.bind(this);
        // Read before the branch but used only in single-image mode, where it is appended to
        // Constants.FILES_PATH.
        String imgFile = getIntent().getStringExtra("imgFile");
        if (getIntent().hasExtra("files")) {
            viewPager.setVisibility(View.VISIBLE);
            initView();
        } else {
            showIv.setVisibility(View.VISIBLE);
            Glide.with(this).load(Constants.FILES_PATH + imgFile).into(showIv);
        }
    }

    public void onViewClicked() {
        finish();
    }

    /**
     * Pages are kept in the same order as files, so one pager position indexes both lists.
     * MyAdapter holds this same list instance.
     */
    ArrayList<View> views;

    private void initView() {
        files = (ArrayList<ZdFileList>) getIntent().getSerializableExtra("files");
        // Defaults to the first page when the intent carries no index.
        Integer index = getIntent().getIntExtra("index", 0);

        views = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            // Type id "1" marks an image, and every other value becomes a video page. A null type
            // id would throw NullPointerException here.
            if (files.get(i).getFile_filetypeid().equals("1")) {
                //图片
                PhotoView photoView = new PhotoView(this);
                Glide.with(this).load(Constants.FILES_PATH + files.get(i).getFile_path()).into(photoView);
                views.add(photoView);
            } else {
                //视频
                MyVideoView videoView = new MyVideoView(this);
                videoView.setVideoPath(Constants.FILES_PATH + files.get(i).getFile_path());
                views.add(videoView);
            }
        }

        MyAdapter adapter = new MyAdapter(views);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                System.out.println("onPageSelected = " + position);
                // Example: with pages [image, video, video] and position 2, the video at 1 is
                // paused and the one at 2 is started. Images are skipped in both branches.
                for (View v : views) {
                    if (v == views.get(position)) {
                        if (v instanceof MyVideoView) {
                            ((MyVideoView) v).start();
                        }
                    } else {
                        if (v instanceof MyVideoView) {
                            ((MyVideoView) v).pause();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // If index equals the current item (0), the pager fires no onPageSelected, so a video on
        // the first page is started here.
        viewPager.setCurrentItem(index);
        if (index == 0 && views.size() > 0 && views.get(0) instanceof MyVideoView) {
            ((MyVideoView) views.get(0)).start();
        }
    }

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
            // The view is removed from the container but kept in the list, so the same instance is
            // added back when the page returns.
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final View v = views.get(position);
            container.addView(v);
            // Every page closes the activity on tap, the same as the single-image click handler.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            return v;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key object.
            return arg0 == arg1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }
}
