/*
 * Home screen of the OCR flow. It offers a camera capture, a gallery pick and a list of recent
 * saves. A "per" flag in the "permission" preferences caches whether storage and camera access are
 * both granted, and every capture or pick tap checks it first. Both image paths end in
 * CropActivity, which receives a filesystem path, its source and the primary colour as hex.
 * DATA_PATH is a static shared with the other screens: language files sit directly in it, and
 * saved work in its Images and Text folders. The recent button is shown only while Images holds
 * files.
 */
package com.zenlerex.pdf.ocr;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.zenlerex.pdf.translator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class MainActivityOne extends Activity {

    private static final String TAG = "MainActivityOne";
    /**
     * Other classes build their paths from this value: <code>.traineddata, Images/ and Text/.
     */
    public static String DATA_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

    public static String TESSDATA = "tessdata";

    String MY_PREFS_NAME = "permission";



    SharedPreferences.Editor editor;
    SharedPreferences prefs;


    RelativeLayout rl_camera, rl_gallery,rl_recent_save;


    /**
     * Both request codes are dispatched in onActivityResult.
     */
    private static final int REQUEST_GALLERY = 0;

    private static final int REQUEST_CAMERA = 1;
String camera_image_name;
    /**
     * Set just before the camera starts and read when REQUEST_CAMERA returns; onSaveInstanceState
     * carries it across re-creation.
     */
    File flCaptureImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        if (savedInstanceState != null) {
            flCaptureImage = (File) savedInstanceState.getSerializable("flCaptureImage");
        }

        prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        editor = prefs.edit();
        // The flag is reset on every create, so a value left by an earlier run is never trusted;
        // isPermissionGranted sets it again.
        editor.putInt("per", 0);
        editor.commit();

        init();

        clickEvent();

        isPermissionGranted();
    }
    /**
     * Below Android M, permissions are granted at install, so the flag goes straight to 1. From M
     * on, both storage and camera must be granted; otherwise both are requested and false is
     * returned.
     */
    public boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ActivityCompat.checkSelfPermission(MainActivityOne.this, permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(MainActivityOne.this, permission.CAMERA) == PackageManager.PERMISSION_GRANTED ) {

                editor.putInt("per", 1);
                editor.commit();
                prepareTesseract();

                return true;
            }
            else {
                editor.putInt("per", 0);
                editor.commit();
                // Request code 1 is delivered to onRequestPermissionsResult, not to
                // onActivityResult, so it does not clash with REQUEST_CAMERA.
                ActivityCompat.requestPermissions(MainActivityOne.this, new String[]{
                                permission.WRITE_EXTERNAL_STORAGE,
                                permission.CAMERA
                        },
                        1);
                return false;
            }
        } else {
            editor.putInt("per", 1);
            editor.commit();
            prepareTesseract();
            return true;
        }
    }

    /**
     * "per" is not updated here. It is refreshed when the next camera or gallery tap calls
     * isPermissionGranted again. The arrays are empty when the request was cancelled.
     */
    public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        int flag = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;

    }
    private void init() {
        // Only ensures that DATA_PATH exists.
        prepareTesseract();

        rl_camera = findViewById(R.id.rl_camera);
        rl_gallery = findViewById(R.id.rl_gallery);
        rl_recent_save = findViewById(R.id.rl_recent_save);

        File dir= new File(DATA_PATH);
        if (!dir.exists()){
            dir.mkdir();
        }
        File imageDir=new File(dir,"Images");
        // When Images does not exist, the button keeps the visibility set in the layout.
        if (imageDir.exists()){
            // listFiles returns null when the folder cannot be read, and that case hides the
            // button too.
            if (imageDir.listFiles() == null || imageDir.listFiles().length == 0) {
                rl_recent_save.setVisibility(View.GONE);
            }else
                rl_recent_save.setVisibility(View.VISIBLE);
        }

    }

    private void clickEvent() {

        rl_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the flag is still 0, the tap only re-checks permissions and refreshes the
                // flag; the camera opens on a later tap.
                if (prefs.getInt("per", 0) == 1) {


                    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // With currentTimeMillis 12345 the name is "TS_12345.png", so each capture
                    // gets a new file.
                    camera_image_name="TS_" + System.currentTimeMillis() + ".png";
                    flCaptureImage = new File(dir.getAbsolutePath(), camera_image_name);

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // getUriForFile throws if no provider with this authority is configured for
                    // the file's directory.
                    Uri uri = FileProvider.getUriForFile(getBaseContext(), getApplicationContext().getPackageName() + ".provider", flCaptureImage);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, REQUEST_CAMERA);
                }else {
                    isPermissionGranted();
                }
            }
        });

        rl_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same flag rule as the camera tap.
                if (prefs.getInt("per", 0) == 1) {

                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_GALLERY);
                }else
                isPermissionGranted();
            }
        });
        rl_recent_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MainActivityOne.this,RecentActivity.class);
                startActivity(intent);
            }
        });


    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {

            // Each branch acts only on RESULT_OK, so a cancelled pick or capture does nothing.
            case REQUEST_GALLERY:
                if (resultCode == Activity.RESULT_OK) {

                    // CropActivity expects a filesystem path, so the content URI is first resolved
                    // through getPath; without one there is nothing to open.
                    Uri uri = data.getData();
                    String path = getPath(uri);
                    if (path == null) break;
                    File image_file = new File(path);
                    Intent cropIntent =new Intent(this, CropActivity.class);
                    cropIntent.putExtra("DataFrom","Gallery");
                    // The ARGB colour is passed as unpadded hex; for example 0xFF102030 becomes
                    // "ff102030".
                    cropIntent.putExtra("color", Integer.toHexString(getResources().getColor(R.color.colorPrimary)));
                    cropIntent.putExtra("FilePath",image_file.getAbsolutePath());
                    startActivity(cropIntent);
                }
                break;
            case REQUEST_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    Intent cropIntent =new Intent(this, CropActivity.class);
                    cropIntent.putExtra("DataFrom","Camera");
                    cropIntent.putExtra("color", Integer.toHexString(getResources().getColor(R.color.colorPrimary)));
                    // This relies on flCaptureImage set at launch, or restored in onCreate after
                    // re-creation.
                    cropIntent.putExtra("FilePath",flCaptureImage.getAbsolutePath());
                    startActivity(cropIntent);
                }
                break;


            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    /**
     * Any exception is printed and ignored, so the screen still opens.
     */
    private void prepareTesseract() {
        try {
            prepareDirectory(DATA_PATH );
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Copies each asset under path into DATA_PATH. The target joins DATA_PATH, path, "/" and the
     * file name exactly as given, adding no separator after DATA_PATH.
     */
    private void copyTessDataFiles(String path) {
        try {
            String fileList[] = getAssets().list(path);

            for (String fileName : fileList) {

                // open file within the assets folder
                // if it is not already there copy it to the sdcard
                String pathToDataFile = DATA_PATH  + path + "/" + fileName;
                // Existing files are skipped, so repeated runs copy only the missing ones.
                if (!(new File(pathToDataFile)).exists()) {

                    InputStream in = getAssets().open(path + "/" + fileName);

                    OutputStream out = new FileOutputStream(pathToDataFile);

                    // Transfer bytes from in to out
                    byte[] buf = new byte[1024];
                    int len;

                    // Copies in 1 KB chunks until read returns -1 at end of stream.
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                    in.close();

                    out.close();


                }
            }

        } catch (IOException e) {
        }

    }

    /**
     * mkdirs also creates any missing parent folders.
     */
    private void prepareDirectory(String path) {

        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }


    /**
     * Returns the DATA column of the first row, or null when the query returns no cursor, no row
     * or no such column.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) return null;
        int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        // moveToFirst is false for an empty cursor, which gives null.
        String path = column_index >= 0 && cursor.moveToFirst() ? cursor.getString(column_index) : null;
        cursor.close();
        return path;
    }


    /**
     * The camera app may outlast this activity: the capture file comes back with the new one.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("flCaptureImage", flCaptureImage);
    }

    /**
     * Repeats the recent-button check from init, because returning from other screens may have
     * added or removed saved images.
     */
    @Override
    public void onResume(){
        super.onResume();
        File dir= new File(DATA_PATH);
        if (!dir.exists()){
            dir.mkdir();
        }
        File imageDir=new File(dir,"Images");
        if (imageDir.exists()){
            if (imageDir.listFiles() == null || imageDir.listFiles().length == 0) {
                rl_recent_save.setVisibility(View.GONE);
            }else
                rl_recent_save.setVisibility(View.VISIBLE);
        }
    }
}
