/*
 * Adapts a full-screen video ad from KsAdSDK to the reward-video base class, so it is reported as
 * REWARD_VIDEO. loadAd posts requestAd through postLoad. requestAd loads an ad, keeps the first
 * non-null one in ksVideoAd, saves its media extra info and ECPM price, and then calls
 * adListener.onAdLoaded. On an error or an empty result it moves on with loadNext and records a
 * failure stat. doShow needs a loaded ad: it attaches a listener that forwards playback events to
 * adListener, applies the sound setting and shows the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xmiles.step_xmiles.StringDecoder;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Description：快手全屏视频广告数据源
 */
public class KsFullScreenVideoSource extends BaseRewardVideoAdSource {

    /**
     * Set only by a successful load and null before that. doShow checks it for null, but
     * getAdvertisersInformation uses it without a check.
     */
    private KsFullScreenVideoAd ksVideoAd;

    public KsFullScreenVideoSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPosition,
            IAdListener adListener, AdWorkerParams workerParams, String sceneAdId) {
        super(context, adSource, adPosition, adListener, workerParams, sceneAdId);
    }

    private void requestAd() {
        // The scene comes from the base class's createSceneBuilder, with nothing added here.
        KsScene adScene = createSceneBuilder()
                .build();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        loadManager.loadFullScreenVideoAd(adScene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                String message = StringDecoder.decode("") + i + StringDecoder.decode("") + s;
                // loadNext runs before loadFailStat, so the next source starts loading before this
                // failure is recorded; the stat text joins the error code and message.
                loadNext();
                loadFailStat(i + StringDecoder.decode("") + s);
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                StringDecoder.decode("");
                // Only the first ad is used. A null list, an empty list or a null first element
                // all take the failure branch.
                if (list != null && list.size() > 0 && list.get(0) != null) {

                    ksVideoAd = list.get(0);

                    saveMediaExtraInfo(ksVideoAd.getMediaExtraInfo());

                    // A zero or negative ECPM leaves the price unset. Otherwise the value is
                    // divided by 100.00, so 1234 becomes 12.34.
                    if (ksVideoAd.getECPM() > 0) {
                        setCurADSourceEcpmPrice(ksVideoAd.getECPM() / 100.00);
                    }

                    // onAdLoaded fires only after the ad and its price are stored, so a listener
                    // that shows at once already has them.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // The outer class is named because this code runs inside the anonymous
                    // listener; it is the same fallback as onError.
                    KsFullScreenVideoSource.this.loadNext();
                    KsFullScreenVideoSource.this.loadFailStat(StringDecoder.decode(""));
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {

            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        // Showing is skipped silently when no ad has loaded, the ad reports itself not enabled, or
        // the activity is null; no listener callback fires in that case.
        if (ksVideoAd != null && ksVideoAd.isAdEnable() && activity != null) {
            // The listener is set at show time, so each doShow replaces the one set before.
            ksVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    StringDecoder.decode("");
                    if (adListener != null) {

                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    StringDecoder.decode("");
                    if (adListener != null) {

                        // Dismissing the page reports reward finish and then close, in that order,
                        // with no check of whether the video played to its end.
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    String message = StringDecoder.decode("") + code + StringDecoder.decode("") + extra;
                }

                @Override
                public void onVideoPlayEnd() {
                    StringDecoder.decode("");
                    if (adListener != null) {

                        adListener.onVideoFinish();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    StringDecoder.decode("");
                    if (adListener != null) {

                        // Showing is reported when playback starts.
                        adListener.onAdShowed();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    StringDecoder.decode("");
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }
            });
            // showLandscape(false) keeps the video in portrait.
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // 0 保持默认声音设置，1 静音，其他值开启声音
            if (mutedConfig != 0) {
                videoPlayConfig.setVideoSoundEnable(mutedConfig != 1);
            }
            ksVideoAd.showFullScreenVideoAd(activity, videoPlayConfig);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // The field name comes from StringDecoder. getDeclaredField searches only the ad's runtime
        // class, and a missing field raises NoSuchFieldException through throws Throwable.
        Field field = ksVideoAd.getClass()
                .getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        // The cast throws ClassCastException if the field holds something other than AdInfo.
        return (AdInfo) field.get(ksVideoAd);
    }

    @Override
    protected void loadAd() {
        // requestAd runs through the base class's postLoad rather than being called directly.
        postLoad(this::requestAd);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // True because this source sets its own ECPM price in the load callback.
        return true;
    }
}
