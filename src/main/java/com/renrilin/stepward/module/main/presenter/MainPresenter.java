/*
 * Drives the main screen. initTabs loads the tab list from a bundled raw JSON file. Each start()
 * then tells the view the network state and hands it a copy of the list, or null when offline or
 * when the list is empty. Nothing reaches the view until attachView() has run, and initTabs must
 * come before start for tabs to appear. It also builds one fragment per tab, blocks locked tabs
 * until the guide is finished and opens tabs that carry a url instead of switching.
 */
package com.renrilin.stepward.module.main.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.book.step.StringResolver;
import com.renrilin.stepward.R;
import com.renrilin.stepward.base.fragment.BaseFragment;
import com.renrilin.stepward.module.dialog.guide.GuideRewardUtils;
import com.renrilin.stepward.module.main.bean.MainTabBean;
import com.renrilin.stepward.module.main.view.MainView;
import com.xm.ark.adcore.core.ArkSdk;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.EventTracker;

/**
 * 主页：tab 列表来自随包的 res/raw/main_tabs.json，有网络时交给页面，无网络时交 null（页面显示无网络）
 */
public class MainPresenter {
    public static final String KEY_TAB_INDEX = "main_tab_index";
    /**
     * Set after the first shortcut creation; from then on loadData only updates the shortcut.
     */
    public static final String KEY_SHORTCUT = "shortcut_created";

    private final Context context;
    private final MainView view;
    private final List<MainTabBean> tabs = new ArrayList<>();
    /**
     * Ids of tabs that createFragments has built pages for; entries are added and never removed
     * here.
     */
    private final Set<Integer> initializedTabs = new HashSet<>();
    private boolean attached;
    /**
     * Set and cleared within one start() call, so hasPendingTab reads true only from calls made
     * while start is running.
     */
    private boolean loading;

    public MainPresenter(Context context, MainView view) {
        this.context = context;
        this.view = view;
    }

    public void attachView() {
        attached = true;
    }

    /** 读取随包的 tab 数据 */
    public void initTabs() {
        // Cleared first so a second call replaces the list rather than appending. On malformed
        // JSON, the tabs parsed before the error are kept.
        tabs.clear();
        try {
            JSONArray array = new JSONArray(ResourceUtils.readRaw2String(R.raw.main_tabs));
            for (int i = 0; i < array.length(); i++) {
                tabs.add(MainTabBean.fromJson(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void loadData() {
        start(false);
        if (!attached) {
            return;
        }
        // The first run creates the shortcut and sets the flag; every later call updates the
        // existing one.
        if (SPUtils.getInstance().getBoolean(KEY_SHORTCUT, false)) {
            view.updateShortcut();
        } else {
            view.createShortcut();
            SPUtils.getInstance().put(KEY_SHORTCUT, true);
        }
    }

    /** 检查网络后交出 tab；retry 为无网络页的重试 */
    public void start(boolean retry) {
        if (!attached) {
            return;
        }
        if (retry) {
            EventTracker.trackAction("main_retry");
        }
        loading = true;
        boolean connected = NetworkUtils.isConnected();
        view.onNetworkChanged(connected);
        // Offline gives onNetworkChanged(false) then showTabs(null, false). Online with three tabs
        // gives a new three-element list, so the view can't change the presenter's own list.
        view.showTabs(connected && !tabs.isEmpty() ? new ArrayList<>(tabs) : null, false);
        loading = false;
    }

    public void saveTabIndex(int index) {
        SPUtils.getInstance().put(KEY_TAB_INDEX, index);
    }

    /** 带地址的 tab 打开地址而不切换 */
    public boolean shouldInterceptTab(MainTabBean tab, Activity activity) {
        // Tabs whose url is null or empty aren't intercepted and switch normally.
        if (TextUtils.isEmpty(tab.getUrl())) {
            return false;
        }
        ArkSdk.launchScheme(activity, tab.getUrl());
        return true;
    }

    /** 锁定的 tab 在新人引导完成前不能进入，转而请求引导 */
    public boolean isTabBlocked(Activity activity, int tabId) {
        // A tab is blocked only when its id matches, it is locked and the guide isn't finished,
        // and the view is then asked for the guide. An unknown id returns false.
        for (MainTabBean tab : tabs) {
            if (tab.getId() == tabId && tab.isLocked() && !GuideRewardUtils.isFinishGuide()) {
                view.onRequestGuide();
                return true;
            }
        }
        return false;
    }

    public void trackTabSelected(String title) {
        EventTracker.track("main_tab_selected", title);
    }

    public ArrayList<BaseFragment> createFragments(List<MainTabBean> tabList) {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        for (MainTabBean tab : tabList) {
            Bundle args = new Bundle();
            args.putString(BaseFragment.KEY_PAGE_NAME, tab.getTitle());
            // MainActivity reads the tab name and the tab id under hidden keys; they are the same key
            // here, and the id (put last) is the one its tab selection needs.
            args.putString(StringResolver.resolve(""), tab.getTitle());
            args.putInt(StringResolver.resolve(""), tab.getId());
            fragments.add(BaseFragment.newInstance(args));
            // Records ids from the list passed in, which may differ from the presenter's own tabs.
            initializedTabs.add(tab.getId());
        }
        return fragments;
    }

    /** 该 tab 的页面已建立 */
    public boolean isTabInitialized(int tabId) {
        return initializedTabs.contains(tabId);
    }

    /** tab 请求尚在进行 */
    public boolean hasPendingTab() {
        return loading;
    }

    /**
     * Always the first tab; the index saved under KEY_TAB_INDEX isn't read here.
     */
    public int getDefaultTabIndex() {
        return 0;
    }

    public boolean hasTabId(int tabId) {
        for (MainTabBean tab : tabs) {
            if (tab.getId() == tabId) {
                return true;
            }
        }
        return false;
    }
}
