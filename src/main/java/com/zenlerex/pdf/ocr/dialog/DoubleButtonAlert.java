/*
 * Dialog fragment that shows a message with Yes and No buttons and reports the choice to a
 * DialogInterfaceClick. The message and callback go in through the two-argument constructor and
 * live only in fields. onCreateDialog inflates a custom layout, wires the buttons and returns the
 * AlertDialog, which the fragment then manages. Each button passes "yes" or "no" to the callback
 * before closing the dialog.
 */
package com.zenlerex.pdf.ocr.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlerex.pdf.ocr.interfaces.DialogInterfaceClick;
import com.zenlerex.pdf.translator.R;

public class DoubleButtonAlert extends DialogFragment {

    private Activity activity;
    DialogInterfaceClick dialogClick;
    String str_msg;
    /**
     * Used when the system recreates the fragment. In that case str_msg and dialogClick are null
     * and the dialog closes.
     */
    public DoubleButtonAlert() {
        // Empty constructor required for DialogFragment
    }

    /**
     * Both values stay in plain fields rather than the arguments bundle, which is why they are
     * lost when the fragment is recreated.
     */
    public DoubleButtonAlert(String str,DialogInterfaceClick dialogInterfaceClick){
        dialogClick = dialogInterfaceClick;
        str_msg = str;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Recreated by the system, it has lost its message and callback: it closes at once.
        if (dialogClick == null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        activity = getActivity();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.alert_double_button, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setView(view);
        LinearLayout btnYes = view.findViewById(R.id.layout_yes);
        LinearLayout btnNo = view.findViewById(R.id.layout_no);

        TextView txtMessage = view.findViewById(R.id.txtMessage);
        txtMessage.setText(str_msg);

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismissal, so it still sees the dialog open; callers
                // must compare against the exact lowercase strings "yes" and "no".
                dialogClick.dialogClick("yes");
                alertDialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClick.dialogClick("no");
                alertDialog.dismiss();
            }
        });

        // The fragment displays and dismisses this returned dialog as its own.
        return alertDialog;
    }

}
