/*
 * Runs a full-screen red-packet reward flow. The injector fills sourceId, rewardText and
 * extraData. initData hands sourceId to RedPacketViewModel and handles reward results. initView
 * binds the view model's LiveData events to layout text and visibility. An open event starts a
 * countdown ad and a six-tick timer that routes onward and closes. A pending event requests the
 * reward, and a result event shows it with a banner ad. The activity owns the countdown job and
 * both AdWorker instances, and releases them in onDestroy.
 */
package com.renrilin.stepward.module.dialog.newUser.redpacket

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.renrilin.stepward.R
import com.renrilin.stepward.base.ext.formatDecimal
import com.renrilin.stepward.base.utils.Timer
import com.renrilin.stepward.databinding.DialogRedPacketBinding
import com.renrilin.stepward.module.dialog.newUser.NewUserHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.utils.Logger
import com.blizzard.tool.utils.StatusBarUtil
import com.book.step.StringResolver
import com.xm.ark.adcore.ad.listener.oOoOOOO
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.adcore.core.oOO0O
import com.xm.ark.base.common.ad.SceneAdRequest
import kotlin.jvm.JvmField
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import unnamed.MessageUtil
import unnamed.onClick
import unnamed.show

@Route(path = "/main/Dialog/RedPacketDialog")
class RedPacketDialog : AbstractActivity<DialogRedPacketBinding>() {

    companion object {

        /**
         * Shared by every instance of the dialog. initData resets it to false on each open, and
         * the close button sets it to true only when isReceived() holds.
         */
        private var rewardClaimed = false

        fun setRewardClaimed(rewardClaimed: Boolean) {
            RedPacketDialog.rewardClaimed = rewardClaimed
        }
    }

    var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * The injector reads this from the intent, and an absent extra leaves it as an empty string;
     * initData passes it to viewModel.setSourceId.
     */
    @Autowired
    @JvmField
    var sourceId: String=""

    /**
     * Shown without animation as the reward amount when the pending state begins.
     */
    @Autowired
    @JvmField
    var rewardText: String = ""

    /**
     * Passed unchanged as the second argument of viewModel.requestReward.
     */
    @Autowired
    @JvmField
    var extraData: String = ""


    private val viewModel: RedPacketViewModel by viewModels()

    /**
     * Set to rewardCoin formatted with formatDecimal(2) when a reward arrives, then sent by the
     * confirm button as a route extra.
     */
    private var rewardAmount: String = ""

    /**
     * Loaded on first use, so the animation resource is read only when a result is played.
     */
    private val resultAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.anim_red_packet_result)
    }

    @SuppressLint("")
    private var countdownJob: Job? = null

    private var bannerAdWorker: AdWorker? = null
    private var rewardAdWorker: AdWorker? = null

    override fun inflateBinding(inflater: LayoutInflater): DialogRedPacketBinding {
        return DialogRedPacketBinding.inflate(inflater)
    }

    /**
     * Cancels the countdown on every path that calls finish, including the timer's own doOnFinish;
     * onDestroy cancels it again, which does nothing to an already cancelled Job.
     */
    override fun finish() {
        super.finish()
        countdownJob?.cancel()
    }

    override fun initView() {
        StatusBarUtil.setStatusBarMode(this,false)
        binding.tvRewardAmount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        binding.tvTitle.text = StringResolver.resolve("")
        binding.tvTip.text = StringResolver.resolve("")
        binding.tvSubtitle.text = StringResolver.resolve("")


        // Each observer ties one view-model event to one rendering step: open, result and pending
        // go to the three state methods below, and the rest set text or visibility directly.
        viewModel.openRedPacketEvent().observe(this) { openRedPacket() }
        viewModel.rewardResultEvent().observe(this) { showRewardResult() }
        viewModel.pendingEvent().observe(this) { showPendingState() }
        viewModel.rewardTextEvent().observe(this) { pair ->
            binding.tvRewardAmount.setText(pair.first, pair.second)
        }
        // The emitted value is not read; any emission shows the loading view.
        viewModel.loadingVisibleEvent().observe(this) {
            binding.loadingView.show()
        }
        // The emitted Int is used as the visibility of both the countdown layout and the effect
        // view.
        viewModel.bannerVisibleEvent().observe(this) {
            binding.layoutCountdown.visibility = it
            binding.rewardEffectView.visibility = it
        }
        viewModel.countdownVisibleEvent().observe(this) {
            binding.layoutReward.visibility = it
        }

        viewModel.titleEvent().observe(this) {
            binding.tvTitle.text = it
        }
        viewModel.subtitleEvent().observe(this) {
            binding.tvSubtitle.text = it
        }
        viewModel.moneyVisibleEvent().observe(this) {
            binding.layoutMoney.visibility = it
        }


        // Notifies the view model in this order, records a received reward in the shared flag,
        // then finishes.
        binding.ivClose.onClick {
            viewModel.onCloseClick()
            viewModel.onCloseFinish()

            if (viewModel.isReceived()) {
                RedPacketDialog.setRewardClaimed(true)
            }

            finish()
        }

        // Reports the click and stops the countdown job without finishing the activity.
        binding.btnSkip.onClick {
            viewModel.reportClick(StringResolver.resolve(""))
            countdownJob?.cancel()
        }
        // If the reward was received, routes onward with NewUserHelper.routeExtra() and
        // rewardAmount. Otherwise it reports the click, calls oOO0O.oO0Oooo and just closes.
        binding.btnConfirm.onClick {
            if (viewModel.isReceived()) {
                viewModel.reportExposure(StringResolver.resolve(""))
                viewModel.reportClick(StringResolver.resolve(""))

                ARouter.getInstance().build(StringResolver.resolve(""))
                    .withString(StringResolver.resolve(""), StringResolver.resolve(""))
                    .withString(StringResolver.resolve(""), NewUserHelper.routeExtra())
                    .withString(StringResolver.resolve(""), rewardAmount).navigation()
                finish()
            } else {
                viewModel.reportClick(StringResolver.resolve(""))
                oOO0O.oO0Oooo(StringResolver.resolve(""), "")
                finish()
            }
        }
    }

    /**
     * Switches to the countdown layout and loads its ad before starting the timer. The job is
     * stored so that skip, finish and onDestroy can cancel it.
     */
    private fun openRedPacket() {
        binding.layoutCountdown.visibility = View.VISIBLE
        binding.layoutReward.visibility = View.GONE

        loadRewardAd()

        // Counts down from 6, then moves on and closes the dialog
        countdownJob = Timer.countdown(6, MainScope(), {
            // Each tick logs and displays the current count. The timer runs on a new MainScope, so
            // the stored Job is the only handle this activity has to stop it.
            Logger.log(StringResolver.resolve("") + it + StringResolver.resolve(""))
            binding.tvCountdown.text = it.toString() + StringResolver.resolve("")
        }, doOnFinish = {
            countdownJob?.cancel()
            viewModel.reportClick(StringResolver.resolve(""))
            ARouter.getInstance().build(StringResolver.resolve(""))
                .withString(StringResolver.resolve(""), StringResolver.resolve(""))
                .navigation()
            finish()
        })
    }

    /**
     * Shows the injected rewardText statically, then calls beginPending, loads a banner and
     * requests the reward with extraData; the reply comes back through rewardReceivedEvent in
     * initData.
     */
    private fun showPendingState() {
        binding.layoutReward.visibility = View.VISIBLE
        binding.layoutCountdown.visibility = View.GONE
        setRewardText(rewardText, animate = false)
        viewModel.beginPending()
        loadBannerAd()
        viewModel.requestReward(StringResolver.resolve(""), extraData)
    }

    /**
     * Resets the amount text to its default and starts the effect view, then calls onRewardShown
     * and resetState on the view model before loading a banner.
     */
    private fun showRewardResult() {
        setRewardText()
        binding.rewardEffectView.start()
        viewModel.onRewardShown()
        viewModel.resetState()
        loadBannerAd()
    }

    /**
     * Stops the timer and calls o0OOOo0o on each ad worker that was created; the safe calls cover
     * workers that were never built.
     */
    override fun onDestroy() {
        super.onDestroy()
        countdownJob?.cancel()
        bannerAdWorker?.o0OOOo0o()
        rewardAdWorker?.o0OOOo0o()
    }

    /**
     * Duration and interpolator are set before each setText so the 1500 ms easing applies whenever
     * animate is true.
     */
    private fun setRewardText(text: String = StringResolver.resolve(""), animate: Boolean = false) {
        binding.tvRewardAmount.setAnimationDuration(1500L)
        binding.tvRewardAmount.setAnimationInterpolator(FastOutSlowInInterpolator())
        binding.tvRewardAmount.setText(text, animate)
    }

    override fun initData() {
        rewardClaimed = false
        Logger.log(StringResolver.resolve("") + sourceId)
        viewModel.setSourceId(sourceId)

        viewModel.logEvent().observe(this) { MessageUtil.show(it) }
        // Formats the coin amount and reports it, then picks showRewardSuccess or showRewardFailed
        // by isReceived.
        viewModel.rewardReceivedEvent().observe(this) { reward ->
            rewardAmount = reward.rewardCoin.toDouble().formatDecimal(2)
            viewModel.reportShow(rewardAmount)
            if (viewModel.isReceived()) {
                viewModel.showRewardSuccess()
            } else {
                viewModel.showRewardFailed()
            }
            oOO0O.oO0Oooo(StringResolver.resolve(""), "")
        }
        // Only true sets result code 1000 for the caller; false leaves the result as it was.
        viewModel.finishRequestEvent().observe(this) {
            if (it) {
                setResult(1000)
            }
        }
    }

    /**
     * Called only from the banner's onAdShowed, so the confirm-button animation waits for a banner
     * to appear.
     */
    private fun playResultAnimation() {
        binding.btnConfirm.startAnimation(resultAnimation)
        binding.resultEffectView.play()
        binding.resultEffectView.show()
    }

    /**
     * Builds a new AdWorker for the view model's scene id, rendered into flBannerAd. Both the
     * pending and result states call it, and the field keeps the latest worker.
     */
    private fun loadBannerAd() {
        val adWorkerParams = AdWorkerParams().apply {
            setBannerContainer(binding.flBannerAd)
        }
        bannerAdWorker = AdWorker(this, SceneAdRequest(viewModel.getAdSceneId()), adWorkerParams).apply {
            oOOOOoOO(object : oOoOOOO() {
                // Reveals the container, then calls oo0oOOoO with this activity once loading has
                // finished.
                override fun onAdLoaded() {
                    binding.flBannerAd.show()
                    bannerAdWorker?.oo0oOOoO(this@RedPacketDialog)
                }

                override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                    super.onAdShowFailed(errorInfo)
                    Logger.log(StringResolver.resolve("") + viewModel.getAdSceneId() + "  ")
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    Logger.log(StringResolver.resolve("") + viewModel.getAdSceneId() + "  ")
                    onAdDisplayed()
                    playResultAnimation()
                }

                // The overload without ErrorInfo logs the same way as the one taking ErrorInfo.
                override fun onAdShowFailed() {
                    super.onAdShowFailed()
                    Logger.log(StringResolver.resolve("") + viewModel.getAdSceneId() + "  ")
                }
            })
        }
        bannerAdWorker?.OoooOO0()
    }

    private fun onAdDisplayed() {
    }

    /**
     * Uses the same pattern as loadBannerAd, but renders into flCountdownAd and handles only
     * onAdLoaded.
     */
    private fun loadRewardAd() {
        val adWorkerParams = AdWorkerParams().apply {
            setBannerContainer(binding.flCountdownAd)
        }
        rewardAdWorker = AdWorker(this, SceneAdRequest(StringResolver.resolve("")), adWorkerParams).apply {
            oOOOOoOO(object : oOoOOOO() {

                override fun onAdLoaded() {
                    Logger.log(StringResolver.resolve(""))

                    binding.flCountdownAd.show()
                    rewardAdWorker?.oo0oOOoO(this@RedPacketDialog)
                }
            })
        }
        rewardAdWorker?.OoooOO0()
    }

    /**
     * Returns the current countdown job, which stays null until openRedPacket has run.
     */
    fun getCountdownJob(): Job? {
        return countdownJob
    }

}
