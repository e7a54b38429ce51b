/*
 * Binds the dont_delete layout, whose root is a RelativeLayout, to typed fields. inflate hands the
 * inflated root to bind, which uses the root itself as fragmentContainer and searches its
 * descendants for vip_id, throwing a NullPointerException naming it if that text view is absent.
 */
package com.zenlerex.pdf.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerex.pdf.translator.R;

public final class DontDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both fields.
   */
  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final TextView vipId;

  private DontDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentContainer, @NonNull TextView vipId) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.vipId = vipId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DontDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DontDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dont_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DontDeleteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root directly instead of by lookup, because findChildViewById searches only
      // below the root; there is no missing-view path for this field, only a ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout fragmentContainer = (RelativeLayout) rootView;

      id = R.id.vip_id;
      TextView vipId = ViewBindings.findChildViewById(rootView, id);
      if (vipId == null) {
        break missingId;
      }

      return new DontDeleteBinding((RelativeLayout) rootView, fragmentContainer, vipId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
