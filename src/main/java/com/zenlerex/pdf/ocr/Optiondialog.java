/*
 * A list dialog that shows the given strings and reports the tapped index to the Dialog_Interface
 * callback. Both the items and the callback come only through the two-argument constructor.
 */
package com.zenlerex.pdf.ocr;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.zenlerex.pdf.translator.R;

public class Optiondialog extends DialogFragment
{
    String[] valuearray ;
    Dialog_Interface dialogInterface ;

    public Optiondialog(String[] valuearray, Dialog_Interface dialoginterface)
    {
        // The callback and the array are kept for onCreateDialog; the array is not copied.
        dialogInterface = dialoginterface ;
        this.valuearray = valuearray ;
    }



    /**
     * Framework re-creation path; here valuearray and the callback stay null and the dialog closes.
     */
    public  Optiondialog()
    {

    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Recreated by the system, it has lost its items and callback: it closes at once.
        if (valuearray == null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View view = inflater.inflate(R.layout.dialog_list, null);

        ListView selectDialog = view.findViewById(R.id.listView);

        builder.setView(view);



        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("حدد واحد");
        builder.setCancelable(false);

        // Each string becomes one row of the built-in single-line layout.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, valuearray);



        // An item tap in an AlertDialog list also closes the dialog.
        builder.setAdapter(adapter, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // which is the index in valuearray; tapping the second item passes 1.
                dialogInterface.dialogclick(which);
            }
        });


        return builder.create();


    }




}
