/*
 * Holds typed references to the splash layout's animation view and NumberProgressBar under its
 * LinearLayout root. inflate builds the tree and passes the root to bind, which looks up both
 * children by id. If either is absent it throws, naming the first missing id.
 */
package com.zenlerex.pdf.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlerex.pdf.translator.R;
import com.daimajia.numberprogressbar.NumberProgressBar;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lavThumbUp;

  @NonNull
  public final NumberProgressBar numberbar1;

  /**
   * Called only from bind after both lookups succeed, so neither field is null.
   */
  private ActivitySplashBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lavThumbUp, @NonNull NumberProgressBar numberbar1) {
    this.rootView = rootView;
    this.lavThumbUp = lavThumbUp;
    this.numberbar1 = numberbar1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind receives the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so when both views are absent the error names lav_thumbUp.
      id = R.id.lav_thumbUp;
      LottieAnimationView lavThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (lavThumbUp == null) {
        break missingId;
      }

      id = R.id.numberbar1;
      NumberProgressBar numberbar1 = ViewBindings.findChildViewById(rootView, id);
      if (numberbar1 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySplashBinding((LinearLayout) rootView, lavThumbUp, numberbar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, which pinpoints the entry the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
