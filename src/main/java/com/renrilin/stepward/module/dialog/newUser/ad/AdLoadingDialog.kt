/*
 * Runs a full-screen loading page that requests ads, tracks each ad's load and display state in
 * flags, and leaves for another route once an ad ends or a timer runs out. initData picks one of
 * two flows by action. The banner flow loads a bottom banner and a popup ad. The other flow
 * resolves a scene through AdLoadingViewModel and requests a scene ad. View-model triggers can add
 * a delayed ad and a header banner, and a 10-second CountdownTimer fills the progress bar and
 * forces the exit path unless some onAdShowed cancels it first.
 */
package com.renrilin.stepward.module.dialog.newUser.ad

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.renrilin.stepward.R
import com.renrilin.stepward.base.utils.Timer
import com.renrilin.stepward.base.utils.ToastHelper
import com.renrilin.stepward.business.utils.AdInfoRecorder
import com.renrilin.stepward.business.web.WebLauncher
import com.renrilin.stepward.databinding.ActivityAdLoadingBinding
import com.renrilin.stepward.module.dialog.newUser.NewUserScenes
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.utils.Logger
import com.blizzard.tool.utils.StatusBarUtil
import com.blizzard.tool.utils.TaskScheduler
import com.book.step.StringResolver
import com.xm.ark.adcore.ad.listener.oOoOOOO
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.oOO0O
import com.xm.ark.base.common.ad.SceneAdRequest
import kotlinx.coroutines.MainScope
import unnamed.AdPlaybackHooks
import unnamed.EventTracker
import unnamed.LoadingAnimator

@Route(path = "/main/Dialog/AdLoadingDialog")
class AdLoadingDialog : AbstractActivity<ActivityAdLoadingBinding>() {

    @Autowired
    @JvmField
    var action: String = ""

    @Autowired
    @JvmField
    var nextRoute: String = ""

    /**
     * loadSceneAd overwrites this with the view model's resolved scene before building the
     * request, so every later callback and onAdCompleted see the resolved value.
     */
    @Autowired
    @JvmField
    var adScene: String = StringResolver.resolve("")

    /**
     * Read only in onAdCompleted's adAction branch, where it goes through viewModel.reportValue.
     */
    @Autowired
    @JvmField
    var adSourceId: String = ""

    /**
     * Handed to the view model only in the non-banner flow.
     */
    @Autowired
    @JvmField
    var pageParam: String = ""

    private val viewModel: AdLoadingViewModel by viewModels()

    /**
     * Starts at 10, not 0, so the bar opens partly filled; each timer tick adds one, capped at the
     * timer's maxProgress.
     */
    private var countdownProgress = 10

    /**
     * Set when the delay in loadInterpolationAd ends; that worker's onAdLoaded reads it to decide
     * whether to call oo0oOOoO at once.
     */
    private var interpolationReady = false

    /**
     * Set by onAdCompleted for banner scenes; the header banner is displayed only after this is
     * true, so it does not appear while the scene ad is still running.
     */
    private var sceneBannerReady = false

    override fun inflateBinding(inflater: LayoutInflater): ActivityAdLoadingBinding {
        return ActivityAdLoadingBinding.inflate(inflater)
    }

    /**
     * The two trigger subscriptions are the only paths that start the delayed ad and the header
     * banner.
     */
    override fun initView() {
        StatusBarUtil.setLightMode(this, false)
        binding.titleText.text = StringResolver.resolve("")
        // A tap anywhere on the root goes to onCloseClick, which does nothing until a shown scene
        // ad has set finishOnClose.
        binding.rootLayout.setOnClickListener {
            onCloseClick(it)
        }
        viewModel.cashIconRes().subscribe(this) { res ->
            binding.cashIcon.setImageResource(res)
        }
        viewModel.tipsIconRes().subscribe(this) { res ->
            binding.tipsIcon.setImageResource(res)
        }

        viewModel.interpolationTrigger().subscribe(this) {
            triggerInterpolation()
        }
        viewModel.headerBannerTrigger().subscribe(this) {
            triggerHeaderBanner()
        }
    }

    // 屏蔽返回键
    override fun onBackPressed() {

    }

    /**
     * Every exit path in this class ends in finish, so each one gets the same transition.
     */
    override fun finish() {
        super.finish()
        // 视觉补一层退场动画
        overridePendingTransition(0, R.anim.activity_new_packet_exit)
    }

    override fun initData() {
        Logger.log(StringResolver.resolve("") + action)
        viewModel.applyAction(action)
        // The banner flow leaves sceneAd null and skips applyPageParam and onSceneAdRequested.
        if(action == doubleBannerAction){
            loadBottomBanner()
            loadPopupAd()
        }else{
            viewModel.applyPageParam(pageParam)
            loadSceneAd()
            viewModel.onSceneAdRequested(adScene)
        }

        //超过x秒自动进入
        startCountdown(10_000L, 100)

    }

    private fun triggerInterpolation() {
        loadInterpolationAd()
    }

    /**
     * Stays null in the banner flow; onAdCompleted's adAction branch reads it.
     */
    private var sceneAd: AdWorker? = null

    private var interpolationLoaded = false

    @Volatile
    private var interpolationShown = false

    private var interpolationAd: AdWorker? = null

    /**
     * 插屏广告：
     * 计时结束且加载完成后展示插屏广告。
     * */
    private fun loadInterpolationAd() {
        Logger.log(StringResolver.resolve(""))
        // Display needs both the delay end and the load. The end callback checks
        // interpolationLoaded and onAdLoaded checks interpolationReady, so whichever of the two
        // comes second calls oo0oOOoO. If the delay ends first, the load calls it; if the load
        // finishes first, the end callback calls it.
        Timer.countDown(viewModel.interpolationDelay(),  MainScope(),{
            Logger.log(StringResolver.resolve("")+it)
        },end = {
            interpolationReady = true
            if(!interpolationShown&&interpolationLoaded){
                interpolationShown = true
                interpolationAd?.oo0oOOoO(ActivityUtils.getTopActivity())
            }

        })
        // Built against the top activity rather than this page and with no AdWorkerParams, so no
        // container from this layout is used.
        interpolationAd = AdWorker(
            ActivityUtils.getTopActivity(), SceneAdRequest(StringResolver.resolve("")), null,
            object : oOoOOOO() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    interpolationLoaded = true
                    Logger.log(StringResolver.resolve(""))
                    if(!interpolationShown&&interpolationReady){
                        interpolationAd?.oo0oOOoO(ActivityUtils.getTopActivity())
                    }

                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    interpolationShown = true
                    Logger.log(StringResolver.resolve(""))
                }

                override fun onAdShowFailed() {
                    super.onAdShowFailed()
                    Logger.log(StringResolver.resolve(""))

                }


            }
        ).apply {
            OoooOO0()
        }
    }


    /**
     * Any running timer is cancelled first so two timers never drive the same bar; a destroyed
     * page starts none. The interval is Long division: 10_000 / 100 = 100 ms per tick.
     */
    private fun startCountdown(millis: Long, step: Int) {
        if (isDestroyed) return

        cancelCountdownTimer()

        val interval = millis / step
        countDownTimer = CountdownTimer(millis, interval, this, step)
        countDownTimer?.start()
    }

    /**
     * Nulling the field after cancel makes later calls from onAdShowed handlers or onDestroy
     * harmless no-ops.
     */
    private fun cancelCountdownTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private var countDownTimer: CountDownTimer? = null


    /**
     * A nested, not inner, class, so it reaches the page's private fields through the explicit
     * dialog reference.
     */
    class CountdownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        private val dialog: AdLoadingDialog,
        private val maxProgress: Int
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
                // Ticks that arrive after destruction are dropped so the binding is not touched.
                if (dialog.isDestroyed) {
                    return
                }
                // The clamp keeps the bar at or below maxProgress when ticks outnumber the
                // remaining steps; starting at 10 with a maximum of 100, the 91st tick would give
                // 101 and is set back to 100.
                dialog.countdownProgress++
                if (dialog.countdownProgress > maxProgress) {
                    dialog.countdownProgress = maxProgress
                }
                dialog.binding.progressBar.progress = dialog.countdownProgress

        }

        /**
         * Runs only if no onAdShowed has cancelled the timer. When action matches the resolved
         * string, it goes to navigateWithDelay if the popup loaded, else straight to
         * navigateToMain. Any other action ends through onAdCompleted as though the scene ad had
         * finished.
         */
        override fun onFinish() {
            Logger.log(StringResolver.resolve(""))
            if(dialog.action == StringResolver.resolve("")){
                Logger.log(StringResolver.resolve("")+dialog.interstitialLoaded)
                if(dialog.interstitialLoaded){
                    dialog.navigateWithDelay()
                }else{
                    dialog.navigateToMain()
                }
            }else{
                dialog.onAdCompleted()
            }
        }
    }


    /**
     * Reached from the timer, from the bottom banner's close and show-failure callbacks, and from
     * the popup's onAdLoaded. After a popup load failure it leaves at once; otherwise it waits 300
     * ms and then calls tryShowInterstitial.
     */
    fun navigateWithDelay() {
        Logger.log(StringResolver.resolve("")+adFailed+" ")
        if(adFailed){
            navigateToMain()
        }else{
            TaskScheduler.postDelayed(
                {
                    tryShowInterstitial()
                }, 300
            )
        }
    }

    /**
     * Only gates onCloseClick; set from the scene ad's onAdShowed through setFinishOnClose.
     */
    private var finishOnClose = false //仅确定是否可以退出，不负责跳转


    /**
     * 头部banner广告：
     * 关闭广告跳转到目标页。
     * **/
    private var headerBannerAd: AdWorker? = null

    private var bottomBannerLoaded = false

    private var headerBannerShown = false

    private fun loadHeaderBanner() {
        // Display is gated on sceneBannerReady. If the banner loads first, onAdCompleted later
        // sees headerBannerLoaded and calls oo0oOOoO; if the scene ad completes first, onAdLoaded
        // here does it.
        Logger.log(StringResolver.resolve(""))
        val adWorkerParams = AdWorkerParams().apply {
            // 设置banner广告容器
            setBannerContainer(binding.redPacketLayout)
        }
        headerBannerAd = AdWorker(
            this, SceneAdRequest(StringResolver.resolve("")), adWorkerParams,
            object : oOoOOOO() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    headerBannerLoaded = true
                    Logger.log(StringResolver.resolve(""))
                    //是否广告已经结束
                    if (!headerBannerShown && sceneBannerReady) {
                        headerBannerAd?.oo0oOOoO(this@AdLoadingDialog)
                        binding.redPacketLayout.visibility = View.VISIBLE
                    }
                    // Recorded on every load, whether or not the banner is displayed yet.
                    AdInfoRecorder.record(StringResolver.resolve(""), headerBannerAd?.ooO0O0Oo())
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    // Cancelling the countdown stops the timer's onFinish from leaving the page
                    // while the banner is up.
                    cancelCountdownTimer()
                    headerBannerShown = true
                    Logger.log(StringResolver.resolve(""))
                    binding.redPacketLayout.visibility = View.VISIBLE

                }

                // Sets bannerFallback. If the scene ad has already completed, the page leaves now;
                // otherwise onAdCompleted reads the flag and leaves then.
                override fun onAdFailed(loadId: String?) {
                    super.onAdFailed(loadId)
                    bannerFallback = true
                    Logger.log(StringResolver.resolve(""))
                    if (sceneBannerReady) {
                        navigateToTarget()
                    }
                }

                // Closing and a failed display both end in navigateToTarget, which hides the
                // container and finishes.
                override fun onAdClosed() {
                    super.onAdClosed()
                    Logger.log(StringResolver.resolve(""))
                    navigateToTarget()
                }

                override fun onAdShowFailed() {
                    super.onAdShowFailed()
                    navigateToTarget()
                    Logger.log(StringResolver.resolve(""))
                }
            }
        ).apply {
            OoooOO0()
        }
    }



    private fun triggerHeaderBanner() {
        loadHeaderBanner()

    }

    /**
     * Read by onAdCompleted to decide whether the header banner can be displayed straight away.
     */
    private var headerBannerLoaded = false

    private var bannerFallback = false


    fun startLoadingAnimation() {
       LoadingAnimator.play(binding.loadLayer)
    }

    /**
     * Set by the popup's onAdLoaded; read by the timer's onFinish and by tryShowInterstitial.
     */
    private var interstitialLoaded = false
    private var bottomBannerAd: AdWorker? = null
    private var bottomBannerShown = false
    private var bottomBannerFailed = false

    /**
     * 底部banner广告：
     * 广告展示完毕，进行插屏广告的替补展示.
     * **/
    private fun loadBottomBanner() {
        // Unlike the other workers there is no readiness gate: onAdLoaded makes the container
        // visible and calls oo0oOOoO immediately.
        Logger.log(StringResolver.resolve(""))
        val adWorkerParams = AdWorkerParams().apply {
            // 设置banner广告容器
            setBannerContainer(binding.redLayout70081)
        }
        bottomBannerAd = AdWorker(
            this, SceneAdRequest(StringResolver.resolve("")), adWorkerParams,
            object : oOoOOOO() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Logger.log(StringResolver.resolve(""))
                    bottomBannerLoaded = true
                    binding.redLayout70081.visibility = View.VISIBLE
                    bottomBannerAd?.oo0oOOoO(this@AdLoadingDialog)
                }

                // Only records the failure; nothing navigates here, so the countdown is left to
                // move the page on.
                override fun onAdFailed(loadId: String?) {
                    super.onAdFailed(loadId)
                    bottomBannerFailed = true
                    Logger.log(StringResolver.resolve(""))
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    // Once the banner is shown, the countdown no longer ends the page; only this
                    // banner's close or show-failure callbacks continue, each through
                    // navigateWithDelay.
                    cancelCountdownTimer()
                    bottomBannerShown = true
                    startLoadingAnimation()
                    Logger.log(StringResolver.resolve(""))
                }

                override fun onAdShowFailed() {
                    super.onAdShowFailed()
                    navigateWithDelay()
                    binding.redLayout70081.visibility = View.GONE
                    Logger.log(StringResolver.resolve(""))

                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    navigateWithDelay()
                    binding.redLayout70081.visibility = View.GONE
                    Logger.log(StringResolver.resolve(""))
                }
            }
        )
        bottomBannerAd?.OoooOO0()
    }

    /**
     * Calls oo0oOOoO on the popup when it has loaded or has failed, and always sets adReady, so a
     * popup that loads later re-enters navigateWithDelay from its own onAdLoaded.
     */
    private fun tryShowInterstitial() {
        Logger.log(StringResolver.resolve("")+interstitialLoaded+" ")
        if (interstitialLoaded) {
            binding.redLayout70078.visibility = View.VISIBLE
            popupAd?.oo0oOOoO(this)
        }else if(adFailed){
            popupAd?.oo0oOOoO(this)
        }
        adReady = true
    }

    private var popupAd: AdWorker? = null

    private var popupShown = false

    /**
     * Marks that tryShowInterstitial has run; before that, the popup's onAdLoaded only records and
     * sets interstitialLoaded.
     */
    private var adReady = false

    /**
     * Makes navigateWithDelay go to navigateToMain without the 300 ms wait.
     */
    private var adFailed = false

    private fun loadPopupAd() {
        // The popup uses redLayout70078 as its container, which is shown when it loads and is
        // tried and hidden on load failure, show failure or close.
        Logger.log(StringResolver.resolve(""))
        val adWorkerParams = AdWorkerParams().apply {
            // 设置插屏广告容器
            setBannerContainer(binding.redLayout70078)
        }
        popupAd = AdWorker(
            this, SceneAdRequest(StringResolver.resolve("")), adWorkerParams,
            object : oOoOOOO() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    AdInfoRecorder.record(StringResolver.resolve(""), popupAd?.ooO0O0Oo())
                    interstitialLoaded = true
                    Logger.log(StringResolver.resolve(""))
                    // A load that arrives after tryShowInterstitial has already run, and before
                    // any display, goes back through navigateWithDelay, adding another 300 ms
                    // wait.
                    if (adReady && !popupShown) {
                        navigateWithDelay()
                    }
                }

                override fun onAdFailed(loadId: String?) {
                    super.onAdFailed(loadId)
                    adFailed = true
                    Logger.log(StringResolver.resolve(""))
                    binding.redLayout70078.visibility = View.GONE
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    Logger.log(StringResolver.resolve(""))
                    binding.redLayout70078.visibility = View.VISIBLE
                    popupShown = true
                }

                // Show failure and close both end at navigateToMain.
                override fun onAdShowFailed() {
                    super.onAdShowFailed()
                    Logger.log(StringResolver.resolve(""))
                    binding.redLayout70078.visibility = View.GONE
                    navigateToMain()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    Logger.log(StringResolver.resolve(""))
                    binding.redLayout70078.visibility = View.GONE
                    navigateToMain()
                }
            }
        )
        popupAd?.OoooOO0()
    }

    private fun loadSceneAd() {
        // Storing the resolved scene back into adScene means the request, the click check and
        // onAdCompleted all use the same value.
        Logger.log(StringResolver.resolve("") + adScene)
        adScene = viewModel.resolveScene(adScene)
        sceneAd = AdWorker(
            this, SceneAdRequest(adScene), null,
            object : oOoOOOO() {
                override fun onAdLoaded() {
                    Logger.log(StringResolver.resolve("") + adScene)
                    // No gating: the scene ad is displayed as soon as it loads.
                    sceneAd?.oo0oOOoO(this@AdLoadingDialog)
                }

                // Showing enables tap-to-close, reports the shown scene, and cancels the
                // countdown, so from here the ad's own callbacks decide when the page ends.
                override fun onAdShowed() {
                    Logger.log(StringResolver.resolve("") + adScene)
                    setFinishOnClose(true)
                    viewModel.onSceneAdShowed(sceneAd?.ooO0O0Oo() , adScene)
                    cancelCountdownTimer()
                    if (viewModel.isPlaybackHookEnabled()) {
                        AdPlaybackHooks.onStart()
                    }
                }

                override fun onVideoFinish() {
                    if (viewModel.isPlaybackHookEnabled()) {
                        AdPlaybackHooks.onEnd()
                    }
                }

                override fun onSkippedVideo() {
                    if (viewModel.isPlaybackHookEnabled()) {
                        AdPlaybackHooks.onEnd()
                    }
                }

                // Load failure, close and show failure all converge on onAdCompleted, so the page
                // advances whether or not the scene ad was seen.
                override fun onAdFailed(loadId: String?) {
                    super.onAdFailed(loadId)
                    println(StringResolver.resolve(""))
                    onAdCompleted()
                }

                override fun onAdClosed() {
                    viewModel.onSceneAdClosed()
                    onAdCompleted()
                }

                override fun onAdShowFailed() {
                    super.onAdShowFailed()
                    println(StringResolver.resolve(""))
                    onAdCompleted()
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    // Click events are tracked only for the scene equal to
                    // NewUserScenes.trackedScene().
                    if (adScene == NewUserScenes.trackedScene()) {
                        EventTracker.track(StringResolver.resolve(""))
                    }
                }
            }
        )
        sceneAd?.OoooOO0()
    }

    fun setFinishOnClose(close: Boolean) {
        finishOnClose = close
    }

    /**
     * Carries pageSource and nextRoute to the next page, then finishes.
     */
    fun navigateToTarget() {
        Logger.log(StringResolver.resolve(""))
        binding.redPacketLayout.visibility = View.GONE
        ARouter.getInstance()
            .build(StringResolver.resolve(""))
            .withString(StringResolver.resolve(""), StringResolver.resolve(""))
            .withString(StringResolver.resolve(""), viewModel.pageSource())
            .withString(StringResolver.resolve(""), nextRoute).navigation()

        finish()
    }

    /**
     * Unlike navigateToTarget, sends only fixed resolved strings and no route parameters.
     */
    private fun navigateToMain() {
        ARouter.getInstance()
            .build(StringResolver.resolve(""))
            .withString(StringResolver.resolve(""), StringResolver.resolve(""))
            .withString(StringResolver.resolve(""), StringResolver.resolve(""))
            .navigation()
        finish()
    }

    /**
     * 广告播放完毕.
     * */
    fun onAdCompleted() {
        // Signals the end of playback when hooks are enabled, even if onVideoFinish or
        // onSkippedVideo has already done so.
        if (viewModel.isPlaybackHookEnabled()) {
            AdPlaybackHooks.onEnd()
        }
        // Banner scenes do not finish here. The page waits for the header banner, whose close,
        // failure or show failure calls navigateToTarget. A banner still loading is displayed
        // later by its own onAdLoaded, which now sees sceneBannerReady.
        if (viewModel.isBannerScene(adScene)) {
            sceneBannerReady = true
            if (headerBannerLoaded) {
                binding.redPacketLayout.visibility = View.VISIBLE
                headerBannerAd?.oo0oOOoO(this)
            } else if (bannerFallback) {
                navigateToTarget()
            }
        } else {
            viewModel.onSceneFinished(adScene)
            // An action that matches no branch simply reaches finish.
            when (action) {
                webAction -> {
                    WebLauncher.launch()
                }

                adAction -> {
                    // Both branches report through oOO0O.oO0Oooo with reportValue(adSourceId);
                    // only a null ooO0O0Oo() result also shows a toast.
                    if (sceneAd?.ooO0O0Oo() == null) {
                        oOO0O.oO0Oooo(StringResolver.resolve(""), viewModel.reportValue(adSourceId))
                        ToastHelper.show(this, StringResolver.resolve(""))
                    } else {
                        oOO0O.oO0Oooo(StringResolver.resolve(""), viewModel.reportValue(adSourceId))
                    }
                }
                reportAction -> {
                     oOO0O.oO0Oooo(StringResolver.resolve(""), "")
                }

                mainRouteAction -> {
                    ARouter.getInstance()
                        .build(StringResolver.resolve(""))
                        .withString(StringResolver.resolve(""), StringResolver.resolve(""))
                        .withString(StringResolver.resolve(""), viewModel.pageSource())
                        .withString(StringResolver.resolve(""), nextRoute).navigation()
                }
            }
            // Called after the dispatch, so navigation or the web launch starts before this page
            // closes.
            finish()
        }
    }

    /**
     * The timer is cancelled so no tick or onFinish runs after destruction. Each worker gets
     * ooO00o0, and the safe calls skip workers the chosen flow never built.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelCountdownTimer()
        sceneAd?.ooO00o0()
        interpolationAd?.ooO00o0()
        headerBannerAd?.ooO00o0()
        popupAd?.ooO00o0()
        bottomBannerAd?.ooO00o0()
    }

    /**
     * Values compared with the action route parameter in initData and onAdCompleted.
     */
    companion object {
        @JvmField
        val webAction = StringResolver.resolve("")
        @JvmField
        val mainRouteAction = StringResolver.resolve("")
        @JvmField
        val adAction = StringResolver.resolve("")
        @JvmField
        val reportAction = StringResolver.resolve("")

        @JvmField
        val doubleBannerAction = StringResolver.resolve("")

    }

    private fun onCloseClick(
    it: View
){
    // Closing by tap only finishes, skipping onAdCompleted's reporting and navigation.
    if (finishOnClose) {
        finish()
    }
}

}
