/*
 * A PinchImageView exposed as a ViewProvider. It can be created from gallery_item_imageview
 * through inflate and adds no behaviour of its own beyond returning itself.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.view.PinchImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 缩放图片View
 */
public class GalleryItemImageView extends PinchImageView implements ViewProvider {

    public GalleryItemImageView(Context context) {
        super(context);
    }

    public GalleryItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * The cast throws ClassCastException unless the root of gallery_item_imageview is this class.
     */
    public static GalleryItemImageView inflate(ViewGroup parent){
       return (GalleryItemImageView) ViewInflater.inflate(parent, R.layout.gallery_item_imageview);
    }

    @Override
    public View getView() {
        return this;
    }

}
