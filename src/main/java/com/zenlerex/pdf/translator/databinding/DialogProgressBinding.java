/*
 * Binds the dialog_progress layout, a LinearLayout root with a single TextView, to a typed object.
 * The one-argument inflate delegates with no parent; the three-argument inflate inflates, attaches
 * on request, and passes the root to bind, which fails with a NullPointerException naming
 * tv_text_to_display if that view is absent.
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

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextToDisplay;

  private DialogProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextToDisplay) {
    this.rootView = rootView;
    this.tvTextToDisplay = tvTextToDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root has no parent-supplied layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_text_to_display;
      TextView tvTextToDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvTextToDisplay == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; only its descendants were searched for the text
      // view.
      return new DialogProgressBinding((LinearLayout) rootView, tvTextToDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
