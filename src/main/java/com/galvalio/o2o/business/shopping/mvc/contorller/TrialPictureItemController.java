/*
 * Shows a trial review picture, preferring a local path loaded through the application's image
 * manager at half the screen's size, and falling back to loading by MD5 when the path is empty. A
 * null model, or one with neither value, leaves the view unchanged.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.galvalio.o2o.app.GalvalioApplication;
import com.galvalio.o2o.business.shopping.model.TrialPictureItemModel;
import com.galvalio.o2o.business.shopping.mvc.view.TrialReviewItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;

public class TrialPictureItemController extends BaseBinder<TrialReviewItemView, TrialPictureItemModel> {

    private int halfWidth;
    private int halfHeight;

    /**
     * Half the screen size is taken once, from the display metrics at construction; for example a
     * 1080 by 1920 screen gives 540 by 960.
     */
    public TrialPictureItemController() {
        DisplayMetrics dm = AppContextHolder.getContext().getResources().getDisplayMetrics();
        halfWidth = dm.widthPixels / 2;
        halfHeight = dm.heightPixels / 2;
    }

    @Override
    public void bindView(TrialReviewItemView view, TrialPictureItemModel data) {

        if (data != null) {
            if (!TextUtils.isEmpty(data.getPath())) {
                GalvalioApplication.getImageManager().load(data.getPath(),
                        new com.galvalio.o2o.business.mycomment.adapter.AlbumAdapter.ImageViewCallback(view, data.getPath()), halfWidth, halfHeight);
            } else if (!TextUtils.isEmpty(data.getMd5())) {
                view.setImageByMd5(data.getMd5());
            }
        }
    }
}
