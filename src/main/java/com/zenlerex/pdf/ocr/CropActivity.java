/*
 * Loads the image file named in the launching intent, scales it, and shows it in a crop view where
 * the user can rotate and crop. After cropping, the crop is shown with an optional GPU filter, and
 * final_image_bitmap holds whichever version OCR will read. Tapping generate lists the languages
 * whose Tesseract traineddata files exist. OCR then runs either synchronously through the Google
 * Vision TextRecognizer or in an AsyncTask through the shared TessBaseAPI. On success both paths
 * store the text in finalResultData, save image and text as numbered files through saveResult, and
 * open SelectLanguageActivity. The is_crop flag links the two screens, so back from the result
 * view returns to cropping.
 */
package com.zenlerex.pdf.ocr;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zenlerex.pdf.translator.R;
import com.zenlerex.pdf.translator.SelectLanguageActivity;
import com.canhub.cropper.CropImageView;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.Text;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.googlecode.tesseract.android.TessBaseAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWeakPixelInclusionFilter;

public class CropActivity extends AppCompatActivity {
    /**
     * Cumulative rotation passed to the crop view. Each rotate tap adds 90 and the value is never
     * reduced modulo 360, so four taps give 360.
     */
    int mDegree = 0;
    /**
     * final_image_bitmap is the bitmap handed to OCR and saving; it is either the raw crop or its
     * enhanced copy, depending on the switch.
     */
    Bitmap generated_bitmap, crop_image_bitmap,final_image_bitmap,scaled_bitmap;
    CropImageView crop_imageView;
    RelativeLayout rl_generate_data;
    ImageView iv_rotate, iv_crop, iv_back, iv_generated_imageview;
    /**
     * finalResultData holds the latest OCR text and is what saveResult writes. file_path is the
     * source image path from the intent, later forwarded as the "filename" extra.
     */
    String finalResultData, data_from, file_path;
    /**
     * True only while the cropped result screen is showing; onBackPressed uses it to choose
     * between returning to the crop view and finishing.
     */
    boolean  is_crop = false;
    /**
     * A single Tesseract instance reused by every OCR task; each task re-inits it with the current
     * language and clears it when done.
     */
    TessBaseAPI baseApi;
    Context context;
    /**
     * Code of the chosen OCR language. The dialog overwrites it, and both ScanImage and the
     * Tesseract task read it at scan time.
     */
    String language = "eng";
    /**
     * Parallel lists filled in init from two string-array resources; the name at index i belongs
     * to the code at index i.
     */
    private ArrayList listLangName = new ArrayList();
    private ArrayList listLangCode = new ArrayList();
    /**
     * Rebuilt in lockstep by setInstalledLang on each generate tap, so a dialog item index selects
     * the matching code.
     */
    private ArrayList<String> installedLangName = new ArrayList<String>();
    private ArrayList<String> installedLangCode = new ArrayList<String>();
    SharedPreferences preferences;
    File dataDir, imgDir, txtDir;
    SharedPreferences.Editor editor;
    /**
     * prefCount is the next number used for saved image and text files, persisted under
     * "prefCount". removedkey is written by getTopOne with the key of the block it returns.
     */
    int prefCount = 1, removedkey;
    private MainViewModel viewModel = null;
    Switch sw_enhance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_activity);
        init();
        clickEvent();
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        TextUtils.isEmpty(getString(R.string.banner_ad_unit_id));

    }

    private void init() {
        listLangName = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.languagenames)));
        listLangCode = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.iso6393)));
        context = this;
        baseApi = new TessBaseAPI();
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The "color" extra must be a hex colour without the leading '#'. If it is missing, the
        // string becomes "#null", which Color.parseColor rejects with IllegalArgumentException.
        window.setStatusBarColor(Color.parseColor("#" + getIntent().getStringExtra("color")));
        findViewById(R.id.rl_main_layout).setBackgroundColor(Color.parseColor("#" + getIntent().getStringExtra("color")));
        findViewById(R.id.tv_submit).setBackgroundColor(Color.parseColor("#" + getIntent().getStringExtra("color")));
        preferences = getSharedPreferences("OCRData", MODE_PRIVATE);
        editor = preferences.edit();
        // Starts at 1 on first run; saveResult advances it after every save.
        prefCount = preferences.getInt("prefCount", 1);
        iv_rotate = findViewById(R.id.iv_rotate);
        iv_crop = findViewById(R.id.iv_crop);
        iv_back = findViewById(R.id.iv_back);
        sw_enhance = findViewById(R.id.sw_enhance);
        rl_generate_data = findViewById(R.id.rl_generate_data);
        iv_generated_imageview = findViewById(R.id.iv_generated_imageview);
        // DataFrom must be present, since equalsIgnoreCase is called on it; both accepted values
        // load FilePath the same way.
        data_from = getIntent().getStringExtra("DataFrom");

        if (data_from.equalsIgnoreCase("Gallery")) {
            file_path = getIntent().getStringExtra("FilePath");
            generated_bitmap = BitmapFactory.decodeFile(file_path);
            // The long side becomes 1200 pixels, e.g. a 3000x2000 photo becomes 1200x800.
            generated_bitmap = getResizedBitmap(generated_bitmap, 1200);
        } else if (data_from.equalsIgnoreCase("Camera")) {
            file_path = getIntent().getStringExtra("FilePath");
            generated_bitmap = BitmapFactory.decodeFile(file_path);
            generated_bitmap = getResizedBitmap(generated_bitmap, 1200);
        }


        // A second scaling for display brings the long side to 1280, so a 1200x800 bitmap becomes
        // 1280x853, and cropping works on this display copy. If DataFrom was neither value,
        // generated_bitmap is still null here and resizeImageDisplay fails on it.
        scaled_bitmap=  resizeImageDisplay(generated_bitmap);
        crop_imageView = findViewById(R.id.crop_imageView);
        crop_imageView.setScaleType(CropImageView.ScaleType.CENTER_INSIDE);
        crop_imageView.setGuidelines(CropImageView.Guidelines.ON_TOUCH);
        crop_imageView.setCropShape(CropImageView.CropShape.RECTANGLE);

        crop_imageView.setImageBitmap(scaled_bitmap);
    }

    private void clickEvent() {
        iv_crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // The crop is taken from scaled_bitmap as currently rotated in the view, and it
               // stays the OCR input unless the switch replaces it.
               crop_image_bitmap =  crop_imageView.getCroppedImage();
               final_image_bitmap=   crop_image_bitmap;
                iv_crop.setVisibility(View.GONE);
                iv_rotate.setVisibility(View.GONE);
                crop_imageView.setVisibility(View.GONE);
                iv_generated_imageview.setVisibility(View.VISIBLE);
                rl_generate_data.setVisibility(View.VISIBLE);
                sw_enhance.setVisibility(View.VISIBLE);

                iv_generated_imageview.setImageBitmap(crop_image_bitmap);
                // Set after the views switch so that the next back press restores the crop screen
                // instead of finishing.
                is_crop = true;
            }
        });

        sw_enhance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The filter always starts from the raw crop, so toggling on repeatedly never
                    // stacks enhancements.
                    GPUImage gpuImage = new GPUImage(context);
                    gpuImage.setImage(crop_image_bitmap);
                    gpuImage.setFilter(new GPUImageWeakPixelInclusionFilter());
                    Bitmap resultBitmap = gpuImage.getBitmapWithFilterApplied();
                    final_image_bitmap = resultBitmap;
                    iv_generated_imageview.setImageBitmap(resultBitmap);
                } else {
                    final_image_bitmap = crop_image_bitmap;
                    iv_generated_imageview.setImageBitmap(crop_image_bitmap);
                }
            }
        });

        iv_rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDegree = mDegree + 90;
                crop_imageView.setRotatedDegrees(mDegree);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rl_generate_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInstalledLang();
                // Names become the dialog items; the clicked index also indexes installedLangCode,
                // which is why both lists must grow together.
                final CharSequence[] item_language = installedLangName.toArray(new String[installedLangName.size()]);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Select Language for scan");
                builder.setItems(item_language, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        language = installedLangCode.get(item);
                        // The sentinel entry appended by setInstalledLang opens LanguageActivity
                        // instead of scanning; any other choice scans at once with the selected
                        // code.
                        if (language.equalsIgnoreCase("أخرى")){
                            Intent in = new Intent(CropActivity.this, LanguageActivity.class);
                            startActivity(in);
                        }else {
                            ScanImage();
                        }
                    }
                });
                final AlertDialog alert = builder.create();
                alert.show();
            }
        });

    }
    /**
     * Keeps only languages whose traineddata file exists under MainActivityOne.DATA_PATH, e.g.
     * code "eng" needs DATA_PATH/eng.traineddata. The names resource must be at least as long as
     * the codes resource, or get(i) throws. The sentinel is always appended last, so the dialog
     * has at least one item even when nothing is installed.
     */
    private void setInstalledLang() {
        installedLangName.clear();
        installedLangCode.clear();
        for (int i = 0; i < listLangCode.size(); i++) {
            File file_path = new File(MainActivityOne.DATA_PATH + "/" + listLangCode.get(i).toString() + ".traineddata");
            if (file_path.exists()) {
                installedLangName.add(listLangName.get(i).toString());
                installedLangCode.add(listLangCode.get(i).toString());
            }
        }
        installedLangName.add("أخرى");
        installedLangCode.add("أخرى");
    }
    /**
     * Chooses the OCR engine. Google Vision runs synchronously on the calling thread only when the
     * language is in the google_lang resource and the recognizer reports operational. Every other
     * case hands final_image_bitmap to the Tesseract task, which finishes later.
     */
    private void ScanImage() {
        StringBuilder textBuilder;
        TextRecognizer textRecognizer = new TextRecognizer.Builder(this).build();
        List<String> arrayList_Language = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.google_lang)));
        if (arrayList_Language.contains(language)) {
            if (textRecognizer.isOperational()) {
                Frame frame = new Frame.Builder().setBitmap(final_image_bitmap).build();
                SparseArray<TextBlock> origTextBlocks = textRecognizer.detect(frame);
                textBuilder = new StringBuilder();
                for (int i = 0; i < origTextBlocks.size(); i++) {
                    TextBlock textBlock = origTextBlocks.valueAt(i);
                    for (Text line : textBlock.getComponents()) {
                        textBuilder.append(line.getValue());
                        //Get lines elements : check deeper for words and symbol elements if exists
                        List<? extends Text> children = line.getComponents();
                        // With two or more elements, the gap is measured from the first element's
                        // right edge to the last element's left edge. For example, edges at 100
                        // and 340 give 240.0, which becomes a space plus padding after the line
                        // text.
                        if (children.size() >= 2) {
                            Text elementOrigin = children.get(0);
                            Text elementEnd = children.get(children.size() - 1);
                            float stepWidth = elementEnd.getBoundingBox().left - elementOrigin.getBoundingBox().right;
                            textBuilder.append(" ");
                            // A float width yields a pattern such as "%12.0s": width 12, precision
                            // 0, so it gives 12 spaces, each then written as "&nbsp;". A zero gap
                            // gives none.
                            String spaceStr = stepWidth == 0 ? "" : String.format("%" + stepWidth + "s", "");
                            textBuilder.append(spaceStr.replace(" ", "&nbsp;"));
                        }
                        textBuilder.append("\n");
                    }
                }

                finalResultData = textBuilder.toString();
                saveResult();
                Intent intent = new Intent(CropActivity.this, SelectLanguageActivity.class);
                // The original image path is forwarded, not the PNG written by saveResult.
                intent.putExtra("filename", file_path);
                intent.putExtra("filesize", "");
                intent.putExtra("imageText", finalResultData);
                intent.putExtra("color", getIntent().getStringExtra("color"));
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                OcrRecognizeAsyncTask_Gallery recognizeAsyncTask = new OcrRecognizeAsyncTask_Gallery(this, baseApi, final_image_bitmap);
                recognizeAsyncTask.execute();
            }
        } else {
            OcrRecognizeAsyncTask_Gallery recognizeAsyncTask = new OcrRecognizeAsyncTask_Gallery(this, baseApi, final_image_bitmap);
            recognizeAsyncTask.execute();
        }
        // On the Tesseract path this runs once the task has been started; it frees only the Vision
        // recognizer, which that path does not use.
        textRecognizer.release();
    }

    /**
     * Walks blocks and lines like the Vision branch of ScanImage, but writes the measured gap as a
     * number, e.g. "text 240.0", instead of padding.
     */
    private String extractTextFromImage(Bitmap bitmap) {
        //Building TextRecognizer
        TextRecognizer textRecognizer = new TextRecognizer.Builder(context).build();
        Frame frame = new Frame.Builder().setBitmap(bitmap).build();
        SparseArray<TextBlock> origTextBlocks = textRecognizer.detect(frame);
        StringBuilder textBuilder = new StringBuilder();
        for (int i = 0; i < origTextBlocks.size(); i++) {
            TextBlock textBlock = origTextBlocks.valueAt(i);
            for (Text line : textBlock.getComponents()) {
                textBuilder.append(line.getValue());
                //Get lines elements : check deeper for words and symbol elements if exists
                List<? extends Text> children = line.getComponents();
                if (children.size() >= 2) {
                    Text elementOrigin = children.get(0);
                    Text elementEnd = children.get(children.size() - 1);
                    float stepWidth = elementEnd.getBoundingBox().left - elementOrigin.getBoundingBox().right;
                    textBuilder.append(" ");
                    textBuilder.append(stepWidth);
                }
                textBuilder.append("\n");
            }
        }
        return textBuilder.toString();
    }

    /**
     * Returns the block whose bounding box has the smallest top, keeping the earlier key on ties,
     * and stores that block's key in removedkey. The array must hold at least one block, because
     * keyAt(0) is read before the loop.
     */
    private TextBlock getTopOne(SparseArray<TextBlock> origTextBlocks) {
        TextBlock textBlock = origTextBlocks.get(origTextBlocks.keyAt(0));
        int topmostHeight = origTextBlocks.get(origTextBlocks.keyAt(0)).getBoundingBox().top;
        int topmostLeft = origTextBlocks.get(origTextBlocks.keyAt(0)).getBoundingBox().left;
        removedkey = origTextBlocks.keyAt(0);

        for (int i = 1; i < origTextBlocks.size(); i++) {
            int key = origTextBlocks.keyAt(i);
            Rect box = origTextBlocks.get(key).getBoundingBox();
            int currentHeight = box.top;
            int currentLeft = box.left;
            if (currentHeight < topmostHeight) {
                topmostHeight = currentHeight;
                topmostLeft = currentLeft;
                textBlock = origTextBlocks.get(key);
                removedkey = origTextBlocks.keyAt(i);
            }
        }
        return textBlock;
    }

    /**
     * Scales so the longer side equals maxSize and keeps the aspect ratio; smaller images are
     * enlarged too. A square image takes the else branch and becomes maxSize by maxSize, while a
     * 2000x3000 portrait gives ratio 0.667 and becomes 800x1200.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Same aim with a fixed 1280 long side, computed in double. Landscape images scale their width
     * to 1280, while portrait and square images scale their height to 1280, e.g. 800x1200 becomes
     * 853x1280.
     */
    private Bitmap resizeImageDisplay(Bitmap img) {
        int h = 1280;
        if (img.getWidth() > img.getHeight()) {
            h = (int) (1280.0 / img.getWidth() * img.getHeight());
            return Bitmap.createScaledBitmap(img, 1280, h, true);
        }
        h = (int) (1280.0 / img.getHeight() * img.getWidth());
        return Bitmap.createScaledBitmap(img, h, 1280, true);
    }


    /**
     * Writes final_image_bitmap as <prefCount>.png under Images and finalResultData as
     * <prefCount>.txt under Text, then persists prefCount+1 so the next save uses new names; e.g.
     * 1.png and 1.txt leave 2 stored. mkdir creates only the last directory, so DATA_PATH must
     * already exist. A failed write is only logged, and the counter still advances.
     */
    private void saveResult() {
        dataDir = new File(MainActivityOne.DATA_PATH);
        imgDir = new File(dataDir.getPath(), "Images");
        txtDir = new File(dataDir.getPath(), "Text");

        if (!imgDir.exists()) {
            imgDir.mkdir();
        }
        if (!txtDir.exists()) {
            txtDir.mkdir();
        }
        File imagePath = new File(imgDir, prefCount + ".png");
        try {
            imagePath.createNewFile();
            FileOutputStream fos = new FileOutputStream(imagePath);
            // PNG is lossless, so the quality argument of 100 has no effect.
            final_image_bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            Log.e("Image created", "Path " + imagePath.getPath());
        } catch (Exception e) {
            Log.e("Image create error", "Error when saving image to cache. ", e);
        }
        try {
            File file = new File(txtDir, prefCount + ".txt");
            FileWriter writer = new FileWriter(file);
            writer.write(finalResultData);
            writer.close();
            Log.e("File created", "path " + file.getPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        editor.putInt("prefCount", ++prefCount);
        editor.apply();
    }

    /**
     * Runs Tesseract off the main thread behind a progress dialog, using the activity's shared
     * TessBaseAPI and reporting through the activity's fields and saveResult.
     */
    final class OcrRecognizeAsyncTask_Gallery extends AsyncTask<Void, Void, Boolean> {
        Context context;
        private TessBaseAPI baseApi;
        private Bitmap bitmap_data;
        private ProgressDialog progress_dialog;
        String textResult;

        OcrRecognizeAsyncTask_Gallery(Context context, TessBaseAPI baseApi, Bitmap bitmap) {
            this.context = context;
            this.baseApi = baseApi;
            this.bitmap_data = bitmap;

            // init runs on the constructing thread before execute, with the language chosen in the
            // dialog; its traineddata file must sit under DATA_PATH.
            this.baseApi.init(MainActivityOne.DATA_PATH, language, 3);
            this.baseApi.setPageSegMode(TessBaseAPI.PageSegMode.PSM_AUTO);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress_dialog = new ProgressDialog(context);
            progress_dialog.setTitle("Please wait");
            progress_dialog.setCancelable(false);
            progress_dialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                baseApi.setImage(bitmap_data);
                baseApi.getHOCRText(0);
                textResult = baseApi.getUTF8Text();
                // A null or empty result counts as failure and leads to the "No data Found" toast.
                if (textResult == null || textResult.equals("")) {
                    return false;
                }
            } catch (RuntimeException e) {
                Log.e("MainActivity",
                        "Caught RuntimeException in request to Tesseract. Setting state to CONTINUOUS_STOPPED.");
                e.printStackTrace();
                try {
                    // On exception the engine is cleared here, and onPostExecute clears it again
                    // whatever the outcome.
                    baseApi.clear();
                } catch (NullPointerException e1) {
                    // Continue
                }
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (baseApi != null) {
                baseApi.clear();
            }
            // The dialog is not cancelable, so it must be dismissed here on both outcomes.
            progress_dialog.dismiss();
            if (result) {
                finalResultData = textResult;
                saveResult();
                Intent intent = new Intent(CropActivity.this, SelectLanguageActivity.class);
                intent.putExtra("filename", file_path);
                intent.putExtra("filesize", "");
                intent.putExtra("imageText", textResult);
                intent.putExtra("color", getIntent().getStringExtra("color"));
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                Toast.makeText(context, "No data Found", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Back works in two stages: from the result screen it restores the crop view, and only from
     * the crop view does it finish the activity.
     */
    @Override
    public void onBackPressed() {
        if(is_crop){
            is_crop = false;
            // Unchecking the switch fires its listener, which resets final_image_bitmap to the raw
            // crop before the crop view is shown again.
            sw_enhance.setChecked(false);
            iv_crop.setVisibility(View.VISIBLE);
            iv_rotate.setVisibility(View.VISIBLE);
            crop_imageView.setVisibility(View.VISIBLE);
            iv_generated_imageview.setVisibility(View.GONE);
            rl_generate_data.setVisibility(View.GONE);
            sw_enhance.setVisibility(View.GONE);
        }else {
            finish();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
