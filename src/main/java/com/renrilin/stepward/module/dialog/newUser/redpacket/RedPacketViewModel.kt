/*
 * New-user red packet state. setSourceId picks the flow: an empty source opens the countdown
 * packet, any other source goes pending. requestReward claims the source's packet once per device,
 * adding coins and storing a flag in preferences. The dialog observes the LiveData fields for
 * text, visibility and events, and every tracked event carries the source id and pending flag.
 */
package com.renrilin.stepward.module.dialog.newUser.redpacket

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.SPUtils
import com.book.step.StringResolver
import com.renrilin.stepward.base.ext.formatDecimal
import org.json.JSONObject
import unnamed.EventTracker
import unnamed.UserInfoManager

/** The answer to a reward request: the packet's coins, and whether this request received them. */
data class RedPacketReward(val rewardCoin: Int, val received: Boolean)

/**
 * 新用户红包：没有来源时打开倒计时红包；有来源时领取该来源的红包（每个来源一次，金币记在本地）并展示结果
 */
class RedPacketViewModel : ViewModel() {

    /**
     * Fired when the source is empty.
     */
    private val openRedPacket = MutableLiveData<Unit>()
    private val rewardResult = MutableLiveData<Unit>()
    private val pending = MutableLiveData<Unit>()
    /**
     * Formatted amount and a flag; showRewardSuccess sets the flag to true.
     */
    private val rewardText = MutableLiveData<Pair<String, Boolean>>()
    private val loadingVisible = MutableLiveData<Unit>()
    /**
     * Holds View visibility constants such as View.GONE and View.VISIBLE.
     */
    private val bannerVisible = MutableLiveData<Int>()
    private val countdownVisible = MutableLiveData<Int>()
    private val title = MutableLiveData<String>()
    private val subtitle = MutableLiveData<String>()
    private val moneyVisible = MutableLiveData<Int>()
    private val log = MutableLiveData<String>()
    /**
     * Set on each requestReward, whether or not coins were received.
     */
    private val rewardReceived = MutableLiveData<RedPacketReward>()
    private val finishRequest = MutableLiveData<Boolean>()

    /**
     * "" until setSourceId; it becomes part of the received key, so each source is claimed
     * separately.
     */
    private var sourceId = ""
    /**
     * null until requestReward; while null, showRewardSuccess does nothing and isReceived is
     * false.
     */
    private var reward: RedPacketReward? = null
    /**
     * Set by beginPending and cleared by resetState; sent as "pending" in every tracked event.
     */
    private var pendingState = false

    fun openRedPacketEvent(): LiveData<Unit> = openRedPacket
    fun rewardResultEvent(): LiveData<Unit> = rewardResult
    fun pendingEvent(): LiveData<Unit> = pending
    fun rewardTextEvent(): LiveData<Pair<String, Boolean>> = rewardText
    fun loadingVisibleEvent(): LiveData<Unit> = loadingVisible
    fun bannerVisibleEvent(): LiveData<Int> = bannerVisible
    fun countdownVisibleEvent(): LiveData<Int> = countdownVisible
    fun titleEvent(): LiveData<String> = title
    fun subtitleEvent(): LiveData<String> = subtitle
    fun moneyVisibleEvent(): LiveData<Int> = moneyVisible
    fun logEvent(): LiveData<String> = log
    fun rewardReceivedEvent(): LiveData<RedPacketReward> = rewardReceived
    fun finishRequestEvent(): LiveData<Boolean> = finishRequest

    /** Starts the dialog: a source's red packet is claimed; without a source the countdown packet opens. */
    fun setSourceId(sourceId: String) {
        this.sourceId = sourceId
        // isEmpty, not isBlank, so a source of " " counts as a real source and goes pending.
        if (sourceId.isEmpty()) {
            openRedPacket.value = Unit
        } else {
            pending.value = Unit
        }
    }

    /** The banner ad's position (hidden, like the dialog's other ad positions). */
    fun getAdSceneId(): String = StringResolver.resolve("")

    fun beginPending() {
        // pendingState stays true until resetState is called.
        pendingState = true
        bannerVisible.value = View.GONE
        countdownVisible.value = View.VISIBLE
        moneyVisible.value = View.VISIBLE
        title.value = StringResolver.resolve("")
        subtitle.value = ""
        loadingVisible.value = Unit
    }

    /** Claims the source's red packet on the device: the first claim adds its coins, later ones receive none. */
    fun requestReward(type: String, extraData: String) {
        // Example: sourceId "abc" gives the key "red_packet_received_abc".
        val key = RECEIVED_PREFIX + sourceId
        // received is true only when the flag is not stored yet. First call: true, 100 coins are
        // added and the flag saved. Any later call for that source: false, no coins.
        val received = !SPUtils.getInstance().getBoolean(key, false)
        if (received) {
            UserInfoManager.addCoin(REWARD_COIN)
            SPUtils.getInstance().put(key, true)
        }
        // Sent for every request, received or not, with type and extra added to the common
        // properties.
        EventTracker.track("red_packet_reward", properties().put("type", type)
            .put("extra", extraData).put("received", received))
        // rewardCoin is always 100 even when nothing was received; only received shows whether
        // coins were added.
        reward = RedPacketReward(REWARD_COIN, received).also { rewardReceived.value = it }
    }

    fun isReceived(): Boolean = reward?.received == true

    fun showRewardSuccess() {
        // Returns before touching any state if no reward was requested.
        val amount = reward?.rewardCoin ?: return
        rewardResult.value = Unit
        title.value = StringResolver.resolve("")
        subtitle.value = StringResolver.resolve("")
        moneyVisible.value = View.VISIBLE
        // formatDecimal(2) strips trailing zeros: 100 becomes 100.0 and then "100".
        rewardText.value = Pair(amount.toDouble().formatDecimal(2), true)
    }

    fun showRewardFailed() {
        title.value = StringResolver.resolve("")
        subtitle.value = StringResolver.resolve("")
        // Hides the amount, unlike the success path.
        moneyVisible.value = View.GONE
        log.value = StringResolver.resolve("")
    }

    fun onRewardShown() {
        EventTracker.track("red_packet_result_show", properties())
    }

    fun resetState() {
        pendingState = false
    }

    fun onCloseClick() {
        reportClick("close")
    }

    /** The caller gets a result when the dialog closes on a received reward. */
    fun onCloseFinish() {
        // true only when this ViewModel's request added coins; false with no request or a repeat
        // claim.
        finishRequest.value = isReceived()
    }

    fun reportClick(element: String) {
        EventTracker.track("red_packet_click", properties().put("element", element))
    }

    fun reportExposure(element: String) {
        EventTracker.track("red_packet_exposure", properties().put("element", element))
    }

    fun reportShow(amount: String) {
        EventTracker.track("red_packet_amount_show", properties().put("amount", amount))
    }

    private fun properties(): JSONObject =
        JSONObject().put("source_id", sourceId).put("pending", pendingState)

    companion object {
        // Coins added by the first claim of each source.
        private const val REWARD_COIN = 100
        private const val RECEIVED_PREFIX = "red_packet_received_"
    }
}
