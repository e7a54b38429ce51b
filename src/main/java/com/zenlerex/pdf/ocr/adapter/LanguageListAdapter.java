/*
 * Binds a list of language names to rows that show whether each language's data file is on the
 * device. Names and codes come in as two parallel lists sharing one index, so the code list must
 * be at least as long as the name list, which alone sets the row count. Installed status is
 * re-checked on the file system each time a row is bound, so rebinding reflects files added or
 * deleted meanwhile.
 */
package com.zenlerex.pdf.ocr.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlerex.pdf.ocr.MainActivityOne;
import com.zenlerex.pdf.translator.R;

import java.io.File;
import java.util.ArrayList;

public class LanguageListAdapter extends RecyclerView.Adapter<LanguageListAdapter.PlanViewHolder> {

    private Context self;
    private SharedPreferences preferences;
    private ArrayList listLangName = new ArrayList();
    private ArrayList listLangCode = new ArrayList<>();
    private PlanViewHolder myHolder;
    private ViewGroup parent;
    /**
     * Keeps the caller's list references as given, so changes to those lists show up after the
     * adapter is notified.
     */
    public LanguageListAdapter(Context context, ArrayList listLanguage, ArrayList listLanguageCode){
        self = context;
        listLangCode = listLanguageCode;
        listLangName = listLanguage;
        preferences = self.getSharedPreferences("OCRData", Context.MODE_PRIVATE);
    }
    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_languages, parent, false);
        this.parent = parent;
        return new PlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlanViewHolder holder, int position) {
        this.myHolder = holder;

        this.myHolder.tvLanguageName.setText(listLangName.get(position).toString());

        // For code "eng" this checks DATA_PATH + "/eng.traineddata"; a missing file and a missing
        // folder both count as not installed.
        File languageFile = new File(MainActivityOne.DATA_PATH + "/"+ listLangCode.get(position).toString()+".traineddata");
        if (languageFile.exists()){
            this.myHolder.tvAvailability.setText("Installed");
            // getColor(int, Theme) exists only from API 23 (M), so older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                this.myHolder.tvAvailability.setTextColor(self.getResources().getColor(R.color.greenText));
            }
            else {
                this.myHolder.tvAvailability.setTextColor(self.getResources().getColor(R.color.greenText, null));
            }
        }
        else {
            this.myHolder.tvAvailability.setText("Not Installed");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                this.myHolder.tvAvailability.setTextColor(self.getResources().getColor(R.color.redText));
            }
            else {
                this.myHolder.tvAvailability.setTextColor(self.getResources().getColor(R.color.redText, null));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from the name list only, so a shorter code list makes
        // onBindViewHolder throw IndexOutOfBoundsException.
        return listLangName.size();
    }

    public class PlanViewHolder extends RecyclerView.ViewHolder{
        private TextView tvLanguageName, tvAvailability;

        public PlanViewHolder(View itemView) {
            super(itemView);
            this.tvLanguageName = itemView.findViewById(R.id.tvLanguageName);
            this.tvAvailability = itemView.findViewById(R.id.tvAvailability);
        }
    }

}
