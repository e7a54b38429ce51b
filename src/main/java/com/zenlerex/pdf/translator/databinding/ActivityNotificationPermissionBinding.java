/*
 * Binds the notification-permission layout to typed fields. inflate builds the view tree from
 * R.layout.activity_notification_permission and hands its root to bind. bind looks up six required
 * child views by id and stores them in final fields of a new instance. A caller can either inflate
 * through this class or pass an already inflated root to bind. Either way the root must be a
 * ConstraintLayout, and a missing child ends construction with a NullPointerException naming that
 * id.
 */
package com.zenlerex.pdf.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerex.pdf.translator.R;

/**
 * Instances come only from bind, so every field is non-null once an object exists.
 */
public final class ActivityNotificationPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccepted;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final Button tvSkip;

  private ActivityNotificationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAccepted, @NonNull ImageView imageView7, @NonNull ImageView imgBg,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull Button tvSkip) {
    this.rootView = rootView;
    this.btnAccepted = btnAccepted;
    this.imageView7 = imageView7;
    this.imgBg = imgBg;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tvSkip = tvSkip;
  }

  /**
   * Returns the same ConstraintLayout given to the constructor, narrowing ViewBinding's View
   * return type so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when parent is given, so parent only supplies layout params.
    // The inflater would return the parent if it attached itself, but bind must receive the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_notification_permission, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so when both btnAccepted and tvSkip are absent the message names
    // btnAccepted and the later lookups never run.
    missingId: {
      id = R.id.btnAccepted;
      Button btnAccepted = ViewBindings.findChildViewById(rootView, id);
      if (btnAccepted == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      Button tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a ConstraintLayout fails
      // here with a ClassCastException instead.
      return new ActivityNotificationPermissionBinding((ConstraintLayout) rootView, btnAccepted,
          imageView7, imgBg, textView7, textView8, tvSkip);
    }
    // getResourceName turns the numeric id that broke out of the block into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
