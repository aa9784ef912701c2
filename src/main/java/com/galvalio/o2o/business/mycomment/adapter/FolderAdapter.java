/*
 * Adapter listing photo folders in the image picker. Each row shows the folder's image count, its
 * caption and its first image as a cover. The cover loads through the image manager with the same
 * stale-bitmap check as the album grid.
 */
package com.galvalio.o2o.business.mycomment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.GalvalioApplication;
import com.galvalio.o2o.business.mycomment.util.ImagePathList;

public class FolderAdapter extends BaseImageAdapter<ImagePathList> {

    public FolderAdapter(Context context) {
        super(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, int position,
            ViewGroup parent) {
        // Inflating with a null parent means the layout_* attributes on the item layout's root are
        // not applied.
        return inflater.inflate(R.layout.image_picker_folder_item, null);
    }

    @Override
    protected void bindView(final int position, final ImagePathList item, final ViewHolder holder,
            final ViewGroup parent) {
        holder.findTextView(R.id.tv_number).setText(String.valueOf(item.getCount()));
        holder.findTextView(R.id.tv_title).setText(item.getCaption());
        String imagePath = item.getImagePath(0);
        ImageView imageView = holder.findImageView(R.id.iv_image);
        // The cover is decoded at the base class's five-column cell size, not at the row's own
        // size.
        AbsListView.LayoutParams layoutParams = getItemLayoutParams();
        GalvalioApplication.getImageManager().loadImage(imagePath, new AlbumAdapter.ImageViewCallback(imageView, imagePath), layoutParams.width, layoutParams.height);
    }

}
