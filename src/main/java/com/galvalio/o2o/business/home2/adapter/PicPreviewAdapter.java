/*
 * Supplies BasePagerAdapter with a PicPreviewItemView for each created view and a new
 * PicPreviewController binder for each position, for ImageInfoModel pages.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BasePagerAdapter;
import com.galvalio.o2o.business.home2.model.ImageInfoModel;
import com.galvalio.o2o.business.home2.view.PicPreviewItemView;
import com.galvalio.o2o.business.home2.videonote.PicPreviewController;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class PicPreviewAdapter extends BasePagerAdapter<ImageInfoModel> {
    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return PicPreviewItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int position) {
        return new PicPreviewController();
    }
}
