/*
 * Hosts a three-tab pager of event lists. init builds one page per entry in titles, in index
 * order, and gives the pages to PublicMainAdapter on the child fragment manager. It then links the
 * tab layout to the pager and labels the tabs by position, so page i sits under titles[i]. The
 * tabs scroll, and no tab is selected here. A forwarded back key returns the main activity to its
 * home screen.
 */
package com.dw.dwssp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.dw.dwssp.R;
import com.dw.dwssp.activity.PublicMainActivity;
import com.dw.dwssp.adapter.PublicMainAdapter;
import com.dw.dwssp.view.NoSlidingViewPager;

import java.util.ArrayList;

public class PublicGcTypeFragment extends Fragment {
    private static PublicGcTypeFragment instance;
 
    private Unbinder unbinder;
    private PublicMainAdapter pagerAdapter;
 
    @BindView(R.id.xTablayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoSlidingViewPager viewPager;
 
    /**
     * Cleared in init, so a view created again still holds three pages.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Order must match the index checks in init: index 0 gets PublicEventSspGcFragment, index 1
     * PublicEventGc8890Fragment and index 2 PublicEventGcFragment.
     */
    private String[] titles = new String[]{"随手拍", "8890", "网格服务"};
 
    /**
     * Creates the fragment on the first call and then returns that same object each time.
     */
    public static PublicGcTypeFragment getInstance()
    {
        if (instance == null) {
            instance = new PublicGcTypeFragment();
        }
        return instance;
    }
 
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_gc_type, container, false);
        unbinder = ButterKnife.bind(this, view);
 
        return view;
    }
 
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
 
 
        init();
    }
 
    void init()
    {
        fragments.clear();
        for (int i = 0; i < titles.length; i++) {
            // The index picks each page's class, so a fourth title would add a tab but no page
            // unless a matching branch is added here.
            if (i == 0) {
                fragments.add(new PublicEventSspGcFragment());
            }
            if (i == 1) {
                fragments.add(new PublicEventGc8890Fragment());
            }
            if (i == 2) {
                fragments.add(new PublicEventGcFragment());
            }
 
 
            tabLayout.addTab(tabLayout.newTab());
        }
        // Pages go to the child fragment manager, so they are attached to this fragment rather
        // than to the activity.
        pagerAdapter = new PublicMainAdapter(getChildFragmentManager(),
                fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
 
        // Labels tabs by position after the pager is linked, which needs a tab at each index below
        // titles.length.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
 
        // Scrollable mode lets the three tabs scroll sideways when they don't fit the width.
        tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
    }
 
 
    /**
     * Fragment has no key callback, so this runs only when other code calls it; keys other than
     * back are ignored.
     */
    public void onKeyDown(int keyCode, KeyEvent event)
    {
 
        if (keyCode == KeyEvent.KEYCODE_BACK) {//手机上返回键
            PublicMainActivity.getInstance().toHome();
        }
    }
}
