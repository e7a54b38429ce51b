/*
 * Binds the select screen's layout. inflate builds the tree from R.layout.activity_select and
 * passes its root to bind. bind casts that root to RelativeLayout, then looks up thirteen required
 * child views by id in a fixed order. The root is stored twice, as the private rootView returned
 * by getRoot and as the public activitySelect field, so both refer to one object. The first child
 * that cannot be found ends bind with a NullPointerException naming its resource, and no binding
 * is created.
 */
package com.zenlerex.pdf.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerex.pdf.translator.R;

public final class ActivitySelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root layout itself rather than a child; it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout activitySelect;

  /**
   * Typed RelativeLayout, so the view with id btn_next must be a RelativeLayout or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlFrom;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlSlFrom;

  @NonNull
  public final RelativeLayout rlSlTo;

  @NonNull
  public final TextView tvConvert;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvShowoffTextFrom;

  @NonNull
  public final TextView tvShowoffTextTo;

  private ActivitySelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySelect, @NonNull RelativeLayout btnNext,
      @NonNull ImageView ivBack, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout rlFrom, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlSlFrom,
      @NonNull RelativeLayout rlSlTo, @NonNull TextView tvConvert, @NonNull TextView tvEnter,
      @NonNull TextView tvInvite, @NonNull TextView tvShowoffTextFrom,
      @NonNull TextView tvShowoffTextTo) {
    this.rootView = rootView;
    this.activitySelect = activitySelect;
    this.btnNext = btnNext;
    this.ivBack = ivBack;
    this.relativeLayout = relativeLayout;
    this.rlFrom = rlFrom;
    this.rlHeader = rlHeader;
    this.rlMain = rlMain;
    this.rlSlFrom = rlSlFrom;
    this.rlSlTo = rlSlTo;
    this.tvConvert = tvConvert;
    this.tvEnter = tvEnter;
    this.tvInvite = tvInvite;
    this.tvShowoffTextFrom = tvShowoffTextFrom;
    this.tvShowoffTextTo = tvShowoffTextTo;
  }

  /**
   * Returns the root as RelativeLayout, covariantly narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attaching off, giving a detached root that the caller must place
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_select, parent, false);
    if (attachToParent) {
      // addView throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is assigned before each lookup, a break leaves it naming the failed view. If
    // btn_next and tv_invite are both absent, only btn_next is reported.
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing child can be reported. Its result fills activitySelect.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.btn_next;
      // findChildViewById is generic, so the declared local type decides the cast applied to
      // whatever view carries this id.
      RelativeLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rl_from;
      RelativeLayout rlFrom = ViewBindings.findChildViewById(rootView, id);
      if (rlFrom == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rl_sl_from;
      RelativeLayout rlSlFrom = ViewBindings.findChildViewById(rootView, id);
      if (rlSlFrom == null) {
        break missingId;
      }

      id = R.id.rl_sl_to;
      RelativeLayout rlSlTo = ViewBindings.findChildViewById(rootView, id);
      if (rlSlTo == null) {
        break missingId;
      }

      id = R.id.tv_convert;
      TextView tvConvert = ViewBindings.findChildViewById(rootView, id);
      if (tvConvert == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_showoff_text_from;
      TextView tvShowoffTextFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvShowoffTextFrom == null) {
        break missingId;
      }

      id = R.id.tv_showoff_text_to;
      TextView tvShowoffTextTo = ViewBindings.findChildViewById(rootView, id);
      if (tvShowoffTextTo == null) {
        break missingId;
      }

      // (RelativeLayout) rootView and rootView2 are one object, filling both rootView and
      // activitySelect.
      return new ActivitySelectBinding((RelativeLayout) rootView, rootView2, btnNext, ivBack,
          relativeLayout, rlFrom, rlHeader, rlMain, rlSlFrom, rlSlTo, tvConvert, tvEnter, tvInvite,
          tvShowoffTextFrom, tvShowoffTextTo);
    }
    // id still holds the lookup that broke out. For example, when the first five lookups succeed
    // and rl_main is absent, it is R.id.rl_main.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
