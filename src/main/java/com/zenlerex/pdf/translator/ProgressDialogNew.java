/*
 * Dialog fragment that inflates the progress layout and shows the message given to the
 * two-argument constructor in its text view. The empty constructor is the one the fragment
 * framework uses to create the dialog itself.
 */
package com.zenlerex.pdf.translator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zenlerex.pdf.ocr.Dialog_Interface;
import com.zenlerex.pdf.translator.databinding.DialogProgressBinding;

/**
 * Progress dialog with a message, shown while a screen loads.
 */
public class ProgressDialogNew extends DialogFragment {
    String message;
    Dialog_Interface dialogInterface;

    public ProgressDialogNew() {
    }

    public ProgressDialogNew(String message, Dialog_Interface dialogInterface) {
        this.message = message;
        this.dialogInterface = dialogInterface;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view itself;
        // attaching it here as well would add it twice.
        DialogProgressBinding binding = DialogProgressBinding.inflate(inflater, container, false);
        binding.tvTextToDisplay.setText(message);
        return binding.getRoot();
    }
}
