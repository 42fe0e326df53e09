/*
 * Gives typed access to the views of the ad-loading screen. inflate builds
 * R.layout.activity_ad_loading and passes the root to bind. bind looks up each required child by
 * id, stops at the first one missing, and builds the instance from the views it found. The root
 * ConstraintLayout is also exposed publicly as rootLayout, which lets callers reach it directly,
 * alongside the Layer, progress bar, icons and three FrameLayout containers.
 */
package com.renrilin.stepward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrilin.stepward.R;
import com.book.step.StringResolver;

public final class ActivityAdLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Layer loadLayer;

  /**
   * Refers to the same object as rootView; bind casts the root to get it rather than looking it up
   * by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView tipsIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView cashIcon;

  @NonNull
  public final FrameLayout redLayout70078;

  @NonNull
  public final FrameLayout redLayout70081;

  @NonNull
  public final FrameLayout redPacketLayout;

  private ActivityAdLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull Layer loadLayer,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView tipsIcon,
      @NonNull TextView titleText, @NonNull ProgressBar progressBar, @NonNull ImageView cashIcon,
      @NonNull FrameLayout redLayout70078, @NonNull FrameLayout redLayout70081,
      @NonNull FrameLayout redPacketLayout) {
    this.rootView = rootView;
    this.loadLayer = loadLayer;
    this.rootLayout = rootLayout;
    this.tipsIcon = tipsIcon;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.cashIcon = cashIcon;
    this.redLayout70078 = redLayout70078;
    this.redLayout70081 = redLayout70081;
    this.redPacketLayout = redPacketLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the new root itself; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_ad_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdLoadingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // Each id is stored before its lookup is checked, so after a break id still names the view
    // that was missing.
    missingId: {
      id = R.id.ad_load_layer;
      Layer loadLayer = rootView.findViewById(id);
      if (loadLayer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so there is no null check here; a root that is not
      // a ConstraintLayout throws ClassCastException at this step, before the later children are
      // checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ad_loading_tv_tips;
      // The result is assigned to an ImageView, so the view with this id must be an ImageView or
      // the assignment throws ClassCastException.
      ImageView tipsIcon = rootView.findViewById(id);
      if (tipsIcon == null) {
        break missingId;
      }

      id = R.id.ad_loading_tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ad_process;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ad_process_iv_cash;
      ImageView cashIcon = rootView.findViewById(id);
      if (cashIcon == null) {
        break missingId;
      }

      id = R.id.red_layout_70078;
      FrameLayout redLayout70078 = rootView.findViewById(id);
      if (redLayout70078 == null) {
        break missingId;
      }

      id = R.id.red_layout_70081;
      FrameLayout redLayout70081 = rootView.findViewById(id);
      if (redLayout70081 == null) {
        break missingId;
      }

      id = R.id.red_packet_layout_ad;
      FrameLayout redPacketLayout = rootView.findViewById(id);
      if (redPacketLayout == null) {
        break missingId;
      }

      // rootView and rootLayout are passed the same root object, so both fields refer to it.
      return new ActivityAdLoadingBinding((ConstraintLayout) rootView, loadLayer, rootLayout,
          tipsIcon, titleText, progressBar, cashIcon, redLayout70078, redLayout70081,
          redPacketLayout);
    }
    // Reached only by a break; the message is the resolved text followed by the missing view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("").concat(missingId));
  }
}
