/*
 * Gives typed access to the views of the pick screen: five icons, a preparation text and a
 * PickView. inflate builds R.layout.activity_pick and passes the root to bind. bind resolves each
 * child by id in field order, stops at the first missing one, and otherwise builds the instance.
 * All fields are final and set once through the private constructor.
 */
package com.renrilin.stepward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrilin.stepward.R;
import com.renrilin.stepward.module.fake.clickpick.PickView;
import com.book.step.StringResolver;

public final class ActivityPickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView againIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView bottomClickIcon;

  @NonNull
  public final ImageView topClickIcon;

  @NonNull
  public final ImageView victoryIcon;

  @NonNull
  public final TextView preparationText;

  /**
   * Assigned directly from findViewById, so the view with id pick_view must be a PickView or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final PickView pickView;

  private ActivityPickBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView againIcon,
      @NonNull ImageView backIcon, @NonNull ImageView bottomClickIcon,
      @NonNull ImageView topClickIcon, @NonNull ImageView victoryIcon,
      @NonNull TextView preparationText, @NonNull PickView pickView) {
    this.rootView = rootView;
    this.againIcon = againIcon;
    this.backIcon = backIcon;
    this.bottomClickIcon = bottomClickIcon;
    this.topClickIcon = topClickIcon;
    this.victoryIcon = victoryIcon;
    this.preparationText = preparationText;
    this.pickView = pickView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the new root itself; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // Each id is stored before its lookup is checked, so after a break id names the first missing
    // view; later lookups are skipped.
    missingId: {
      id = R.id.pick_iv_again;
      ImageView againIcon = rootView.findViewById(id);
      if (againIcon == null) {
        break missingId;
      }

      id = R.id.pick_iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.pick_iv_bottom_click;
      ImageView bottomClickIcon = rootView.findViewById(id);
      if (bottomClickIcon == null) {
        break missingId;
      }

      id = R.id.pick_iv_top_click;
      ImageView topClickIcon = rootView.findViewById(id);
      if (topClickIcon == null) {
        break missingId;
      }

      id = R.id.pick_iv_victory;
      ImageView victoryIcon = rootView.findViewById(id);
      if (victoryIcon == null) {
        break missingId;
      }

      id = R.id.pick_tv_preparation;
      TextView preparationText = rootView.findViewById(id);
      if (preparationText == null) {
        break missingId;
      }

      id = R.id.pick_view;
      PickView pickView = rootView.findViewById(id);
      if (pickView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPickBinding((ConstraintLayout) rootView, againIcon, backIcon,
          bottomClickIcon, topClickIcon, victoryIcon, preparationText, pickView);
    }
    // Reached only by a break; the missing view's resource name is appended to the resolved
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("").concat(missingId));
  }
}
