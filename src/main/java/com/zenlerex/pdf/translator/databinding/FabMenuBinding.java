/*
 * Binds the fab_menu layout, a RelativeLayout root holding two FloatingActionButtons from the
 * Material Components library and two LinearLayouts, to typed fields. Both inflate overloads
 * funnel into bind, which resolves fabCamera, fabVoice, linearLayoutOne and linearLayoutTwo in
 * that order. Any absent view stops the lookup and produces a NullPointerException naming it;
 * otherwise the binding holds all four plus the root.
 */
package com.zenlerex.pdf.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerex.pdf.translator.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabCamera;

  @NonNull
  public final FloatingActionButton fabVoice;

  @NonNull
  public final LinearLayout linearLayoutOne;

  @NonNull
  public final LinearLayout linearLayoutTwo;

  /**
   * Private so that instances only arise from bind with every view already found.
   */
  private FabMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabCamera, @NonNull FloatingActionButton fabVoice,
      @NonNull LinearLayout linearLayoutOne, @NonNull LinearLayout linearLayoutTwo) {
    this.rootView = rootView;
    this.fabCamera = fabCamera;
    this.fabVoice = fabVoice;
    this.linearLayoutOne = linearLayoutOne;
    this.linearLayoutTwo = linearLayoutTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; a non-null parent still lends its
    // layout params.
    View root = inflater.inflate(R.layout.fab_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup in progress: if linearLayoutOne were missing, id would hold
    // R.id.linearLayoutOne when the break leaves the block, and linearLayoutTwo would not be
    // searched.
    missingId: {
      id = R.id.fabCamera;
      FloatingActionButton fabCamera = ViewBindings.findChildViewById(rootView, id);
      if (fabCamera == null) {
        break missingId;
      }

      id = R.id.fabVoice;
      FloatingActionButton fabVoice = ViewBindings.findChildViewById(rootView, id);
      if (fabVoice == null) {
        break missingId;
      }

      id = R.id.linearLayoutOne;
      LinearLayout linearLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOne == null) {
        break missingId;
      }

      id = R.id.linearLayoutTwo;
      LinearLayout linearLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTwo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if fab_menu's root is not a RelativeLayout.
      return new FabMenuBinding((RelativeLayout) rootView, fabCamera, fabVoice, linearLayoutOne,
          linearLayoutTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
