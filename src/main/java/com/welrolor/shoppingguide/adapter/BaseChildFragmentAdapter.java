/*
 * Supplies a view pager with a list of fragments and a matching list of tab titles. setData
 * replaces both lists and tells the pager to rebuild. getItem, getCount and getPageTitle then read
 * those lists by position.
 */
package com.welrolor.shoppingguide.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pager adapter over a fixed list of fragments, titled from a list of names. */
public class BaseChildFragmentAdapter extends FragmentPagerAdapter {

    private List<String> titles = new ArrayList<>();
    private List<? extends Fragment> fragments = new ArrayList<>();

    public BaseChildFragmentAdapter(FragmentManager fm, Activity activity) {
        super(fm);
    }

    /**
     * Both lists are kept by reference, not copied. titles needs at least as many entries as
     * fragments, because getPageTitle reads it at every position that getCount allows.
     */
    public void setData(List<String> titles, List<? extends Fragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone, so before setData there are no pages.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
