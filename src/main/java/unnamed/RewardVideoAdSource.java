/*
 * Adapts a TTAdSdk full-screen video ad to BaseAdSource, reported as REWARD_VIDEO. loadAd builds
 * an AdSlot and loads through getAdNative. On success it stores the ad and builds
 * interactionListener, which forwards show, click, close, completion and skip events to adListener
 * and drives VideoAdFloatController's tip. On an error it falls back with loadNext. doShow needs a
 * prior successful load. buildAdSlot serves both loading and getBiddingToken2, so both use the
 * same slot settings.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.xm.ark.adcore.ad.controller.VideoAdFloatController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xmiles.step_xmiles.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Description：穿山甲全屏视频广告数据源
 */
public class RewardVideoAdSource extends BaseAdSource {

    /**
     * Set in onFullScreenVideoAdLoad. doShow checks it for null; getAdvertisersInformation does
     * not.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Built once per successful load and reused by doShow, so events keep reaching adListener each
     * time show is called.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public RewardVideoAdSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPosition,
            IAdListener adListener, AdWorkerParams workerParams, String sceneAdId) {
        super(context, adSource, adPosition, adListener, workerParams, sceneAdId);
    }

    /**
     * 构建AdSlot对象
     */
    private AdSlot buildAdSlot() {
        // 构建AdSlot
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);

        // The bid is added only when it is non-empty; a null or empty bid leaves the slot without
        // one.
        if (!TextUtils.isEmpty(bid)) {
            builder.withBid(bid);
        }

        // customizeSlot runs after the fixed settings and the bid, so its changes are applied
        // last, just before build.
        customizeSlot(builder);

        return builder.build();
    }

    @Override
    protected void doShow(Activity activity) {
        if (fullScreenVideoAd != null && activity != null) {
            // The download and interaction listeners were already set in the load callback and are
            // set again here, so the show uses the listeners from the latest load.
            fullScreenVideoAd.setDownloadListener(new com.xm.ark.adcore.ad.listener.AdDownloadListener(this));

            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

            // Shown with the GAME_GIFT_BONUS scene constant and a null scene description.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected void loadAd() {
        // A fresh slot is built for every load, so each load picks up the current positionId and
        // bid.
        AdSlot adSlot = buildAdSlot();
        TTAdNative adNative = getAdNative();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                String message = toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + errCode + StringDecoder.decode("") + errMsg;
                // As with the other failures, loadNext starts the next source first, and then the
                // code and message are recorded.
                loadNext();
                loadFailStat(errCode + StringDecoder.decode("") + errMsg);

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                String message = toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId;

                // Stored before the listener is built; the listener reads this source's fields
                // (adListener, params, application), not the ad.
                fullScreenVideoAd = ad;
                //详细参数
                saveMediaExtraInfo(fullScreenVideoAd.getMediaExtraInfo());

                ad.setDownloadListener(new com.xm.ark.adcore.ad.listener.AdDownloadListener(RewardVideoAdSource.this));

                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        String message = StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId;

                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        // The tip text comes from params when present and is an empty string
                        // otherwise; hideTip is called in onVideoComplete.
                        VideoAdFloatController.getIns(application)
                                .showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        StringDecoder.decode("");

                        if (adListener != null) {
                            //注意：上报 激励视频关闭
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        StringDecoder.decode("");

                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }

                        // Video finish is reported to adListener before the tip is hidden.
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onSkippedVideo() {
                        StringDecoder.decode("");
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                // The listener is attached before onAdLoaded fires, so a listener that shows at
                // once already has its events wired.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                String message = toString() + StringDecoder.decode("");

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd mttFullVideoAd) {
            }
        });
    }

    @Override
    protected String getBiddingToken2() {
        // Built the same way as in loadAd, so the bidding token matches the slot that a load would
        // use.
        AdSlot adSlot = buildAdSlot();
        return TTAdSdk.getAdManager()
                .getBiddingToken(adSlot, true, 8);
    }

    @Override
    protected JSONObject getAdvertisersInformation() throws Throwable {
        // Reflection path: it reads a field named by StringDecoder from the ad's runtime class,
        // then calls a no-argument method declared on that value's class and casts the result to
        // JSONObject. A missing member, a null value or a wrong type raises an exception through
        // throws Throwable.
        Class<? extends TTFullScreenVideoAd> aClass = fullScreenVideoAd.getClass();
        Field f = aClass.getDeclaredField(StringDecoder.decode(""));
        f.setAccessible(true);
        Object mValues = f.get(fullScreenVideoAd);

        // getDeclaredMethod finds only methods declared on that exact class, not inherited ones.
        Method method = mValues.getClass().getDeclaredMethod(StringDecoder.decode(""));
        return (JSONObject) method.invoke(mValues);
    }

    @Override
    protected boolean isVideo() {
        // True marks this source as a video source for the base class.
        return true;
    }
}
