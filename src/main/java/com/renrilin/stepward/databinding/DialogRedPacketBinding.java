/*
 * View binding for dialog_red_packet: it inflates or takes a root FrameLayout, looks up each
 * required child by id and holds them in final fields. inflate always goes through bind, which
 * either returns a binding with every view present or throws naming the first missing id. Callers
 * then use the fields directly instead of repeated findViewById lookups.
 */
package com.renrilin.stepward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrilin.stepward.R;
import com.renrilin.stepward.module.dialog.newUser.redpacket.widget.ResultEffectView;
import com.renrilin.stepward.module.dialog.newUser.redpacket.widget.RewardEffectView;
import com.renrilin.stepward.module.dialog.newUser.redpacket.widget.RollingAmountTextView;

/**
 * Every public field is final and set once by the private constructor, so a returned binding never
 * has a null view.
 */
public final class DialogRedPacketBinding implements ViewBinding {
  /**
   * Private; reached only through getRoot, which keeps the FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The child fields are listed in the same order that bind looks them up.
   */
  @NonNull
  public final LinearLayout layoutCountdown;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final FrameLayout flCountdownAd;

  @NonNull
  public final FrameLayout layoutReward;

  @NonNull
  public final RewardEffectView rewardEffectView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final LinearLayout layoutMoney;

  /**
   * A RollingAmountTextView rather than a plain TextView, so callers use the field's own type.
   */
  @NonNull
  public final RollingAmountTextView tvRewardAmount;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final FrameLayout flBannerAd;

  /**
   * ResultEffectView; its play method restarts a grow-and-fade effect.
   */
  @NonNull
  public final ResultEffectView resultEffectView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private, so bind is the only way to create a binding and the non-null check always runs first.
   */
  private DialogRedPacketBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutCountdown,
      @NonNull TextView tvCountdown,
      @NonNull TextView btnSkip,
      @NonNull FrameLayout flCountdownAd,
      @NonNull FrameLayout layoutReward,
      @NonNull RewardEffectView rewardEffectView,
      @NonNull TextView tvTitle,
      @NonNull TextView tvSubtitle,
      @NonNull LinearLayout layoutMoney,
      @NonNull RollingAmountTextView tvRewardAmount,
      @NonNull TextView tvTip,
      @NonNull TextView btnConfirm,
      @NonNull ProgressBar loadingView,
      @NonNull FrameLayout flBannerAd,
      @NonNull ResultEffectView resultEffectView,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.layoutCountdown = layoutCountdown;
    this.tvCountdown = tvCountdown;
    this.btnSkip = btnSkip;
    this.flCountdownAd = flCountdownAd;
    this.layoutReward = layoutReward;
    this.rewardEffectView = rewardEffectView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.layoutMoney = layoutMoney;
    this.tvRewardAmount = tvRewardAmount;
    this.tvTip = tvTip;
    this.btnConfirm = btnConfirm;
    this.loadingView = loadingView;
    this.flBannerAd = flBannerAd;
    this.resultEffectView = resultEffectView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The root view to add to a window or dialog.
    return rootView;
  }

  @NonNull
  public static DialogRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes have no parent to build layout params from; the
    // caller sets them when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; attaching is done by hand below. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views go through the same checks as views bound directly.
    return bind(root);
  }

  @NonNull
  public static DialogRedPacketBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // Labeled block: any failed lookup breaks out, and reaching the return inside means all
    // sixteen views were found.
    missingId: {
      id = R.id.layout_countdown;
      // findViewById searches the root and all its descendants; the first missing view in this
      // order is the one reported.
      LinearLayout layoutCountdown = rootView.findViewById(id);
      if (layoutCountdown == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      TextView btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.fl_countdown_ad;
      FrameLayout flCountdownAd = rootView.findViewById(id);
      if (flCountdownAd == null) {
        break missingId;
      }

      id = R.id.layout_reward;
      FrameLayout layoutReward = rootView.findViewById(id);
      if (layoutReward == null) {
        break missingId;
      }

      id = R.id.reward_effect_view;
      RewardEffectView rewardEffectView = rootView.findViewById(id);
      if (rewardEffectView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.layout_money;
      LinearLayout layoutMoney = rootView.findViewById(id);
      if (layoutMoney == null) {
        break missingId;
      }

      id = R.id.tv_reward_amount;
      RollingAmountTextView tvRewardAmount = rootView.findViewById(id);
      if (tvRewardAmount == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.fl_banner_ad;
      FrameLayout flBannerAd = rootView.findViewById(id);
      if (flBannerAd == null) {
        break missingId;
      }

      id = R.id.result_effect_view;
      ResultEffectView resultEffectView = rootView.findViewById(id);
      if (resultEffectView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogRedPacketBinding((FrameLayout) rootView, layoutCountdown, tvCountdown, btnSkip, flCountdownAd, layoutReward, rewardEffectView, tvTitle, tvSubtitle, layoutMoney, tvRewardAmount, tvTip, btnConfirm, loadingView, flBannerAd, resultEffectView, ivClose);
    }
    // getResourceName returns the full package:type/entry name, for example a missing tv_tip gives
    // a name ending in ":id/tv_tip".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a layout missing a view fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
