/*
 * Hosts a one-tab pager. init puts one PublicGcTypeFragment in fragments for each title and gives
 * them to PublicMainAdapter on the child fragment manager. It then links the tab layout to the
 * pager, labels the tabs from titles and selects the first tab. The back key, when forwarded to
 * onKeyDown, returns the main activity to its home screen.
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

public class PublicGcMainFragment extends Fragment {
    private static PublicGcMainFragment instance;
 
    private Unbinder unbinder;
    private PublicMainAdapter pagerAdapter;
 
    @BindView(R.id.xTablayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoSlidingViewPager viewPager;
 
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * One entry, so init builds one page and one tab.
     */
    private String[] titles = new String[]{ "指尖广场"};
 
    /**
     * Creates the fragment on the first call and then returns that same object each time.
     */
    public static PublicGcMainFragment getInstance()
    {
        if (instance == null) {
            instance = new PublicGcMainFragment();
        }
        return instance;
    }
 
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_gc_main, container, false);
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
        // Emptied first, so a view created again starts from one page per title instead of adding
        // to the old ones.
        fragments.clear();
        for (int i = 0; i < titles.length; i++) {
            fragments.add(new PublicGcTypeFragment());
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
 
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);
        // Selects the first tab; with one title it is the only one.
        tabLayout.getTabAt(0).select();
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
