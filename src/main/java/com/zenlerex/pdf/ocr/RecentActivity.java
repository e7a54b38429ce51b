/*
 * Shows the saved documents as a three-column grid of image file names taken from
 * DATA_PATH/Images. A tap reads the matching Text/<name>.txt and passes its contents to
 * TranslateActivity as "translatedtext". A long press asks for confirmation, then deletes both
 * files and removes the entries from the lists. txtFileArrayList follows the deletions but is
 * never shown.
 */
package com.zenlerex.pdf.ocr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerex.pdf.ocr.adapter.RecentListAdapter;
import com.zenlerex.pdf.ocr.common.RecyclerTouchListener;
import com.zenlerex.pdf.ocr.dialog.DoubleButtonAlert;
import com.zenlerex.pdf.ocr.interfaces.ClickListener;
import com.zenlerex.pdf.ocr.interfaces.DialogInterfaceClick;
import com.zenlerex.pdf.translator.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Grid of saved images. A tap opens the matching text in TranslateActivity; a long press deletes both
 * files.
 */
public class RecentActivity extends Activity {
    ImageView iv_back;
    RecyclerView rvSaveDocs;
    private RecentListAdapter recentAdapter;
    /**
     * Image N.png and text N.txt are one saved document; the grid shows the image list, sorted by
     * name. A folder that does not exist yet lists nothing.
     */
    final ArrayList<String> imageFileArrayList = new ArrayList<>();
    final ArrayList<String> txtFileArrayList = new ArrayList<>();
    /**
     * The empty defaults let Collections.addAll work when a folder does not exist.
     */
    String[] imageFileList = {}, txtFileList = {};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recent_activity);

        init();
        clickEvent();
    }

    private void init() {
        iv_back = findViewById(R.id.iv_back);
        rvSaveDocs = findViewById(R.id.rvSaveDocs);
        // Three columns per row, scrolling vertically.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSaveDocs.setLayoutManager(mLayoutManager);

        File dir_image = new File(MainActivityOne.DATA_PATH, "Images");

        if (dir_image.exists()){
            imageFileList = dir_image.list();
        }

        Collections.addAll(imageFileArrayList, imageFileList);
        // Sorting is by string order, so "10.png" comes before "2.png".
        Collections.sort(imageFileArrayList);


        File dir_Text = new File(MainActivityOne.DATA_PATH, "Text");

        if (dir_Text.exists()){
            txtFileList = dir_Text.list();
        }

        Collections.addAll(txtFileArrayList, txtFileList);

        // The adapter gets the same list object that the long-press handler removes from, so
        // notifyDataSetChanged shows the removal.
        recentAdapter=new RecentListAdapter(RecentActivity.this,imageFileArrayList);
        rvSaveDocs.setAdapter(recentAdapter);
    }


    private void clickEvent() {
        rvSaveDocs.addOnItemTouchListener(new RecyclerTouchListener(RecentActivity.this, rvSaveDocs, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // the text saved with the tapped image, found by name
                String txt_name=imageFileArrayList.get(position).replace(".png", ".txt");
                StringBuilder text = new StringBuilder();

                try {
                    FileReader fr = new FileReader(MainActivityOne.DATA_PATH + "/Text/"+txt_name);
                    BufferedReader br = new BufferedReader(fr);
                    String line;

                    while ((line = br.readLine()) != null) {
                        // readLine strips each line ending and "\n" is appended back, so the text
                        // ends with a newline.
                        text.append(line + "\n");
                    }
                    br.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                Intent in=new Intent(RecentActivity.this,TranslateActivity.class);
                in.putExtra("translatedtext",text.toString());
                startActivity(in);

            }

            @Override
            public void onLongClick(View view, final int position) {

                new DoubleButtonAlert(getResources().getString(R.string.delete_msg), new DialogInterfaceClick() {
                    @Override
                    public void dialogClick(String answer) {
                        // Only a "Yes" answer, in any letter case, deletes.
                        if (answer.equalsIgnoreCase("Yes")) {

                            // replace changes every ".png" in the name; for example "a.png.png"
                            // becomes "a.txt.txt".
                            String txt_name=imageFileArrayList.get(position).replace(".png", ".txt");
                            String text_path=MainActivityOne.DATA_PATH+"/Text/"+txt_name;
                            String image_path=MainActivityOne.DATA_PATH+"/Images/"+imageFileArrayList.get(position);

                            File image_file = new File(image_path);
                            if (image_file.exists()) {
                                image_file.delete();
                            }

                            File text_file = new File(text_path);
                            if (text_file.exists()) {
                                text_file.delete();
                            }

                            // The text entry goes by name, as a text may be missing.
                            txtFileArrayList.remove(txt_name);
                            // The int argument removes by index, unlike the String removal above,
                            // which removes by value.
                            imageFileArrayList.remove(position);

                            recentAdapter.notifyDataSetChanged();
                        }
                    }
                }).show(getFragmentManager(), "");


            }
        }));

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only the default back behaviour: the activity finishes.
        super.onBackPressed();
    }
}
