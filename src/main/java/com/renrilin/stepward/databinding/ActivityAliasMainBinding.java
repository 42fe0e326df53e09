/*
 * Exposes its root ConstraintLayout through getRoot; the class has no inflate or bind methods and
 * no constructor of its own.
 */
package com.renrilin.stepward.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityAliasMainBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
