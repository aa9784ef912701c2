package com.galvalio.o2o.business.mycomment.adapter;

import android.content.Context;

import com.galvalio.o2o.business.mycomment.util.ImageItem;

import java.util.List;

/**
 * The picture grid of a comment (see ImageGridAdapter), filled through setImages.
 */
public class CommentImageAdapter extends ImageGridAdapter {

    public CommentImageAdapter(Context context, boolean showAddButton) {
        super(context, showAddButton);
    }

    public void setImages(List<ImageItem> images) {
        setItems(images);
    }
}
