/*
 * Keeps typed references to the single clickable LinearLayout and the message text of the
 * alert_single_button layout. inflate builds the tree and hands it to bind, which also accepts a
 * tree inflated elsewhere. bind finds layout_ok and then txtMessage, and throws a
 * NullPointerException naming the first one missing.
 */
package com.zenlerex.pdf.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerex.pdf.translator.R;

public final class AlertSingleButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOk;

  @NonNull
  public final TextView txtMessage;

  /**
   * The constructor is private and is called only by bind, after both views have been found.
   */
  private AlertSingleButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutOk,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.layoutOk = layoutOk;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false delays attaching until the explicit addView below. A non-null parent still
    // decides the root's LayoutParams.
    View root = inflater.inflate(R.layout.alert_single_button, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertSingleButtonBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // If layout_ok is missing, id holds R.id.layout_ok and txtMessage is never searched. If only
    // the text is missing, id ends as R.id.txtMessage.
    missingId: {
      id = R.id.layout_ok;
      LinearLayout layoutOk = ViewBindings.findChildViewById(rootView, id);
      if (layoutOk == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once both lookups have succeeded. A different root
      // type throws ClassCastException here.
      return new AlertSingleButtonBinding((LinearLayout) rootView, layoutOk, txtMessage);
    }
    // The numeric id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
