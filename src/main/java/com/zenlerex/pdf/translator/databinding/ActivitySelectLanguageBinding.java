/*
 * Holds typed references to the views of the select-language screen, so callers reach each view
 * through a field instead of looking it up by id. The inflate methods build the view tree from the
 * layout resource and pass its root to bind. bind searches that tree for eighteen required
 * children in a fixed order, and builds the holder only when every one is found. Otherwise it
 * throws, naming the first id it could not find. All fields are final and set once, so a binding
 * always reflects the tree it was bound to.
 */
package com.zenlerex.pdf.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerex.pdf.translator.R;

public final class ActivitySelectLanguageBinding
    implements
      ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnSelect1;

  @NonNull
  public final RelativeLayout btnSelect2;

  @NonNull
  public final Button btnTranslate;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  /**
   * Held as a RelativeLayout, the type bind uses to look it up, so it is a container here and not
   * an image view.
   */
  @NonNull
  public final RelativeLayout ivBottomBar;

  @NonNull
  public final ImageView ivPdf;

  @NonNull
  public final ImageView ivReverse;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlDisplayData;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvPdfName;

  @NonNull
  public final TextView tvPdfSize;

  @NonNull
  public final TextView tvSelectLanguage1;

  @NonNull
  public final TextView tvSelectLanguage2;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which is why no field
   * can be null.
   */
  private ActivitySelectLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnSelect1, @NonNull RelativeLayout btnSelect2,
      @NonNull Button btnTranslate, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull RelativeLayout ivBottomBar, @NonNull ImageView ivPdf, @NonNull ImageView ivReverse,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlDisplayData, @NonNull TextView textView,
      @NonNull TextView tvLabel1, @NonNull TextView tvLabel2, @NonNull TextView tvPdfName,
      @NonNull TextView tvPdfSize, @NonNull TextView tvSelectLanguage1,
      @NonNull TextView tvSelectLanguage2) {
    this.rootView = rootView;
    this.btnSelect1 = btnSelect1;
    this.btnSelect2 = btnSelect2;
    this.btnTranslate = btnTranslate;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.ivBottomBar = ivBottomBar;
    this.ivPdf = ivPdf;
    this.ivReverse = ivReverse;
    this.progressBar = progressBar;
    this.rlBottom = rlBottom;
    this.rlDisplayData = rlDisplayData;
    this.textView = textView;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvPdfName = tvPdfName;
    this.tvPdfSize = tvPdfSize;
    this.tvSelectLanguage1 = tvSelectLanguage1;
    this.tvSelectLanguage2 = tvSelectLanguage2;
  }

  /**
   * Returns the same root that bind received, narrowed to ConstraintLayout; this is the view to
   * display, not any of the children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container until
   * something adds the root later.
   */
  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand, because LayoutInflater
    // returns the parent when it attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup starts from the inflated root, so the view is bound only to views inside this
    // layout.
    return bind(root);
  }

  /**
   * Also works on a tree inflated some other way, such as through setContentView, as long as it
   * contains every required id and its root is a ConstraintLayout.
   */
  @NonNull
  public static ActivitySelectLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If both btn_select_2 and
      // tv_pdf_name are absent, the error names btn_select_2, because the search stops there.
      id = R.id.btn_select_1;
      // findChildViewById casts its result to the declared type, so a view with this id but a
      // different class fails with ClassCastException rather than reaching the null check.
      RelativeLayout btnSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect1 == null) {
        break missingId;
      }

      id = R.id.btn_select_2;
      RelativeLayout btnSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect2 == null) {
        break missingId;
      }

      id = R.id.btn_translate;
      Button btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bar;
      RelativeLayout ivBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBar == null) {
        break missingId;
      }

      id = R.id.iv_pdf;
      ImageView ivPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.iv_reverse;
      ImageView ivReverse = ViewBindings.findChildViewById(rootView, id);
      if (ivReverse == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_display_data;
      RelativeLayout rlDisplayData = ViewBindings.findChildViewById(rootView, id);
      if (rlDisplayData == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_label_1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label_2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_pdf_name;
      TextView tvPdfName = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfName == null) {
        break missingId;
      }

      id = R.id.tv_pdf_size;
      TextView tvPdfSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfSize == null) {
        break missingId;
      }

      id = R.id.tv_select_language_1;
      TextView tvSelectLanguage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLanguage1 == null) {
        break missingId;
      }

      id = R.id.tv_select_language_2;
      TextView tvSelectLanguage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLanguage2 == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of another type fails here
      // with ClassCastException, even when every child exists.
      return new ActivitySelectLanguageBinding((ConstraintLayout) rootView, btnSelect1, btnSelect2,
          btnTranslate, imageView, imageView2, ivBottomBar, ivPdf, ivReverse, progressBar, rlBottom,
          rlDisplayData, textView, tvLabel1, tvLabel2, tvPdfName, tvPdfSize, tvSelectLanguage1,
          tvSelectLanguage2);
    }
    // Reached only through a break. The full resource name, such as
    // com.zenlerex.pdf.translator:id/btn_select_1, identifies which layout entry lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never have to check the
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
