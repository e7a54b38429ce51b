/*
 * Binds the file-selection layout, whose root is a ScrollView. inflate builds the tree from
 * R.layout.activity_select_file and passes its root to bind. bind looks up twenty-seven required
 * views by id, in the order the fields are declared, and hands them all to the private
 * constructor. Because only bind reaches that constructor, every instance holds non-null
 * references in all fields. A single missing id aborts the whole binding with a
 * NullPointerException naming it, and the root is cast to ScrollView only after every lookup
 * succeeds.
 */
package com.zenlerex.pdf.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerex.pdf.translator.R;

/**
 * Fields are public and final, so callers read views directly but cannot reassign them after bind.
 */
public final class ActivitySelectFileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  /**
   * Declared as RelativeLayout, so the iv_bottom_bar view must be a RelativeLayout in the layout
   * or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout ivBottomBar;

  @NonNull
  public final ImageView ivCloud3pages;

  @NonNull
  public final ImageView ivLanguageTranslator;

  @NonNull
  public final ImageView ivSubscription;

  @NonNull
  public final ImageView ivTranslatedFile;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llLanguageTranslator;

  @NonNull
  public final LinearLayout llPremiumBlock;

  @NonNull
  public final LinearLayout llSubscription;

  @NonNull
  public final LinearLayout llTranslatedFile;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * rl_bottom must be a ConstraintLayout in the layout for the typed assignment in bind to
   * succeed.
   */
  @NonNull
  public final ConstraintLayout rlBottom;

  @NonNull
  public final RelativeLayout rlCloud3pages;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFileCount;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLanguageTranslator;

  @NonNull
  public final TextView tvSubscription;

  @NonNull
  public final TextView tvTranslatedFile;

  @NonNull
  public final TextView tvUpload3pages;

  /**
   * Typed as plain View, so a view of any class with id viewHorizontal satisfies its lookup.
   */
  @NonNull
  public final View viewHorizontal;

  /**
   * Inflation instantiates this WebView along with the rest of the tree, whether or not anything
   * later loads a page into it.
   */
  @NonNull
  public final WebView webview;

  /**
   * Only assigns fields and performs no checks, because bind has already verified each argument is
   * non-null.
   */
  private ActivitySelectFileBinding(@NonNull ScrollView rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView, @NonNull ImageView imageView3,
      @NonNull RelativeLayout ivBottomBar, @NonNull ImageView ivCloud3pages,
      @NonNull ImageView ivLanguageTranslator, @NonNull ImageView ivSubscription,
      @NonNull ImageView ivTranslatedFile, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llLanguageTranslator, @NonNull LinearLayout llPremiumBlock,
      @NonNull LinearLayout llSubscription, @NonNull LinearLayout llTranslatedFile,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rlBottom,
      @NonNull RelativeLayout rlCloud3pages, @NonNull TextView textView2, @NonNull TextView tvCancel,
      @NonNull TextView tvFileCount, @NonNull TextView tvLabel1, @NonNull TextView tvLabel2,
      @NonNull TextView tvLanguageTranslator, @NonNull TextView tvSubscription,
      @NonNull TextView tvTranslatedFile, @NonNull TextView tvUpload3pages,
      @NonNull View viewHorizontal, @NonNull WebView webview) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.ivBottomBar = ivBottomBar;
    this.ivCloud3pages = ivCloud3pages;
    this.ivLanguageTranslator = ivLanguageTranslator;
    this.ivSubscription = ivSubscription;
    this.ivTranslatedFile = ivTranslatedFile;
    this.linearLayout = linearLayout;
    this.llLanguageTranslator = llLanguageTranslator;
    this.llPremiumBlock = llPremiumBlock;
    this.llSubscription = llSubscription;
    this.llTranslatedFile = llTranslatedFile;
    this.progressBar = progressBar;
    this.rlBottom = rlBottom;
    this.rlCloud3pages = rlCloud3pages;
    this.textView2 = textView2;
    this.tvCancel = tvCancel;
    this.tvFileCount = tvFileCount;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLanguageTranslator = tvLanguageTranslator;
    this.tvSubscription = tvSubscription;
    this.tvTranslatedFile = tvTranslatedFile;
    this.tvUpload3pages = tvUpload3pages;
    this.viewHorizontal = viewHorizontal;
    this.webview = webview;
  }

  /**
   * Returns the ScrollView root; every bound field is a view found beneath it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent;
    // attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_select_file, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Once a lookup breaks out, none of the later lookups run. With several views absent, only the
    // earliest in this order is named, so reordering the lookups changes which id is reported.
    missingId: {
      id = R.id.frameLayout;
      // findChildViewById is generic, so the declared local type decides the cast; a view with
      // this id but another class throws ClassCastException.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bar;
      RelativeLayout ivBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBar == null) {
        break missingId;
      }

      id = R.id.iv_cloud_3pages;
      ImageView ivCloud3pages = ViewBindings.findChildViewById(rootView, id);
      if (ivCloud3pages == null) {
        break missingId;
      }

      id = R.id.iv_language_translator;
      ImageView ivLanguageTranslator = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageTranslator == null) {
        break missingId;
      }

      id = R.id.iv_subscription;
      ImageView ivSubscription = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscription == null) {
        break missingId;
      }

      id = R.id.iv_translated_file;
      ImageView ivTranslatedFile = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslatedFile == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_language_translator;
      LinearLayout llLanguageTranslator = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageTranslator == null) {
        break missingId;
      }

      // This id is camelCase while most neighbours use underscores; the R.id name must match the
      // layout exactly or the lookup returns null.
      id = R.id.llPremiumBlock;
      LinearLayout llPremiumBlock = ViewBindings.findChildViewById(rootView, id);
      if (llPremiumBlock == null) {
        break missingId;
      }

      id = R.id.ll_subscription;
      LinearLayout llSubscription = ViewBindings.findChildViewById(rootView, id);
      if (llSubscription == null) {
        break missingId;
      }

      id = R.id.ll_translated_file;
      LinearLayout llTranslatedFile = ViewBindings.findChildViewById(rootView, id);
      if (llTranslatedFile == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      // Unlike the RelativeLayout lookups around it, this one requires a ConstraintLayout.
      ConstraintLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_cloud_3pages;
      RelativeLayout rlCloud3pages = ViewBindings.findChildViewById(rootView, id);
      if (rlCloud3pages == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_file_count;
      TextView tvFileCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFileCount == null) {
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

      id = R.id.tv_language_translator;
      TextView tvLanguageTranslator = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTranslator == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      TextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      id = R.id.tv_translated_file;
      TextView tvTranslatedFile = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslatedFile == null) {
        break missingId;
      }

      id = R.id.tv_upload_3pages;
      TextView tvUpload3pages = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload3pages == null) {
        break missingId;
      }

      id = R.id.viewHorizontal;
      // No type beyond View is demanded here, so only a missing id can fail this step.
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The ScrollView cast comes only after all twenty-seven lookups. A root of another type
      // therefore passes every lookup and then fails with ClassCastException.
      return new ActivitySelectFileBinding((ScrollView) rootView, frameLayout, imageView, imageView3,
          ivBottomBar, ivCloud3pages, ivLanguageTranslator, ivSubscription, ivTranslatedFile,
          linearLayout, llLanguageTranslator, llPremiumBlock, llSubscription, llTranslatedFile,
          progressBar, rlBottom, rlCloud3pages, textView2, tvCancel, tvFileCount, tvLabel1,
          tvLabel2, tvLanguageTranslator, tvSubscription, tvTranslatedFile, tvUpload3pages,
          viewHorizontal, webview);
    }
    // For example, if every view through tv_cancel exists but tv_file_count is absent, id is
    // R.id.tv_file_count and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get a binding with some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
