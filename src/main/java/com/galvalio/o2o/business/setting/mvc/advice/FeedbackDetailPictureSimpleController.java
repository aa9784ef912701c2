/*
 * Shows one uploaded picture in a feedback detail item by MD5 only. Unlike
 * FeedbackDetailPictureReviewController, bind has no path fallback, so a model without an MD5 is
 * passed to loadImageByMd5 as it is.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.util.DisplayMetrics;

import com.galvalio.o2o.business.setting.model.UploadPictureItemModel;
import com.galvalio.o2o.business.setting.mvc.view.FeedbackDetailPictureReviewItem;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;

public class FeedbackDetailPictureSimpleController extends BaseBinder<FeedbackDetailPictureReviewItem, UploadPictureItemModel> {
    
    private int thumbnailWidth;
    
    private int thumbnailHeight;

    public FeedbackDetailPictureSimpleController() {
        DisplayMetrics dm = AppContextHolder.getContext().getResources().getDisplayMetrics();
        thumbnailWidth = dm.widthPixels / 2;
        thumbnailHeight = dm.heightPixels / 2;
    }

    @Override
    public void bind(FeedbackDetailPictureReviewItem view, UploadPictureItemModel model) {
        // A null model leaves the item untouched.
        if(null != model){
            view.loadImageByMd5(model.getMd5());
        }
    }
}
