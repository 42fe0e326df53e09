/*
 * Shows a reward dialog with coinCount and the user's balance, requests two ads and asks the
 * presenter for the reward once it is verified. On resume, a coin image falls onto an anchor in
 * its own window. After that, the container does a short squash bounce, and its final frame starts
 * the looping light and button animations. The container ad is shown only after both its ready
 * call and the bounce end, whichever happens last, coordinated through animationDone and
 * pendingAdShow. The reward button calls oo0ooo on the second controller only after
 * onRewardVerified has set rewardGranted. Otherwise it shows a toast.
 */
package com.renrilin.stepward.module.dialog.videoReward;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.stepward.R;
import com.renrilin.stepward.base.activity.BaseSimpleActivity;
import com.renrilin.stepward.base.utils.DensityUtils;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.book.step.StringResolver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.cache.o0O0O000;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.common.ad.SceneAdRequest;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdLoader;
import unnamed.EventTracker;
import unnamed.UserInfoManager;

@Route(path = "/main/Dialog/VideoDialogPage")
public class VideoDialogRewardActivity extends BaseSimpleActivity<VideoDialogRewardPresenter> implements VideoDialogRewardView {

    TextView awardCoinText;
    ImageView closeButton;
    FrameLayout adContainer;
    LinearLayout getRewardButton;
    TextView myCoinsText;
    ImageView lightImage;
    RelativeLayout containerLayout;
    ImageView anchorImage;
    @Autowired
    int coinCount;
    @Autowired
    int rewardMultiple;
    @Autowired
    int awardType;
    @Autowired
    int rewardAmount;
    @Autowired
    boolean autoShow;
    @Autowired
    String pageSource;
    /**
     * Set in loadAdIntoContainer. onDestroy calls oOoOOOO on it and then nulls it.
     */
    private com.xm.ark.ext.oo0ooo adController;
    /**
     * Loaded with no container view. The reward button uses it, and onDestroy clears it.
     */
    private com.xm.ark.ext.oo0ooo secondAdController;
    /**
     * Set on the bounce's final frame. After that, onRewardAdReady shows the ad at once instead of
     * deferring.
     */
    private boolean animationDone = false;
    /**
     * Set when the container ad is ready before the bounce ends, so that the bounce's final frame
     * shows it.
     */
    private boolean pendingAdShow = false;
    /**
     * Stays false until onRewardVerified runs, and gates the reward button.
     */
    private boolean rewardGranted;
    ValueAnimator coinFlyAnimator;
    /**
     * Starts true so onResume schedules the coin flight. It is cleared only at bounce end, after
     * which resumes no longer replay it.
     */
    boolean pendingFlyIn = true;
    ValueAnimator scaleAnimator;
    Animation rotateAnimation;
    ScaleAnimation scaleAnimation;

    /**
     * Sends nothing when pageSource is null or empty. Otherwise it reports one property holding
     * pageSource, and a JSONException only prints its stack trace.
     */
    private void reportPageShow() {
        if (TextUtils.isEmpty(pageSource)) return;
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringResolver.resolve(""), pageSource);
            EventTracker.report(StringResolver.resolve(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void bindClickListeners() {
        closeButton.setOnClickListener(this::onCloseClicked);
        getRewardButton.setOnClickListener(this::onRewardButtonClick);
    }


    @Override
    protected VideoDialogRewardPresenter createPresenter() {
        return new VideoDialogRewardPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_dialog;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        awardCoinText = findViewById(R.id.tv_award_coin);
        closeButton = findViewById(R.id.iv_close);
        adContainer = findViewById(R.id.fl_ad_container);
        getRewardButton = findViewById(R.id.ll_get_reward_btn);
        myCoinsText = findViewById(R.id.tv_my_coins);
        lightImage = findViewById(R.id.iv_light);
        containerLayout = findViewById(R.id.rl_container);
        anchorImage = findViewById(R.id.anchor);

        TextView title = findViewById(R.id.tv);
        title.setText(StringResolver.resolve(""));
        TextView rewardTitle = findViewById(R.id.step_tv_reward);
        rewardTitle.setText(StringResolver.resolve(""));
        bindClickListeners();
        // coinCount is 0 when the intent had no such extra.
        awardCoinText.setText(String.valueOf(coinCount)); // 动态设置奖励金币数量
        // The balance line is built only when user info exists; otherwise myCoinsText keeps its
        // layout text.
        if (UserInfoManager.getUserInfo() != null) {
            int coin = UserInfoManager.getUserInfo().getCoin();
            // The coin balance is divided by 10000 for the second figure. For example, 25000 coins
            // give 2.5, which is then formatted with the resolved pattern.
            float yuan = coin * 1.f / 10000;
            String yuanStr = String.format(StringResolver.resolve(""), yuan);
            String str = StringResolver.resolve("") + coin + StringResolver.resolve("") + yuanStr + StringResolver.resolve("");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
            // The colour span runs from one past the first occurrence of a resolved marker to the
            // end. If the marker is absent, indexOf gives -1 and the span starts at 0.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringResolver.resolve(""))), str.indexOf(StringResolver.resolve("")) + 1, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The image span covers the three characters after the marker; a marker at index 5
            // covers indices 6 to 8. setSpan throws if the text ends before that.
            spannableStringBuilder.setSpan(new ImageSpan(this, R.mipmap.video_dialog_coin), str.indexOf(StringResolver.resolve("")) + 1, str.indexOf(StringResolver.resolve("")) + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            myCoinsText.setText(spannableStringBuilder);
        }
        // Both ads are requested here, before the onResume coin flight leads to the bounce. The
        // container ad may therefore be ready first and be deferred through pendingAdShow.
        loadAdIntoContainer();

        loadSecondAd();

        reportPageShow();
    }

    private void loadSecondAd() {
        secondAdController = AdLoader.load(this, StringResolver.resolve(""), null, new RewardAdListener(this));
        secondAdController.Oo00oOo();
    }

    private void loadAdIntoContainer() {
        adController = AdLoader.load(this, StringResolver.resolve(""), adContainer, new ContainerAdListener(this));
        adController.Oo00oOo();
    }

    /**
     * The button pulse scales between 97% and 101% around its centre, reversing every 300 ms
     * forever. Both loops are only prepared here and are started on the bounce's final frame.
     */
    private void startRewardAnimation() {
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotaterepeat);
        scaleAnimation = new ScaleAnimation(0.97f, 1.01f, 0.97f, 1.01f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setRepeatCount(Animation.INFINITE); // 无限循环
        scaleAnimation.setRepeatMode(Animation.REVERSE);   // 来回反向播放

        scaleAnimator = ValueAnimator.ofFloat(1f, 0.7f, 1f);
        scaleAnimator.setDuration(300);
        scaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();// 从 1f → 0.7f → 1f

                // 设置缩放中心（比如底部中心）
                containerLayout.setPivotX(containerLayout.getWidth() * 0.5f);
                // The pivot sits at the horizontal centre and 80% down the container, so the
                // squash settles toward its lower part.
                containerLayout.setPivotY(containerLayout.getHeight() * 0.8f);

                containerLayout.setScaleY(scale);
                // Width grows as height shrinks. At scale 0.7, X is 1.15 - 0.105 = 1.045, and at 1
                // it is 1.0, so the bounce ends at normal size.
                containerLayout.setScaleX(1.15f - scale * 0.15f);

                // The destroyed check keeps the ad from being shown and the loops from being
                // started after teardown.
                if (animation.getAnimatedFraction() == 1f && !destroyed) {
                    animationDone = true;
                    // The ad became ready while the bounce was running, so it is shown now that
                    // animationDone is set.
                    if (pendingAdShow) {
                        if (adController != null) {
                            adController.oo0ooo(VideoDialogRewardActivity.this);
                        }
                        if (null != adContainer) {
                            View adMarqueeView = adContainer.findViewById(R.id.adMarqueeView);
                            ViewUtils.show(adMarqueeView);
                        }

                    }
                    lightImage.startAnimation(rotateAnimation);
                    getRewardButton.startAnimation(scaleAnimation);
                    pendingFlyIn = false;
                }
            }
        });
        scaleAnimator.start();
    }

    private void runFlyingCoin() {
        showFlyingCoin();
    }

    private void showFlyingCoin() {
        // The coin starts 80 dp above the anchor's screen position, less the value from
        // oOoOOOO.oOoOOOO, and falls onto that position.
        int flyOffset = DensityUtils.dp2px(80);
        int[] location = new int[2];
        anchorImage.getLocationOnScreen(location);
        WindowManager windowManager = (WindowManager) getSystemService(StringResolver.resolve(""));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        ImageView coin = new ImageView(this);
        coin.setImageResource(R.drawable.icon_video_reward_coin); // 坐标金币
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layoutParams.x = location[0];
        layoutParams.y = (location[1]) - com.xm.ark.adcore.utils.graphics.oOoOOOO.oOoOOOO(getResources()) - flyOffset;
        // FLAG_NOT_FOCUSABLE keeps the coin window from taking key focus, so keys still reach the
        // activity.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        coin.setLayoutParams(layoutParams);
        // The coin is a separate window rather than part of the layout, so it must be removed
        // explicitly, either on the last frame or on cancel.
        windowManager.addView(coin, layoutParams);

        // y animates over the 80 dp offset to the end point in 200 ms, speeding up as it falls.
        coinFlyAnimator = ValueAnimator.ofInt(layoutParams.y, location[1] - com.xm.ark.adcore.utils.graphics.oOoOOOO.oOoOOOO(getResources()));
        coinFlyAnimator.setDuration(200); // 飞行时长 200ms
        coinFlyAnimator.setInterpolator(new AccelerateInterpolator()); //  动画插值器
        coinFlyAnimator.addUpdateListener(animation -> updateCoinFlight(layoutParams, coin, windowManager, animation));
        coinFlyAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancel comes from onDestroy, when updateCoinFlight has stopped reacting, so an
                // interrupted coin window is removed here.
                windowManager.removeView(coin);
            }
        });

        coinFlyAnimator.start();
    }

    @SensorsDataInstrumented
    private void onRewardButtonClick(View v) {
        EventTracker.track(StringResolver.resolve(""), StringResolver.resolve(""));
        // Before onRewardVerified has run, or after onDestroy has cleared the controller, the
        // toast is shown instead.
        if (secondAdController != null && rewardGranted) {
            this.secondAdController.oo0ooo(this);
        } else {
            Toast.makeText(getApplicationContext(), StringResolver.resolve(""), Toast.LENGTH_LONG).show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }



    /**
     * Shows the container ad now if the bounce has ended, or else sets pendingAdShow for the
     * bounce to handle. It does nothing without a controller and returns null in place of Unit.
     */
    private Unit onRewardAdReady() {
        if (adController != null) {
            if (animationDone) {
                adController.oo0ooo(this);
                View adMarqueeView = adContainer.findViewById(R.id.adMarqueeView);
                ViewUtils.show(adMarqueeView);
            } else {
                pendingAdShow = true;
            }
        }
        return null;
    }

    private void onFlyingCoinFinished() {
        startRewardAnimation();
    }

    /**
     * Each frame moves the coin window to the animated y and fades it from 0.6 to 1.0 alpha. At
     * fraction 0.5, alpha is 0.8. The method returns early after teardown.
     */
    private void updateCoinFlight(WindowManager.LayoutParams layoutParams, ImageView coin, WindowManager windowManager, ValueAnimator animation) {
        if (destroyed) {
            return;
        }
        layoutParams.y = (int) animation.getAnimatedValue();
        coin.setAlpha(0.6f + (0.4f * animation.getAnimatedFraction()));
        windowManager.updateViewLayout(coin, layoutParams);

        // On the last frame the window is removed and onFlyingCoinFinished is posted through the
        // coin view 100 ms later.
        if (animation.getAnimatedFraction() == 1f) {
            windowManager.removeView(coin);
            coin.postDelayed(this::onFlyingCoinFinished, 100);
        }
    }

    /**
     * rewardGranted is set even after teardown, but the presenter is only asked for the reward,
     * with multiple, amount and type, while the activity is alive.
     */
    private Unit onRewardVerified() {
        rewardGranted = true;
        if (!destroyed) {
            presenter.requestReward(rewardMultiple, rewardAmount, awardType);
        }
        return null;
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDialogClose() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After base creation, a SceneAdRequest with a resolved position is passed to
        // o0O0O000.oo0ooo().Oo00oOo for this activity.
        o0O0O000.oo0ooo().Oo00oOo(this, new SceneAdRequest(StringResolver.resolve("")));
    }

    /**
     * Forwards to onRewardAdReady and returns null in place of Unit.
     */
    public Unit onAdReady() {
        onRewardAdReady();
        return null;
    }

    /**
     * Forwards to onRewardVerified and returns null in place of Unit.
     */
    public Unit onRewardGranted() {
        onRewardVerified();
        return null;
    }

    /**
     * Each controller has oOoOOOO called on it and is nulled, so later ready calls skip it.
     * Running animators are cancelled, and cancelling coinFlyAnimator removes the coin window
     * through its listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adController != null) {
            adController.oOoOOOO();
            this.adController = null;
        }
        if (secondAdController != null) {
            secondAdController.oOoOOOO();
            this.secondAdController = null;
        }
        if (scaleAnimator != null && scaleAnimator.isRunning()) {
            scaleAnimator.cancel();
        }
        if (coinFlyAnimator != null && coinFlyAnimator.isRunning()) {
            coinFlyAnimator.cancel();
        }
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
        }
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingFlyIn) {
            // The flight is posted through containerLayout 80 ms later. Each resume before the
            // bounce ends schedules it again.
            containerLayout.postDelayed(this::runFlyingCoin, 80);
        }
    }

    /**
     * Left empty so the back press never closes the dialog. The close button and onDialogClose are
     * the ways shown here that finish it.
     */
    @Override
    public void onBackPressed() {

    }

}
