/*
 * Grid of chosen photos that can end with an add-photo cell. When showAddButton is set, setItems
 * appends a shared placeholder to any non-empty list and bindView draws the last position as the
 * add icon. getItems and getRealItems return copies without that placeholder. Every other cell is
 * a bare ImageView, serving as the holder's root, that loads its photo at the cell size.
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
import com.galvalio.o2o.business.mycomment.util.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseImageAdapter<ImageItem>{
    /**
     * A single shared sentinel; bindView recognises it by its last position, not by identity.
     */
    private static final ImageItem addButtonItem = new ImageItem();

    /**
     * Returns the items without the trailing add-button placeholder.
     */
    @Override
    public List getItems() {

        return getRealItems();
    }

    private boolean showAddButton;

    public ImageGridAdapter(Context context) {
        this(context, true);
    }

    public ImageGridAdapter(Context context, boolean showAddButton) {
        super(context);
        this.showAddButton = showAddButton;
        if (this.showAddButton) {
            items = new ArrayList<ImageItem>();
        }
    }
    
    public ArrayList<ImageItem> getRealItems() {
        if (showAddButton) {
            ArrayList<ImageItem> items = new ArrayList<ImageItem>();
            // Copies all but the last element, which is the placeholder. For example, three photos
            // plus the add cell give size 4 and return three items; an empty list, which gets no
            // placeholder, yields an empty copy.
            for (int i = 0; i < this.items.size() - 1; i++) {
                items.add(this.items.get(i));
            }
            return items;
        } else {
            return new ArrayList<ImageItem>(this.items);
        }
    }
    
    @Override
    public void setItems(List<ImageItem> items) {
        if (showAddButton) {
            if (items == null) {
                items = new ArrayList<ImageItem>();
            }
            // Appends to the caller's own list, so that list gains the placeholder too. An empty
            // list gets none, so no add cell appears until at least one photo is set.
            if (items != null && items.size() > 0) {
                items.add(addButtonItem);
            }
        }
        super.setItems(items);
    }
    
    @Override
    protected View createView(LayoutInflater inflater, int position, ViewGroup parent) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(getItemLayoutParams());
        return imageView;
    }

    @Override
    protected void bindView(final int position, final ImageItem item, final ViewHolder holder, final ViewGroup parent) {
        final String path = item.getImagePath();
        ImageView imageView = (ImageView)holder.getRootView();
        if (showAddButton && position == items.size() - 1) {
            // Resetting the tag makes any pending load for a photo this recycled view showed
            // earlier fail its tag check, so the bitmap cannot overwrite the add icon.
            imageView.setTag(path);
            imageView.setImageResource(R.drawable.icon_addpic_unfocused);
        } else {
            AbsListView.LayoutParams layoutParams = getItemLayoutParams();
            GalvalioApplication.getImageManager().loadImage(path, new AlbumAdapter.ImageViewCallback(imageView, path), layoutParams.width, layoutParams.height);
        }
    }
    
}
