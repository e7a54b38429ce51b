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

/**
 * One-button dialog that reports "OK" to the callback.
 */
public class SingleButtonAlert extends DialogFragment {

    private Activity activity;
    DialogInterfaceClick dialogClick;
    String str_msg;
    /**
     * Used when the system recreates the fragment. The message and callback are then null and the
     * dialog closes.
     */
    public SingleButtonAlert() {
        // Empty constructor required for DialogFragment
    }

    public SingleButtonAlert(String str,DialogInterfaceClick dialogInterfaceClick){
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
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.alert_single_button, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setView(view);
        // layout_ok is the OK button of alert_single_button.
        LinearLayout btnOK = view.findViewById(R.id.layout_ok);

        TextView txtMessage = view.findViewById(R.id.txtMessage);
        txtMessage.setText(str_msg);

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing by back or outside touch reports nothing.
                dialogClick.dialogClick("OK");
                alertDialog.dismiss();
            }
        });

        return alertDialog;
    }

}
