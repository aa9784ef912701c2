/*
 * Shows one uploaded picture in a feedback detail item. It loads the picture by MD5 when the model
 * has one, and otherwise from its local path at a thumbnail size fixed when the controller is
 * built.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.galvalio.o2o.app.GalvalioApplication;
import com.galvalio.o2o.business.mycomment.adapter.AlbumAdapter;
import com.galvalio.o2o.business.setting.model.UploadPictureItemModel;
import com.galvalio.o2o.business.setting.mvc.view.FeedbackDetailPictureReviewItem;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;

public class FeedbackDetailPictureReviewController extends BaseBinder<FeedbackDetailPictureReviewItem, UploadPictureItemModel> {
    
    private int thumbnailWidth;
    
    private int thumbnailHeight;

    /**
     * The thumbnail is half the screen in each direction, using integer division; for example, a
     * 1080x1920 display gives 540x960.
     */
    public FeedbackDetailPictureReviewController() {
        DisplayMetrics dm = AppContextHolder.getContext().getResources().getDisplayMetrics();
        thumbnailWidth = dm.widthPixels / 2;
        thumbnailHeight = dm.heightPixels / 2;
    }

    @Override
    public void bind(FeedbackDetailPictureReviewItem view, UploadPictureItemModel model) {
        if(null != model){
            // A null or empty MD5 falls through to loading from the path through the application's
            // image manager.
            if(!TextUtils.isEmpty(model.getMd5())){
                view.loadImageByMd5(model.getMd5());
            }else{
                GalvalioApplication.getImageManager().loadImage(model.getPath(), new AlbumAdapter.ImageViewCallback(view, model.getPath()),
                        thumbnailWidth, thumbnailHeight);
            }
        }
    }
}
