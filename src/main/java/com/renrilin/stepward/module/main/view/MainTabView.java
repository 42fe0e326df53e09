/*
 * Bottom tab bar holding one equally wide title per tab, with its highlight kept in step with a
 * ViewPager. setupWithViewPager hooks page changes to updateSelection, and setFragmentAdapter caps
 * how many titles are built. Because setTabData reads both, the pager and adapter should be set
 * before it. Clicking a title moves the pager, and clicking the current one reports a reselection.
 */
package com.renrilin.stepward.module.main.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renrilin.stepward.module.main.bean.MainTabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页底部 tab 栏：每个 tab 一个标题，点击切换 ViewPager 的页面，选中的高亮
 */
public class MainTabView extends LinearLayout {
    private static final int COLOR_SELECTED = Color.parseColor("#FF7A1A");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    /**
     * getTabBean reads this copy, which can hold more entries than there are title views.
     */
    private final List<MainTabBean> tabs = new ArrayList<>();
    private ViewPager viewPager;
    private PagerAdapter adapter;

    public MainTabView(Context context) {
        this(context, null);
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        // Adds a new listener on every call, so calling it twice runs updateSelection twice per
        // page change.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
            }
        });
    }

    public void setTabs(List<MainTabBean> tabList) {
        tabs.clear();
        tabs.addAll(tabList);
    }

    public void setFragmentAdapter(PagerAdapter pagerAdapter) {
        adapter = pagerAdapter;
    }

    public MainTabBean getTabBean(int position) {
        // Out-of-range positions, including -1, give null instead of throwing.
        return position >= 0 && position < tabs.size() ? tabs.get(position) : null;
    }

    /** 按 tab 数据建立标题（不超过页面数） */
    public void setTabData(List<MainTabBean> tabList) {
        setTabs(tabList);
        removeAllViews();
        // Five tabs and an adapter with four pages give four titles; with no adapter, all five are
        // shown.
        int count = adapter == null ? tabs.size() : Math.min(tabs.size(), adapter.getCount());
        for (int i = 0; i < count; i++) {
            final int index = i;
            TextView item = new TextView(getContext());
            item.setText(tabs.get(i).getTitle());
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(v -> onTabClick(index));
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Highlights the pager's current page, or the first title when no pager is set.
        updateSelection(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    private void onTabClick(int index) {
        if (viewPager == null) {
            return;
        }
        if (viewPager.getCurrentItem() == index) {
            // The reselection reaches the host only when the view's context is itself a MainView;
            // otherwise the click does nothing.
            if (getContext() instanceof MainView) {
                ((MainView) getContext()).onTabReselected(index);
            }
        } else {
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * A position past the last title leaves every title unhighlighted.
     */
    private void updateSelection(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            item.setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            item.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
