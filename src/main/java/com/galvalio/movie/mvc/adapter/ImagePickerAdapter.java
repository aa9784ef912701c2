/*
 * Grid adapter for picked images that can keep one add-button cell at the end of the list. With
 * the add button on, the constructor and setData both append the shared placeholder item, so it is
 * always the last element. Binding uses that position to show the add icon there, and loads a
 * thumbnail into every other cell. Cells are square ImageViews sized by the base class's
 * five-per-row layout params.
 */
package com.galvalio.movie.mvc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.galvalio.movie.R;
import com.galvalio.movie.utils.CommonUtils;
import com.galvalio.o2o.business.mycomment.util.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends ViewHolderBaseAdapter<ImageItem> {
    /**
     * One shared empty item marks the add-button slot; all instances append this same object.
     */
    private static final ImageItem ADD_PLACEHOLDER = new ImageItem();
    /**
     * Fixed at construction; setData and bindItemView both rely on it to know whether the last
     * element is the placeholder.
     */
    private boolean showAddButton;

    public ImagePickerAdapter(Context context) {
        this(context, true);
    }
    
    public ImagePickerAdapter(Context context, boolean showAddButton) {
        super(context);
        this.showAddButton = showAddButton;
        if (this.showAddButton) {
            // Starts the list with only the placeholder, so getCount is 1 before any setData call;
            // with the button off, data stays null and the count is 0.
            data = new ArrayList<ImageItem>();
            data.add(ADD_PLACEHOLDER);
        }
    }

    @Override
    public void setData(List<ImageItem> data) {
        if (showAddButton) {
            // A null list becomes an empty one. A non-null list passed in is copied and the
            // placeholder is appended to the copy.
            if (data == null) {
                data = new ArrayList<ImageItem>();
            } else {
                // Copying keeps the caller's list from gaining the placeholder.
                data = new ArrayList<ImageItem>(data);
            }
            data.add(ADD_PLACEHOLDER);
        }
        super.setData(data);
    }

    @Override
    protected View createItemView(LayoutInflater inflater, int position, ViewGroup parent) {
        // Each cell is built in code rather than inflated, so the inflater argument goes unused
        // here.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(createLayoutParams());
        return imageView;
    }

    @Override
    protected void bindItemView(int position, ImageItem item, ViewHolder viewHolder, ViewGroup parent) {
        String imagePath = item.getImagePath();

        ImageView imageView = (ImageView) viewHolder.getItemView();
        // The last position holds the placeholder only while showAddButton is true; with it off,
        // the last cell is a real image and takes the else branch.
        if (showAddButton && position == data.size() - 1) {
            imageView.setTag(imagePath);
            imageView.setImageResource(R.drawable.icon_addpic_unfocused);
        } else {
            // The thumbnail is requested at the same pixel size as the cell, e.g. 194 by 194 when
            // the base class computes a 194-pixel width.
            AbsListView.LayoutParams params = createLayoutParams();
            CommonUtils.getImageLoader().loadImage(imagePath,
                new MovieAlbumAdapter.AlbumThumbnailCallback(imageView, imagePath), params.width,
                params.height);
        }

    }
}
