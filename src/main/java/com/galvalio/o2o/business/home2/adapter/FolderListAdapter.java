/*
 * BaseAdapter for a folder picker. Row 0 is a synthetic entry covering every folder, and the rows
 * after it map to the folders list shifted by one. setFolders replaces the data, and getView fills
 * rows through a FolderViewHolder stored as the view tag. setSelectedPosition moves the indicator,
 * which is visible only on the selectedPosition row.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.FolderInfoModel;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FolderListAdapter extends BaseAdapter {

    private List<FolderInfoModel> folders = new ArrayList<FolderInfoModel>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Pixel size read from folder_cover_size; Picasso resizes and center-crops every cover to this
     * square.
     */
    int coverSize;
    int selectedPosition = 0;

    public FolderListAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        coverSize = this.context.getResources().getDimensionPixelOffset(R.dimen.folder_cover_size);
    }

    /**
     * A non-empty list is kept by reference; null or empty clears the current list, leaving only
     * the row 0 entry.
     */
    public void setFolders(List<FolderInfoModel> folders) {
        if (folders != null && folders.size() > 0) {
            this.folders = folders;
        } else {
            this.folders.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra for row 0: three folders give four rows, and an empty list still gives one.
        return folders.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return getFolder(position);
    }

    public FolderInfoModel getFolder(int position) {
        // Row 0 has no folder and returns null, so callers must handle null; row 2 returns
        // folders.get(1).
        return position == 0 ? null : folders.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FolderViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.home2_photo_list_item_folder, parent, false);
            viewHolder = new FolderViewHolder(convertView);
        } else {
            // The constructor attached the holder with setTag, so reused views skip the
            // findViewById lookups.
            viewHolder = (FolderViewHolder) convertView.getTag();
        }

        if (viewHolder != null) {
            // Row 0 shows a fixed camera-roll label, the total image count and the first folder's
            // cover; with no folders the cover image is left as it was.
            if (position == 0) {
                viewHolder.name.setText("相机胶卷");
                viewHolder.size.setText(countImages() + "张");
                if (folders.size() > 0) {
                    FolderInfoModel folder = folders.get(0);
                    Picasso.with(context)
                            .load(new File(folder.cover.path))
                            .error(R.drawable.home2_pic_loading)
                            .resize(coverSize, coverSize)
                            .centerCrop()
                            .into(viewHolder.cover);
                }
            } else {
                viewHolder.bind(getFolder(position));
            }
            if (selectedPosition == position) {
                viewHolder.indicator.setVisibility(View.VISIBLE);
            } else {
                viewHolder.indicator.setVisibility(View.INVISIBLE);
            }
        }

        return convertView;
    }

    /**
     * Sums image counts over all folders; folders of 5 and 7 images give 12.
     */
    private int countImages() {
        int count = 0;
        if (folders != null && folders.size() > 0) {
            for (FolderInfoModel folder : folders) {
                count += folder.imageInfos.size();
            }
        }

        return count;
    }

    class FolderViewHolder {
        ImageView cover;
        TextView name;
        TextView size;
        ImageView indicator;

        FolderViewHolder(View root) {
            cover = (ImageView) root.findViewById(R.id.cover);
            name = (TextView) root.findViewById(R.id.name);
            size = (TextView) root.findViewById(R.id.size);
            indicator = (ImageView) root.findViewById(R.id.indicator);
            root.setTag(this);
        }

        void bind(FolderInfoModel folder) {
            name.setText(folder.name);
            size.setText(folder.imageInfos.size() + "张");

            Picasso.with(context)
                    .load(new File(folder.cover.path))
                    .placeholder(R.drawable.home2_pic_loading)
                    .resize(coverSize, coverSize)
                    .centerCrop()
                    .into(cover);
        }
    }

    /**
     * Notifies only when the position changes, so repeat taps on the same row cause no rebind.
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }
}
