/*
 * Feeds a ViewPager the fragments of a list supplied by the caller, taking the page count from its
 * size; the list is kept by reference, not copied.
 */
package com.dw.dwssp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager over a fixed list of fragments.
 */
public class PublicMainAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;

    public PublicMainAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
