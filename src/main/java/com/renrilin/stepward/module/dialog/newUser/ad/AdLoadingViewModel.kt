/*
 * State for the ad loading page. LiveData provides the icons and two Unit triggers: one for
 * preloading the header banner, one for an interstitial after the scene ad. Plain fields keep the
 * action, page parameter and whether the scene ad was shown. The page sets action and parameter
 * first, then reports each ad stage through the on* methods.
 */
package com.renrilin.stepward.module.dialog.newUser.ad

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.book.step.StringResolver
import com.renrilin.stepward.R
import com.renrilin.stepward.business.utils.AdInfoRecorder
import com.renrilin.stepward.module.dialog.newUser.NewUserScenes
import com.xm.ark.adcore.core.bean.AdInfo
import org.json.JSONObject
import unnamed.EventTracker

/** Observes a LiveData for as long as the owner is active. */
fun <T> LiveData<T>.subscribe(owner: LifecycleOwner, onChanged: (T) -> Unit) {
    // observe delivers only while the owner is at least started, removes itself when it is
    // destroyed, and replays the latest value to a new observer.
    observe(owner, Observer { onChanged(it) })
}

/**
 * 广告加载页：图标、场景广告的状态，以及何时加载头部 banner 与插屏广告
 */
class AdLoadingViewModel : ViewModel() {

    /**
     * Given initial values, so observers get the icons at once.
     */
    private val cashIcon = MutableLiveData(R.drawable.ad_loading_cash)
    private val tipsIcon = MutableLiveData(R.drawable.ad_loading_tips)
    /**
     * Unit triggers carry no data; because LiveData replays its last value, an observer added
     * later also receives a trigger that already fired.
     */
    private val interpolation = MutableLiveData<Unit>()
    private val headerBanner = MutableLiveData<Unit>()

    /**
     * Stays "" until applyAction, and "" matches neither action that triggers the interstitial.
     */
    private var action = ""
    private var pageParam = ""
    private var sceneShown = false

    /** 以头部 banner 收尾的广告场景 */
    private val bannerScene = StringResolver.resolve("")

    fun cashIconRes(): LiveData<Int> = cashIcon

    fun tipsIconRes(): LiveData<Int> = tipsIcon

    fun interpolationTrigger(): LiveData<Unit> = interpolation

    fun headerBannerTrigger(): LiveData<Unit> = headerBanner

    fun applyAction(action: String) {
        this.action = action
    }

    fun applyPageParam(pageParam: String) {
        this.pageParam = pageParam
    }

    /** 来源页参数，交给下一页 */
    fun pageSource(): String = pageParam

    /**
     * A blank scene, empty or whitespace, becomes the tracked scene; any other scene is kept as
     * is.
     */
    fun resolveScene(scene: String): String = scene.ifBlank { NewUserScenes.trackedScene() }

    /**
     * Exact string comparison with the banner scene.
     */
    fun isBannerScene(scene: String): Boolean = scene == bannerScene

    /** 场景广告请求时，banner 场景同时预加载头部 banner，播放结束即可展示 */
    fun onSceneAdRequested(scene: String) {
        if (isBannerScene(scene)) {
            // setValue, so this must be called on the main thread.
            headerBanner.value = Unit
        }
    }

    /** 场景广告展示后，播放钩子才有开始与结束 */
    fun isPlaybackHookEnabled(): Boolean = sceneShown

    fun onSceneAdShowed(adInfo: AdInfo?, scene: String) {
        sceneShown = true
        // A null adInfo is ignored by the recorder, but sceneShown is still set.
        AdInfoRecorder.record(scene, adInfo)
    }

    fun onSceneAdClosed() {
        // Reports the current action, which is "" if applyAction was never called.
        EventTracker.track("ad_loading_scene_closed", action)
    }

    /** 场景结束后要打开其他页面时，到时在顶层页面补一个插屏广告 */
    fun onSceneFinished(scene: String) {
        EventTracker.track("ad_loading_scene_finished", scene)
        // Only the web and main-route actions fire the trigger; any other action finishes with no
        // interstitial.
        if (action == AdLoadingDialog.webAction || action == AdLoadingDialog.mainRouteAction) {
            interpolation.value = Unit
        }
    }

    /**
     * Fixed at 3 seconds.
     */
    fun interpolationDelay(): Int = INTERPOLATION_DELAY_SECONDS

    /**
     * Example: with no action set, reportValue("123") gives {"ad_source_id":"123","action":""}.
     */
    fun reportValue(adSourceId: String): String = JSONObject()
        .put("ad_source_id", adSourceId)
        .put("action", action)
        .toString()

    companion object {
        private const val INTERPOLATION_DELAY_SECONDS = 3
    }
}
