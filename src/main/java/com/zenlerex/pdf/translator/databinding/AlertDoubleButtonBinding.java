/*
 * Keeps typed references to the two clickable LinearLayouts and the message text of the
 * alert_double_button layout. inflate builds the view tree, and bind, which both inflate paths end
 * in, checks it. bind looks up layout_no, then layout_yes, then txtMessage, and returns a binding
 * only when all three exist. Otherwise it throws a NullPointerException naming the first id it
 * could not find.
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

public final class AlertDoubleButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNo;

  @NonNull
  public final LinearLayout layoutYes;

  @NonNull
  public final TextView txtMessage;

  /**
   * The constructor is private and is reached only from bind. layoutNo and layoutYes share a type,
   * so swapping those two arguments would still compile.
   */
  private AlertDoubleButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutNo,
      @NonNull LinearLayout layoutYes, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.layoutNo = layoutNo;
    this.layoutYes = layoutYes;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDoubleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDoubleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view here; attachment happens in the next step. Any given
    // parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.alert_double_button, parent, false);
    // If this flag is true, a non-null parent is required, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDoubleButtonBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // The order is layout_no, then layout_yes, then txtMessage. If both layouts exist but the text
    // is missing, id is left at R.id.txtMessage.
    missingId: {
      id = R.id.layout_no;
      LinearLayout layoutNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutNo == null) {
        break missingId;
      }

      id = R.id.layout_yes;
      LinearLayout layoutYes = ViewBindings.findChildViewById(rootView, id);
      if (layoutYes == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed. A root of another type
      // fails here with ClassCastException.
      return new AlertDoubleButtonBinding((LinearLayout) rootView, layoutNo, layoutYes,
          txtMessage);
    }
    // getResourceName converts the numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
