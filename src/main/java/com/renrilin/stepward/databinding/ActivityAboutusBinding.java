/*
 * Gives typed access to the views of the about-us screen, so callers need no lookups of their own.
 * Either inflate overload builds R.layout.activity_aboutus and passes the new root to bind. bind
 * can also take a view inflated elsewhere: it finds each required child by id, wraps the included
 * title bar in its own LayoutTitlebarBinding, and creates the instance. All fields are final and
 * set once in the private constructor, so a binding always holds the views found when bind ran.
 */
package com.renrilin.stepward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrilin.stepward.R;
import com.renrilin.stepward.business.databinding.LayoutTitlebarBinding;
import com.book.step.StringResolver;

public final class ActivityAboutusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final TextView focusWechat;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  /**
   * Holds the nested binding of the included title bar, not the raw view; bind builds it from the
   * view with id activity_aboutus_titlebar.
   */
  @NonNull
  public final LayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final View statusBar;

  @NonNull
  public final LinearLayout bottomLayout;

  private ActivityAboutusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceId,
      @NonNull TextView focusWechat, @NonNull ImageView logo, @NonNull TextView title,
      @NonNull LayoutTitlebarBinding titlebar, @NonNull TextView version,
      @NonNull TextView infoTitle, @NonNull View statusBar,
      @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.deviceId = deviceId;
    this.focusWechat = focusWechat;
    this.logo = logo;
    this.title = title;
    this.titlebar = titlebar;
    this.version = version;
    this.infoTitle = infoTitle;
    this.statusBar = statusBar;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself, which makes inflate return the
    // new root rather than the parent; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_aboutus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutusBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // Each step stores its id in id before checking the lookup, so after a break id names the
    // first missing view; lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.activity_aboutus_device_id;
      TextView deviceId = rootView.findViewById(id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.activity_aboutus_focus_wechat;
      TextView focusWechat = rootView.findViewById(id);
      if (focusWechat == null) {
        break missingId;
      }

      id = R.id.activity_aboutus_logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.activity_aboutus_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.activity_aboutus_titlebar;
      View titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }
      // The nested binding is created only after the title bar view is found, and before the
      // remaining children are checked.
      LayoutTitlebarBinding binding_titlebar = LayoutTitlebarBinding.bind(titlebar);

      id = R.id.activity_aboutus_version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      id = R.id.activity_info_title;
      TextView infoTitle = rootView.findViewById(id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.bar_status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new ActivityAboutusBinding((ConstraintLayout) rootView, deviceId, focusWechat, logo,
          title, binding_titlebar, version, infoTitle, statusBar, bottomLayout);
    }
    // Reached only by a break; the resource name of the first missing id is appended to the
    // resolved message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("").concat(missingId));
  }
}
