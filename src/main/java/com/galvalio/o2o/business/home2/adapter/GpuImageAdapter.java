/*
 * Supplies BasePagerAdapter with a new GpuImageItemView for each created view and a fresh
 * GpuImagePageItem binder for each position, for ImageWithTagsModel pages.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.o2o.business.home2.model.ImageWithTagsModel;
import com.galvalio.o2o.business.home2.view.GpuImageItemView;
import com.galvalio.o2o.business.home2.videonote.GpuImagePageItem;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class GpuImageAdapter extends BasePagerAdapter<ImageWithTagsModel> {
    /**
     * Holds whichever view createView made most recently, replaced on every call.
     */
    private GpuImageItemView currentItemView;
    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        currentItemView = GpuImageItemView.create(parent);
        return currentItemView;
    }

    @Override
    protected BaseBinder createBinder(int position) {
        return new GpuImagePageItem();
    }
}
