/*
 * Each row loads its image file through Glide, resized to a square one third of the display width,
 * and labels it from the file's last-modified time. The constructor measures the display once, so
 * the thumbnail size does not follow later rotation. The list entries are file names relative to
 * the Images folder, not full paths.
 */
package com.zenlerex.pdf.ocr.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlerex.pdf.ocr.MainActivityOne;
import com.zenlerex.pdf.translator.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Grid of recent images under DATA_PATH + "/Images/", each with its last-modified date and time.
 */
public class RecentListAdapter extends RecyclerView.Adapter<RecentListAdapter.RecentViewHolder> {

    private Context self;
    private ArrayList<String> recentImageFilePath = new ArrayList<String>();

    private RecentViewHolder myHolder;
    private ViewGroup parent;
    /**
     * Both formats use the default locale and time zone; 15:05 prints as "3:05 PM" with no leading
     * zero on the hour.
     */
    DateFormat df_time = new SimpleDateFormat("h:mm a");
    DateFormat df_date = new SimpleDateFormat("EEE, MMM d yyyy");
    int width,height;

    public RecentListAdapter(Context context, ArrayList<String> filePath){
        self = context;
        recentImageFilePath = filePath;
        Display display = ((WindowManager) self.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        // On a display 1080 pixels wide this gives 360 by 360 thumbnails.
        display.getSize(size);

       // square thumbnails, three per screen width
       width = size.x / 3;
       height = width;

    }
    @Override
    public RecentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_recent_data, parent, false);
        this.parent = parent;

        return new RecentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecentViewHolder holder, int position) {
        this.myHolder = holder;
        // Entries are joined to the folder path, so they must be bare names such as "scan.jpg".
        File file = new File(MainActivityOne.DATA_PATH + "/Images/" + recentImageFilePath.get(position));
        // override makes Glide decode at the thumbnail size instead of full resolution, limiting
        // memory per row.
        Glide
                .with(self)
                .load(file)
                .apply(new RequestOptions().override(width, height))
                .into(this.myHolder.iv_recent_doc);

        String time,theDate;
        // File.lastModified returns 0 for a missing file, so such a row shows the start of the
        // epoch in local time.
        Date lastModified = new Date(file.lastModified());
        time = df_time.format(lastModified);
        theDate = df_date.format(lastModified);
        // Date goes on the first line and time on the second.
        this.myHolder.tv_date_time.setText(theDate + "\n" + time);
    }

    @Override
    public int getItemCount() {
        return recentImageFilePath.size();
    }

    public class RecentViewHolder extends RecyclerView.ViewHolder{

        private ImageView iv_recent_doc;
        TextView tv_date_time;
        public RecentViewHolder(View itemView) {
            super(itemView);

            this.iv_recent_doc = itemView.findViewById(R.id.iv_recent_doc);
            this.tv_date_time = itemView.findViewById(R.id.tv_date_time);

        }
    }
}
