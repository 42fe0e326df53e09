/*
 * Hosts the main tabbed screen: a ViewPager of fragments supplied by MainPresenter, a bottom tab
 * view, loading and no-network overlays, and an ad that is loaded at start and shown when the user
 * backs out. onCreate registers with EventBus, runs init and then routes any launch extras. Later,
 * showTabs builds the pager adapter and picks the starting tab. currentTabIndex is shared state
 * read by page selection, back handling and getCurrentFragment. The adReady, adDeferred,
 * adCompleted and adError flags, set from asynchronous ad callbacks, decide whether a back press
 * shows the ad or exits.
 */
package com.renrilin.stepward.module.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renrilin.stepward.R;
import com.renrilin.stepward.base.activity.BaseActivity;
import com.renrilin.stepward.base.fragment.BaseFragment;
import com.renrilin.stepward.base.utils.EventLogger;
import com.renrilin.stepward.base.utils.IdProvider;
import com.renrilin.stepward.base.utils.ScreenHelper;
import com.renrilin.stepward.business.event.SwitchTabEvent;
import com.renrilin.stepward.business.event.StepDialogEvent;
import com.renrilin.stepward.business.event.WebWithdrawEvent;
import com.renrilin.stepward.business.event.WithdrawSuccessEvent;
import com.renrilin.stepward.module.dialog.guide.GuideRewardUtils;
import com.renrilin.stepward.module.main.adapter.MainSectionsPagerAdapter;
import com.renrilin.stepward.module.main.bean.MainTabBean;
import com.renrilin.stepward.module.main.presenter.ShortCutManager;
import com.renrilin.stepward.module.main.presenter.MainPresenter;
import com.renrilin.stepward.module.main.view.MainTabView;
import com.renrilin.stepward.module.main.view.MainView;
import com.renrilin.stepward.module.notify.NotificationHelper;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.utils.Logger;
import com.rn.io.utils.PrefUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.UMShareAPI;
import com.xm.ark.adcore.core.ArkSdk;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.ext.IAdListener;
import com.xm.ark.statistics.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppState;
import unnamed.GuideState;
import unnamed.AdManager;
import unnamed.EventTracker;
import unnamed.WithdrawManager;
import unnamed.AdFactory;

@Route(path = "/main/MainPage")
public class MainActivity extends BaseActivity implements MainView {
    /**
     * Static, so it is shared by every instance of this activity; while it is true, loadAd returns
     * before creating any ad.
     */
    private static boolean adInitDone = false;
    private static final String CONSTANT_1 = com.book.step.StringResolver.resolve("");
    private static final String CONSTANT_2 = com.book.step.StringResolver.resolve("");
    private static final String CONSTANT_3 = com.book.step.StringResolver.resolve("");
    private static final String CONSTANT_4 = com.book.step.StringResolver.resolve("");
    private static final String CONSTANT_5 = com.book.step.StringResolver.resolve("");

    MainTabView tabView;

    ViewPager viewPager;

    ConstraintLayout containerMain;

    FrameLayout layoutNoNetwork;

    FrameLayout layoutLoading;

    /**
     * Filled from the launch intent by the generated injector; showTabs and handleNewTabRequest
     * use it to choose which tab to select.
     */
    @Autowired(name = "tabId")
    protected int tabId;

    @Autowired(name = "subTabId")
    protected int subTabId;

    @Autowired(name = "tabName")
    protected String tabName = null;

    /**
     * While true, selecting tab id 0 or receiving a WebWithdrawEvent opens the withdraw page, and
     * openWithdrawPage then resets it so it fires once.
     */
    @Autowired(name = "withdraw")
    protected boolean withdraw = false;

    // 标记网络是否已加载失败
    private boolean loadFailed = false;
    
    // 记录当前索引位置
    private int currentTabIndex = 0;
    private boolean tabSwitchPending = false;
    
    // 广告相关变量
    private IAdListener adLoader;
    // 间插
    IAdListener interstitialAd = null;
    /**
     * Once either flag is true, handleBackPress stops always showing the ad and can finish on a
     * quick second back press instead.
     */
    private boolean adCompleted = false;
    private boolean adError = false;
    /**
     * adReady records an ad that loaded before anyone asked to show it. adDeferred records a show
     * request made before loading finished, so onAdRequestReady shows the ad as soon as it loads.
     */
    private boolean adReady = false;
    private boolean adDeferred = false;
    /**
     * Set by onInterstitialFinished; onActivityResult for request 1000 shows the interstitial only
     * once this is true.
     */
    boolean adFinished = false;
    boolean withdrawPending = false;

    private MainPresenter presenter;

    private ArrayList<BaseFragment> fragments;

    private MainSectionsPagerAdapter pagerAdapter;
    /**
     * Shared by finish (2000 ms window) and handleBackPress (6000 ms window). It starts at 0, so
     * the first check always falls outside either window.
     */
    private long lastBackPressTime;


    /**
     * Creates the presenter before the pager listener and the data load use it, optionally sets up
     * the ad config, starts the back-press ad load, marks WithdrawManager ready, reports device
     * info, and finally asks the presenter to load data.
     */
    private void init() {
        initPresenter();
        setupViewPager();
        
        // The ad configuration is initialized only when IdProvider reports the feature as enabled.
        if (IdProvider.isEnabled()) {
            AdManager.getInstance().getConfig().init(this);
        }

        loadAd();
        
        WithdrawManager.setReady(true);
        
        reportDeviceInfo();
        presenter.loadData();
    }

    private void initPresenter() {
        presenter = new MainPresenter(this, this);
        presenter.attachView();
        presenter.initTabs();
    }

    private void setupViewPager() {
        // With no viewPager, no listener is attached, so tab interception and index tracking never
        // run.
        if (viewPager != null) {
            tabView.setupWithViewPager(viewPager);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (tabView == null) {
                        return;
                    }

                    MainTabBean tabBean = tabView.getTabBean(position);
                    // A position with no tab bean maps to id -1.
                    int tabIdValue = tabBean != null ? tabBean.getId() : -1;

                    if (presenter != null && tabBean != null) {
                        trackTabTitle(tabBean.getTitle());
                        presenter.saveTabIndex(position);

                        // Either presenter check can veto the switch. A vetoed switch restores the
                        // last accepted index both in the saved preference and in the pager.
                        // Example: on tab 0 the user taps blocked tab 2; saveTabIndex(2) runs,
                        // then saveTabIndex(0) and setCurrentItem(0), and currentTabIndex stays 0.
                        boolean shouldInterceptTab =
                                presenter.shouldInterceptTab(tabBean, MainActivity.this) ||
                                        presenter.isTabBlocked(MainActivity.this, tabIdValue);

                        if (shouldInterceptTab) {
                            // Moving the pager back dispatches onPageSelected again for the old
                            // position, which is then checked and tracked like any other
                            // selection.
                            presenter.saveTabIndex(currentTabIndex);
                            viewPager.setCurrentItem(currentTabIndex);
                        } else {
                            currentTabIndex = position;
                        }

                        // Tracked for every selection, vetoed ones included.
                        presenter.trackTabSelected(tabBean.getTitle());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * Reads a JSON string extra and, when it holds both required keys, opens its scheme URL: type
     * 1 goes through ARouter, any other type through ArkSdk (a non-numeric type reads as 0). An
     * absent or empty extra does nothing, and malformed JSON is printed and ignored.
     */
    private void handleLaunchExtras() {
        if (getIntent() != null && getIntent().hasExtra(com.book.step.StringResolver.resolve(""))) {
            String extra = getIntent().getStringExtra(com.book.step.StringResolver.resolve(""));
            if (!TextUtils.isEmpty(extra)) {
                try {
                    JSONObject jsonObject = new JSONObject(extra);
                    if (jsonObject.has(com.book.step.StringResolver.resolve(""))
                            && jsonObject.has(com.book.step.StringResolver.resolve(""))
                    ) {
                        int type = jsonObject.optInt(com.book.step.StringResolver.resolve(""));
                        String schemeUrl = jsonObject.optString(com.book.step.StringResolver.resolve(""));
                        if (type == 1) {
                            ARouter.getInstance().build(Uri.parse(schemeUrl)).navigation();
                        } else {
                            ArkSdk.launchScheme(Utils.getApp(), schemeUrl);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void loadAd() {
        // No ad is created while the splash or lock state is active.
        if (AppState.isSplash() || AppState.isLocked()) {
            return;
        }
        if (adInitDone) {
            return;
        }
        // The five listener objects hold this activity and report back through the public Unit
        // callbacks further down.
        adLoader = AdFactory.createAd(this, com.book.step.StringResolver.resolve(""), null,
                new AdReadyListener(this),
                new AdErrorListener(this),
                new AdCompletedListener(this),
                new AdFinishedListener(this),
                new AdClosedListener(this));
        adLoader.load();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenHelper.setFullScreen(this, false);
        // Pairs with unregister in onDestroy; the @Subscribe methods below receive events only
        // between the two calls.
        EventBus.getDefault().register(this);

        init();
        handleLaunchExtras();

    }

    /**
     * 关闭界面
     */
    @Override
    public void finish() {
        // The current fragment can veto finishing; when there is no current fragment, finishing
        // proceeds.
        BaseFragment fragment = getCurrentFragment();
        boolean canFinish = (fragment == null || fragment.canFinish());
        if (!canFinish) {
            return;
        }
        // 非锁屏、非启动页时需在两秒内再次确认才退出
        boolean closeActivity = !AppState.isLocked() && !AppState.isSplash();

        // Outside lock and splash, the first call only shows a toast and stamps the time, and a
        // second call within 2000 ms actually finishes. Example: calls at 10000 and 11500 finish;
        // calls at 10000 and 12500 only toast again.
        if (closeActivity) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, com.book.step.StringResolver.resolve("") + getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finishWithCleanup();
            }
        } else {
            finishWithCleanup();
        }
    }

    /**
     * Skips the fragment veto and the confirmation window. After finishing, it clears
     * WithdrawManager and disables the ad state; finish and handleBackPress both end their exit
     * paths here.
     */
    public void finishWithCleanup() {
        super.finish();
        // 确保清理广告相关资源
        WithdrawManager.clear();
        AdManager.getInstance().getAdState().setEnabled(false);
    }

    @Override
    protected boolean enableSwipeBack() {
        return true;
    }

    @Override
    protected boolean useImmersiveMode() {
        return true;
    }

    @Override
    protected void initView() {
        // Sets this boolean preference to true every time the view is built.
        PrefUtils.putBoolean(com.book.step.StringResolver.resolve(""), true);
        viewPager = findViewById(R.id.main_fragment_container);
        tabView = findViewById(R.id.main_tablayout);
        layoutLoading = findViewById(R.id.layout_loading);
        layoutNoNetwork = findViewById(R.id.layout_no_network);
        containerMain = findViewById(R.id.container_main);

        findViewById(R.id.no_network_retry_view).setOnClickListener(this::onRetryClick);

        // 设置初始视图状态
        layoutNoNetwork.setVisibility(View.GONE);
        // The loading overlay stays visible until showTabs receives tab data or reports a
        // non-initial failure.
        layoutLoading.setVisibility(View.VISIBLE);

        // Initialize fragments array to ensure it's never null
        fragments = new ArrayList<>();

        // Sends a fixed tracking event; a JSONException is only printed.
        try {
            JSONObject obj = new JSONObject();
            obj.put(com.book.step.StringResolver.resolve(""), com.book.step.StringResolver.resolve(""));
            EventTracker.track(com.book.step.StringResolver.resolve(""), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 重新点击重试事件
     */
    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        // Asks the presenter to start again with true, then reports the click to the analytics
        // helper.
        if (presenter != null) {
            presenter.start(true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 显示tabs标签
     */
    @Override
    public void showTabs(List<MainTabBean> tabList, boolean initTabs) {
        // A null viewPager aborts everything. A null list sets loadFailed, and the no-network
        // overlay replaces the loading overlay only when initTabs is false, so a failure during
        // the initial load leaves the loading overlay showing.
        if (viewPager == null) {
            return;
        }
        if (tabList != null) {
            tabView.setTabs(tabList);
        } else {
            // 没有Tab数据时标记加载失败
            loadFailed = true;
            if (!initTabs) {
                layoutNoNetwork.setVisibility(View.VISIBLE);
                layoutLoading.setVisibility(View.GONE);
            }
            return;
        }
        layoutNoNetwork.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.GONE);
        fragments = presenter.createFragments(tabList);
        pagerAdapter = new MainSectionsPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        tabView.setFragmentAdapter(pagerAdapter);
        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the fragment count, so once created, every tab's fragment
        // stays alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        pagerAdapter.notifyDataSetChanged();

        for (Fragment fragment : pagerAdapter.getFragments()) {
            Bundle bundle = fragment.getArguments();
            bundle.getString(com.book.step.StringResolver.resolve(""));
            bundle.getString(com.book.step.StringResolver.resolve(""));
        }

        tabView.setTabData(tabList);

        // 只有一个tab时隐藏底部导航
        if (IdProvider.isLegacyMode()) {
            // The bottom bar is hidden only in legacy mode and only when there is exactly one tab.
            if (tabList.size() == 1) {
                tabView.setVisibility(View.GONE);
            }
        }
        try {
            // Reads the first tab here, so tabList must not be empty at this point.
            trackTabTitle(tabList.get(0).getTitle());
            JSONObject obj = new JSONObject();
            obj.put(com.book.step.StringResolver.resolve(""), tabList.get(0).getTitle());
            obj.put(com.book.step.StringResolver.resolve(""), com.book.step.StringResolver.resolve(""));
            StatisticsManager.getInstance(this)
                    .track(com.book.step.StringResolver.resolve(""), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (presenter != null) {
            presenter.saveTabIndex(0);
        }

        // Starting from currentTabIndex, counts the leading tabs in list order that the presenter
        // reports as initialized, and stops at the first one that is not. Example: with
        // currentTabIndex 0 and tabs A, B, C where A and B are initialized, index becomes 2.
        int index = currentTabIndex;
        for (MainTabBean tab : tabList) {
            if (presenter != null && presenter.isTabInitialized(tab.getId())) {
                index++;
            } else {
                break;
            }
        }
        currentTabIndex = index;

        // When every tab counted as initialized, the index equals the list size and wraps back to
        // 0.
        if (currentTabIndex >= tabList.size()) {
            currentTabIndex = 0;
        }

        // A non-zero index is saved and shown unless a pending tab request exists, in which case
        // the default index is saved and tab id 0 is selected. At index 0, the intent's tabId wins
        // if the presenter knows it; otherwise a pending request again selects id 0.
        // selectTabById(0) can also open the withdraw page when withdraw is set.
        if (presenter != null) {
            boolean hasPendingRequest = presenter.hasPendingTab();
            if (currentTabIndex != 0) {
                presenter.saveTabIndex(currentTabIndex);
                if (hasPendingRequest) {
                    presenter.saveTabIndex(presenter.getDefaultTabIndex());
                    selectTabById(0);
                } else {
                    viewPager.setCurrentItem(currentTabIndex);
                }
            } else {
                if (presenter.hasTabId(tabId)) {
                    selectTabById(tabId);
                } else if (hasPendingRequest) {
                    presenter.saveTabIndex(presenter.getDefaultTabIndex());
                    selectTabById(0);
                }
            }
        } else {
            viewPager.setCurrentItem(currentTabIndex);
        }
    }

    @Override
    public void onTabReselected(int index) {
    }


    @Override
    public void onRequestGuide() {
        navigateToGuide();
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {
    }

    @Override
    public void createShortcut() {
        ShortCutManager.instance.createShortcut(this);
    }


    @Override
    public void updateShortcut() {
        Logger.d(com.book.step.StringResolver.resolve(""));
        ShortCutManager.instance.updateShortcut(this);
    }

    private BaseFragment getFragment(int index) {
        // Returns null for an empty list or an out-of-range index, including negative ones.
        if (fragments != null && fragments.size() > 0 && index >= 0 && index <= fragments.size() - 1) {
            return fragments.get(index);
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        //如果此时处于锁屏界面,则直接返回到上一级
        if (AppState.isLocked() || AppState.isSplash()) {
            // In the lock or splash state, back goes straight to the default handling, with no
            // fragment check and no ad.
            super.onBackPressed();
            return;
        }
        //判断是否是一级界面
        BaseFragment baseFragment = getCurrentFragment();
        // A fragment that handles back itself consumes the press.
        if (baseFragment != null && baseFragment.onBackPressed()) {
            return;
        }
        // 返回键时显示广告
        handleBackPress();
    }

    /**
     * Before any ad result arrives, each press asks for the ad. After the ad completed or failed,
     * a press more than 6000 ms after the previous one asks again, and a closer one exits.
     * Example: a press at 20000 following one at 10000 shows the ad; the next at 23000 is 3000 ms
     * later and finishes.
     */
    private void handleBackPress() {
        if (adCompleted || adError) {
            Logger.log(com.book.step.StringResolver.resolve(""), com.book.step.StringResolver.resolve("") + (System.currentTimeMillis() - lastBackPressTime));
            if (System.currentTimeMillis() - lastBackPressTime > 6000) {
                showAdIfReady();
            } else {
                finishWithCleanup();
            }
        } else {
            showAdIfReady();
        }
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Re-applies the stored tab fields to select a tab, then re-runs launch-extra routing.
        super.onNewIntent(intent);
        handleNewTabRequest();
        handleLaunchExtras();
    }

    private void handleNewTabRequest() {
        // A stored tab name takes priority and is cleared after use so it applies only once;
        // otherwise tabId is used.
        if (tabName != null) {
            selectTabByName(tabName);
            tabName = null;
        } else {
            selectTabById(tabId);
        }
    }

    private void selectTabById(int id) {
        if (viewPager == null || pagerAdapter == null) {
            return;
        }

        int index = -1;
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Fragment fragment = pagerAdapter.getItem(i);
            if (fragment != null && fragment.getArguments() != null) {
                int fragmentTabId = fragment.getArguments().getInt(com.book.step.StringResolver.resolve(""));
                // Ids 0 and 31 count as matching each other: requesting 31 selects a fragment
                // stored with id 0, and the reverse. A missing int argument reads as 0.
                if (fragmentTabId == id || (fragmentTabId == 0 && id == 31) || (id == 0 && fragmentTabId == 31)) {
                    index = i;
                    break;
                }
            }
        }
        if (index != -1) {
            // Scrolls smoothly to the match and tracks the page name of the fragment at that
            // index.
            viewPager.setCurrentItem(index, true);
            try {
                JSONObject obj = new JSONObject();
                obj.put(com.book.step.StringResolver.resolve(""), getFragment(index).getPageName());
                obj.put(com.book.step.StringResolver.resolve(""), com.book.step.StringResolver.resolve(""));
                StatisticsManager.getInstance(this)
                        .track(com.book.step.StringResolver.resolve(""), obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // 检查提现请求
        if (withdraw && id == 0) {
            openWithdrawPage();
        }

    }

    /**
     * Selects the first fragment whose stored name equals subTabName; with no match, the pager
     * stays where it is.
     */
    private void selectTabByName(String subTabName) {
        if (viewPager == null || pagerAdapter == null) {
            return;
        }

        int index = -1;
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Fragment fragment = pagerAdapter.getItem(i);
            if (fragment != null && fragment.getArguments() != null) {
                String fragmentTabName = fragment.getArguments().getString(com.book.step.StringResolver.resolve(""));
                if (fragmentTabName.equals(subTabName)) {
                    index = i;
                    break;
                }
            }
        }
        if (index != -1) {
            viewPager.setCurrentItem(index, true);
        }
    }

    /**
     * 获取当前Fragment
     */
    public BaseFragment getCurrentFragment() {
        // Returns null while currentTabIndex has no fragment, for example before showTabs fills
        // the list that initView leaves empty.
        return getFragment(currentTabIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Destroys both ad objects, resets GuideState and ends the EventBus registration made in
        // onCreate.
        super.onDestroy();
        // 清理广告相关资源
        if (adLoader != null) {
            adLoader.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        GuideState.reset();
        EventBus.getDefault().unregister(this);
    }

    private void loadInterstitialAd() {
        // Destroys any earlier interstitial first, so only one instance is held; load results come
        // back through onInterstitialFinishedCallback.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = AdFactory.createInterstitial(this, com.book.step.StringResolver.resolve(""), null,
                new InterstitialFinishedListener(this));
        interstitialAd.load();
    }

    private void showAdIfReady() {
        // Shows immediately if the ad has loaded and clears any deferral; otherwise it defers, and
        // onAdRequestReady shows the ad once loading completes. adReady is not cleared, so later
        // presses show the same loader again.
        if (adReady && adLoader != null) {
            adLoader.show(this);
            adDeferred = false;
        } else {
            // 广告加载还没完成，等待广告加载完成后再显示
            adDeferred = true;
        }
    }

    private void navigateToGuide() {
        if (presenter == null) {
            return;
        }
        // When the guide is unfinished, it preloads the interstitial before opening the guide with
        // request code 1000, whose result onActivityResult uses to show it; it also sets a
        // preference flag. Otherwise it only marks GuideState as shown. In both cases
        // WithdrawManager records that the guide was shown.
        if (!GuideRewardUtils.isFinishGuide()) {
            Logger.d(com.book.step.StringResolver.resolve(""));
            loadInterstitialAd();
            ARouter.getInstance()
                    .build(com.book.step.StringResolver.resolve(""))
                    .withString(com.book.step.StringResolver.resolve(""), com.book.step.StringResolver.resolve(""))
                    .navigation(this, 1000);

            PrefUtils.putBoolean(com.book.step.StringResolver.resolve(""), true);
        } else {
            Logger.d(com.book.step.StringResolver.resolve(""));
            GuideState.setShown(true);
        }
        WithdrawManager.setGuideShown(true);
    }

    private void trackTabTitle(String title) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(com.book.step.StringResolver.resolve(""), title);
            EventTracker.track(com.book.step.StringResolver.resolve(""), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void reportDeviceInfo() {
        // Picks one of two resolved values depending on whether Alipay is installed, and passes it
        // as the last logged field.
        String installer = com.book.step.StringResolver.resolve(AppUtils.isInstallAlipay(this) ? "" : "");
        EventLogger.logEvent(com.book.step.StringResolver.resolve(""), com.book.step.StringResolver.resolve(""),
                com.book.step.StringResolver.resolve(""), com.book.step.StringResolver.resolve(""), installer);
    }

    //////////////////////////////////////////////////////////
    /////////////////////////广告回调////////////////////////////
    //////////////////////////////////////////////////////////
    public Unit onAdReadyCallback() {
        // These public methods are the entry points the listener objects call; each forwards to a
        // private handler and returns null for Unit.
        onAdRequestReady();
        return null;
    }

    public Unit onAdErrorCallback(String errorMessage) {
        onAdError(errorMessage);
        return null;
    }

    public Unit onAdCompletedCallback() {
        markAdCompleted();
        return null;
    }

    // 显示 Toast 的回调
    public Unit onShowToastCallback() {
        // Toast entry point for the listener objects; it returns null for Unit.
        showAppToast();
        return null;
    }

    public Unit onShowExitHintCallback() {
        showExitHint();
        return null;
    }

    public Unit onInterstitialFinishedCallback() {
        onInterstitialFinished();
        return null;
    }

    private void openWithdrawPage() {
        // Opens withdrawal through ArkSdk, then clears the flag so the same request does not open
        // it twice.
        ArkSdk.openWithdraw(com.book.step.StringResolver.resolve(""), "");
        withdraw = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showWebWithdraw(WebWithdrawEvent event) {
        Logger.d(com.book.step.StringResolver.resolve("") + withdraw);
        // Acts only while withdraw is still set from the launch intent.
        if (event != null && withdraw) {
            openWithdrawPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pointThreeWithdrawSuccess(WithdrawSuccessEvent event) {
        if (event == null) {
            return;
        }
        Logger.d(com.book.step.StringResolver.resolve(""));
        // Any non-null success event posts a notification.
        NotificationHelper.instance.showNotification(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleStepDialogEvent(StepDialogEvent event) {
    }

    @Subscribe
    public void onSwitchTabEvent(SwitchTabEvent event) {
        throw null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 is the guide opened by navigateToGuide; the interstitial is shown on return
        // only if it has finished loading. Every result is then forwarded to the share SDK.
        if (requestCode == 1000) {
            Logger.d(com.book.step.StringResolver.resolve(""));
            if (adFinished && interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //////////////////////////////////////////////////////////
    /////////////////////////广告回调////////////////////////////
    //////////////////////////////////////////////////////////
    
    private Unit onAdRequestReady() {
        // 已请求展示时直接展示，否则标记为可展示
        if (adDeferred) {
            // A back press already waiting gets the ad shown right away; in that branch adReady
            // stays false.
            adLoader.show(this);
        } else {
            adReady = true;
        }
        return null;
    }

    
    private Unit onAdError(String errorMessage) {
        // 标记广告加载失败
        adError = true;
        return null;
    }
    
    private Unit markAdCompleted() {
        // Completion clears any earlier error, so from now on the ad counts as completed for
        // handleBackPress.
        adCompleted = true;
        adError = false;
        return null;
    }

    private Unit onInterstitialFinished() {
        // When withdrawPending is set, the interstitial is shown at once. adFinished is set either
        // way, so a later guide return can show it.
        if (withdrawPending) {
            Logger.d(com.book.step.StringResolver.resolve(""));
            interstitialAd.show(this);
        }
        adFinished = true;
        return null;
    }
    
    /**
     * 显示应用名称Toast
     */
    private Unit showAppToast() {
        // 显示 Toast 信息
        String appName = getResources().getString(R.string.app_name);
        // Prefixes a resolved string to the app name taken from resources.
        Toast.makeText(this, com.book.step.StringResolver.resolve("") + appName, Toast.LENGTH_SHORT).show();
        return null;
    }
    
    /**
     * 显示退出提示
     */
    private Unit showExitHint() {
        // 显示 Toast 信息
        String appName = getResources().getString(R.string.app_name);
        // Builds the same kind of message as showAppToast, a resolved prefix plus the app name.
        Toast.makeText(this, com.book.step.StringResolver.resolve("") + appName, Toast.LENGTH_SHORT).show();
        return null;
    }
}
