/*
 * Lets the user pick the OCR language, backed by two parallel lists read from string-array
 * resources: display names and codes, matched by index. Tapping a row first requires an internet
 * connection. If DATA_PATH already holds that code's .traineddata file, the code and name are
 * stored in the "OCRData" preferences; otherwise a DownloadFile task fetches the file through
 * downloadFileSync while a progress dialog blocks the screen. A finished download does not change
 * the selection; a later tap on the row selects it. RecyclerItemClickListener turns single taps on
 * rows into these clicks.
 */
package com.zenlerex.pdf.ocr;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerex.pdf.ocr.adapter.LanguageListAdapter;
import com.zenlerex.pdf.ocr.dialog.SingleButtonAlert;
import com.zenlerex.pdf.ocr.interfaces.DialogInterfaceClick;
import com.zenlerex.pdf.translator.GlobalClass;
import com.zenlerex.pdf.translator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LanguageActivity extends Activity {
    // The system property tessdata.baseurl points runs and tests at a server on this machine.
    private String download_base_path=System.getProperty("tessdata.baseurl", "https://raw.githubusercontent.com/tesseract-ocr/tessdata/4.0.0/");
    GlobalClass globalClass;
    /**
     * Shared by each DownloadFile's onPreExecute and onPostExecute; starting a task replaces it.
     */
    private ProgressDialog pDialog;
    private RecyclerView rvLanguageList;
    private LanguageListAdapter adapter;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * Index i here and index i in listLangCode describe the same language; setDataInArray replaces
     * both lists.
     */
    private ArrayList listLangName = new ArrayList();
    private ArrayList listLangCode = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        globalClass=(GlobalClass)getApplicationContext();

        init();
    }

    private void init() {
        // Only this screen's keys are used: SelectedLangCode and SelectedLangName.
        preferences = getSharedPreferences("OCRData", Context.MODE_PRIVATE);
        editor = preferences.edit();
        String langName=preferences.getString("SelectedLangName","");

        // Only the name is tested, so an empty or missing name resets both keys to English
        // ("eng").
        if (langName.equalsIgnoreCase("")){
            editor.putString("SelectedLangCode","eng");
            editor.putString("SelectedLangName","English");
            editor.apply();
        }

        rvLanguageList=findViewById(R.id.rvLanguageList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLanguageList.setLayoutManager(mLayoutManager);
        // Must run before the adapter is built, because the adapter receives these list objects.
        setDataInArray();

        adapter=new LanguageListAdapter(LanguageActivity.this,listLangName,listLangCode);
        rvLanguageList.setAdapter(adapter);
        rvLanguageList.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The connection check comes first, so even an already downloaded language cannot
                // be selected while offline.
                if (globalClass.checkInternetConnection()){
                    // For code "eng" this is DATA_PATH/eng.traineddata, the same path
                    // downloadFileSync writes.
                    File file = new File(MainActivityOne.DATA_PATH+"/"+ listLangCode.get(position).toString()+".traineddata");
                    if (!file.exists()) {
                        new DownloadFile( listLangCode.get(position).toString()).execute();
                    }else {
                        editor.putString("SelectedLangCode", listLangCode.get(position).toString());
                        editor.putString("SelectedLangName", listLangName.get(position).toString());
                        editor.apply();
                        adapter.notifyDataSetChanged();
                    }
                }else {
                    // The dialog only informs; its answer is ignored.
                    new SingleButtonAlert(getResources().getString(R.string.internet_msg), new DialogInterfaceClick() {
                        @Override
                        public void dialogClick(String answer) {

                        }
                    }).show(getFragmentManager(), "");
                }
            }
        }));
    }

    private void setDataInArray() {
        // Both arrays must have the same length and order, or a tap would pair a name with another
        // language's code.
        listLangName=new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.languagenames)));
        listLangCode=new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.iso6393)));
    }


    public class DownloadFile extends AsyncTask<String, Void, String> {
        private String lang;

        public DownloadFile(String lang) {
            this.lang=lang;
        }


        /**
         * Runs on the UI thread before doInBackground; the dialog cannot be cancelled, so it stays
         * until onPostExecute.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(LanguageActivity.this);
            pDialog.setMessage("تحميل الملف.  أرجو الإنتظار...");
            pDialog.setCancelable(false);
            pDialog.show();

        }



        @Override
        protected String doInBackground(String... arg0) {
            try {
                // With code "eng" the URL is the base path followed by "eng.traineddata".
                downloadFileSync(download_base_path+lang+".traineddata",lang);
            } catch (Exception ex) {
                // Failures are only logged. The method still returns normally, so the row simply
                // stays without a file and a later tap tries again.
                Log.e("Error", "" + ex);
            }

            return "success";
        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
            super.onPostExecute(strFromDoInBg);
            pDialog.dismiss();
            // Redraws the rows so they reflect the file that may now exist.
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Blocking network call that must not run on the main thread. A non-2xx response throws before
     * the output file is opened, so no file is created for it. The whole body is read into memory
     * before it is written, and a file that fails to be written whole is deleted.
     */
    public void downloadFileSync(String url,String langCode) throws Exception {

        // A new client is created for every download.
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder().url(url).build();

        Response response = client.newCall(request).execute();

        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("فشل في تنزيل الملف: " + response);
        }


        byte[] body = response.body().bytes();
        File file = new File(MainActivityOne.DATA_PATH + "/" + langCode + ".traineddata");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(body);
        } catch (IOException e) {
            // Deleting the partial file keeps the existence check in onItemClick from treating it
            // as downloaded.
            file.delete();
            throw e;
        }



    }
    /**
     * Reports a single tap on a RecyclerView row to an OnItemClickListener, along with the row's
     * position.
     */
    public static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
        private OnItemClickListener mListener;

        public interface OnItemClickListener {
            public void onItemClick(View view, int position);
        }

        GestureDetector mGestureDetector;

        public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
            mListener = listener;
            // Because onSingleTapUp returns true, the detector reports true only for the event
            // that completes a tap. Scrolls and long presses therefore never produce a click.
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }

        @Override public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            View childView = view.findChildViewUnder(e.getX(), e.getY());
            // childView is null when the touch lands between or below the rows.
            if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
                // The position is the row's index in the adapter, which indexes both language
                // lists.
                mListener.onItemClick(childView, view.getChildPosition(childView));
                // Returning true claims the event, so the RecyclerView does not handle it as well.
                return true;
            }
            return false;
        }

        /**
         * Nothing is needed here, because a claimed tap is already handled in
         * onInterceptTouchEvent.
         */
        @Override public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) { }

        @Override
        public void onRequestDisallowInterceptTouchEvent (boolean disallowIntercept){ }

    }

}
