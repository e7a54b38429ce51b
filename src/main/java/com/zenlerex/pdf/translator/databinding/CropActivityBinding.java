/*
 * Holds typed references to the views of the crop_activity layout, whose root must be a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or pass an already inflated root straight to bind. bind looks up nine
 * descendant views by id in a fixed order and either builds the binding from all of them or throws
 * on the first one absent. The field references are final, so a binding always points at the views
 * it was built with.
 */
package com.zenlerex.pdf.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerex.pdf.translator.R;
import com.canhub.cropper.CropImageView;

public final class CropActivityBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCrop;

  @NonNull
  public final ImageView ivGeneratedImageview;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final RelativeLayout rlGenerateData;

  @NonNull
  public final RelativeLayout rlMainLayout;

  @NonNull
  public final Switch swEnhance;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private so that every instance comes out of bind, which only reaches this call once all nine
   * lookups returned non-null views.
   */
  private CropActivityBinding(@NonNull LinearLayout rootView, @NonNull CropImageView cropImageView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCrop, @NonNull ImageView ivGeneratedImageview,
      @NonNull ImageView ivRotate, @NonNull RelativeLayout rlGenerateData,
      @NonNull RelativeLayout rlMainLayout, @NonNull Switch swEnhance, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.ivBack = ivBack;
    this.ivCrop = ivCrop;
    this.ivGeneratedImageview = ivGeneratedImageview;
    this.ivRotate = ivRotate;
    this.rlGenerateData = rlGenerateData;
    this.rlMainLayout = rlMainLayout;
    this.swEnhance = swEnhance;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent-derived layout params and stays unattached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than the
    // parent, which bind needs; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.crop_activity, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before searching so that, after a break, id names the view that was not
    // found. ViewBindings.findChildViewById searches the root's children and their descendants,
    // not the root itself.
    missingId: {
      id = R.id.crop_imageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_crop;
      ImageView ivCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCrop == null) {
        break missingId;
      }

      id = R.id.iv_generated_imageview;
      ImageView ivGeneratedImageview = ViewBindings.findChildViewById(rootView, id);
      if (ivGeneratedImageview == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.rl_generate_data;
      RelativeLayout rlGenerateData = ViewBindings.findChildViewById(rootView, id);
      if (rlGenerateData == null) {
        break missingId;
      }

      id = R.id.rl_main_layout;
      RelativeLayout rlMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlMainLayout == null) {
        break missingId;
      }

      id = R.id.sw_enhance;
      Switch swEnhance = ViewBindings.findChildViewById(rootView, id);
      if (swEnhance == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CropActivityBinding((LinearLayout) rootView, cropImageView, ivBack, ivCrop,
          ivGeneratedImageview, ivRotate, rlGenerateData, rlMainLayout, swEnhance, tvSubmit);
    }
    // getResourceName turns the int id into its full name, such as
    // com.zenlerex.pdf.translator:id/iv_back, so the message names the absent view; if both
    // iv_back and iv_rotate were absent, only iv_back is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
