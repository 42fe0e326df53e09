/*
 * Binds a layout that exposes no child views. inflate builds R.layout.activity_notify_transplant
 * and passes the root to bind. bind checks the root for null and casts it to ConstraintLayout,
 * which is the only state the binding holds.
 */
package com.renrilin.stepward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrilin.stepward.R;
import com.book.step.StringResolver;

public final class ActivityNotifyTransplantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityNotifyTransplantBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifyTransplantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifyTransplantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the new root itself; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_notify_transplant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifyTransplantBinding bind(@NonNull View rootView) {
    // @NonNull does not stop a null argument at run time, so this check throws
    // NullPointerException with the resolved message before the cast.
    if (rootView == null) {
      throw new NullPointerException(StringResolver.resolve(""));
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ActivityNotifyTransplantBinding((ConstraintLayout) rootView);
  }
}
