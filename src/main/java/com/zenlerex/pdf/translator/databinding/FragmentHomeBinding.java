/*
 * View binding for fragment_home. inflate creates the layout and hands the root to bind, which
 * looks up each required child by id and builds the binding only when every one is found. The root
 * must be a ConstraintLayout, because bind casts it. The first id that cannot be found stops the
 * lookups and its resource name goes into a NullPointerException. A layout change that removes or
 * renames one of these ids therefore fails at bind time rather than later, when a field is used.
 */
package com.zenlerex.pdf.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerex.pdf.translator.R;

/**
 * Typed references to the views of layout fragment_home that HomeFragment uses.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFreemium;

  @NonNull
  public final TextView tvPreemium;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ConstraintLayout clFreemium;

  @NonNull
  public final ConstraintLayout clPreemium;

  @NonNull
  public final LinearLayout llPdfTranslatorFree;

  @NonNull
  public final LinearLayout llQuickTranslatorFree;

  @NonNull
  public final LinearLayout llLanguageTranslatorFree;

  @NonNull
  public final LinearLayout llPhotoTranslatorFree;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llPdfTranslatorPremium;

  @NonNull
  public final LinearLayout llQuickTranslatorPremuim;

  @NonNull
  public final LinearLayout llScannedPDFPremium;

  @NonNull
  public final LinearLayout llComingSoon;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFreemium,
      @NonNull TextView tvPreemium,
      @NonNull TextView tvTime,
      @NonNull ConstraintLayout clFreemium,
      @NonNull ConstraintLayout clPreemium,
      @NonNull LinearLayout llPdfTranslatorFree,
      @NonNull LinearLayout llQuickTranslatorFree,
      @NonNull LinearLayout llLanguageTranslatorFree,
      @NonNull LinearLayout llPhotoTranslatorFree,
      @NonNull LinearLayout llCamera,
      @NonNull LinearLayout llPdfTranslatorPremium,
      @NonNull LinearLayout llQuickTranslatorPremuim,
      @NonNull LinearLayout llScannedPDFPremium,
      @NonNull LinearLayout llComingSoon) {
    this.rootView = rootView;
    this.tvFreemium = tvFreemium;
    this.tvPreemium = tvPreemium;
    this.tvTime = tvTime;
    this.clFreemium = clFreemium;
    this.clPreemium = clPreemium;
    this.llPdfTranslatorFree = llPdfTranslatorFree;
    this.llQuickTranslatorFree = llQuickTranslatorFree;
    this.llLanguageTranslatorFree = llLanguageTranslatorFree;
    this.llPhotoTranslatorFree = llPhotoTranslatorFree;
    this.llCamera = llCamera;
    this.llPdfTranslatorPremium = llPdfTranslatorPremium;
    this.llQuickTranslatorPremuim = llQuickTranslatorPremuim;
    this.llScannedPDFPremium = llScannedPDFPremium;
    this.llComingSoon = llComingSoon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view by hand afterwards. This way bind
    // receives the layout root itself rather than the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the view is appended as the
      // parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the view that was missing.
    int id;
    // A labelled block: any break skips the return and goes to the error path after the block, so
    // the constructor runs only when every lookup succeeded.
    missingId: {
      id = R.id.tvFreemium;
      // findChildViewById searches below the root, not the root itself, and returns null when the
      // id is absent; its generic result takes the declared view type.
      TextView tvFreemium = ViewBindings.findChildViewById(rootView, id);
      if (tvFreemium == null) {
        break missingId;
      }

      id = R.id.tvPreemium;
      TextView tvPreemium = ViewBindings.findChildViewById(rootView, id);
      if (tvPreemium == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.clFreemium;
      ConstraintLayout clFreemium = ViewBindings.findChildViewById(rootView, id);
      if (clFreemium == null) {
        break missingId;
      }

      id = R.id.clPreemium;
      ConstraintLayout clPreemium = ViewBindings.findChildViewById(rootView, id);
      if (clPreemium == null) {
        break missingId;
      }

      id = R.id.llPdfTranslatorFree;
      LinearLayout llPdfTranslatorFree = ViewBindings.findChildViewById(rootView, id);
      if (llPdfTranslatorFree == null) {
        break missingId;
      }

      id = R.id.llQuickTranslatorFree;
      LinearLayout llQuickTranslatorFree = ViewBindings.findChildViewById(rootView, id);
      if (llQuickTranslatorFree == null) {
        break missingId;
      }

      id = R.id.llLanguageTranslatorFree;
      LinearLayout llLanguageTranslatorFree = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageTranslatorFree == null) {
        break missingId;
      }

      id = R.id.llPhotoTranslatorFree;
      LinearLayout llPhotoTranslatorFree = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoTranslatorFree == null) {
        break missingId;
      }

      id = R.id.llCamera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.llPdfTranslatorPremium;
      LinearLayout llPdfTranslatorPremium = ViewBindings.findChildViewById(rootView, id);
      if (llPdfTranslatorPremium == null) {
        break missingId;
      }

      id = R.id.llQuickTranslatorPremuim;
      LinearLayout llQuickTranslatorPremuim = ViewBindings.findChildViewById(rootView, id);
      if (llQuickTranslatorPremuim == null) {
        break missingId;
      }

      id = R.id.llScannedPDFPremium;
      LinearLayout llScannedPDFPremium = ViewBindings.findChildViewById(rootView, id);
      if (llScannedPDFPremium == null) {
        break missingId;
      }

      id = R.id.llComingSoon;
      LinearLayout llComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (llComingSoon == null) {
        break missingId;
      }

      // All fourteen views were found. The cast throws ClassCastException if the layout root is
      // some other view type.
      return new FragmentHomeBinding((ConstraintLayout) rootView, tvFreemium, tvPreemium, tvTime, clFreemium, clPreemium, llPdfTranslatorFree, llQuickTranslatorFree, llLanguageTranslatorFree, llPhotoTranslatorFree, llCamera, llPdfTranslatorPremium, llQuickTranslatorPremuim, llScannedPDFPremium, llComingSoon);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/tvTime, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
