/*
 * Pager adapter for image previews that gives every page a GalleryItemImageView and a new
 * GalleryItemImageController to bind its ImageModel.
 */
package com.galvalio.o2o.business.shopping.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.o2o.business.shopping.entity.ImageModel;
import com.galvalio.o2o.business.shopping.mvc.contorller.GalleryItemImageController;
import com.galvalio.o2o.business.shopping.mvc.view.GalleryItemImageView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 描 述: 图片预览的pager的adapter
 */
public class GalleryPagerAdapter extends BasePagerAdapter<ImageModel> {

    /**
     * The index is ignored, so every page uses the same view type.
     */
    @Override
    protected ViewProvider createView(ViewGroup parentView, int index) {
        return GalleryItemImageView.inflate(parentView);
    }

    @Override
    protected BaseBinder createBinder(int index) {
        return new GalleryItemImageController();
    }

}
