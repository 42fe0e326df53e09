/*
 * Pager adapter that serves the main screen's pages from a list of BaseFragment supplied from
 * outside. Count, items and titles all come from that list, and each title is the fragment's
 * getPageName. Only the current page is resumed, while the others stay at most started.
 */
package com.renrilin.stepward.module.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renrilin.stepward.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页 ViewPager 的页面
 */
public class MainSectionsPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments = new ArrayList<>();

    public MainSectionsPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Keeps the caller's list itself rather than a copy. The pager sees a changed count only after
     * notifyDataSetChanged.
     */
    public void setFragments(List<BaseFragment> fragments) {
        this.fragments = fragments;
    }

    public List<BaseFragment> getFragments() {
        return fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getPageName();
    }
}
