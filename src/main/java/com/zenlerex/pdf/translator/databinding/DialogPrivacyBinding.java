/*
 * Binds the dialog_privacy layout, a LinearLayout root with one Button and one TextView, to typed
 * fields. Inflation never attaches through the inflater; attachToParent instead adds the root
 * afterwards, and bind resolves btn_rate_us then textView, building the binding only when both
 * exist.
 */
package com.zenlerex.pdf.translator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerex.pdf.translator.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRateUs;

  @NonNull
  public final TextView textView;

  private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull Button btnRateUs,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnRateUs = btnRateUs;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_rate_us;
      Button btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      // Reached only after btn_rate_us was found, so a break from here leaves id set to textView
      // and the error names it.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new DialogPrivacyBinding((LinearLayout) rootView, btnRateUs, textView);
    }
    // The full resource name, such as com.zenlerex.pdf.translator:id/textView, goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
