/*
 * Binds an uploaded-image entry by loading its picUrl into the item view's image view. Nothing
 * else is set.
 */
package com.galvalio.o2o.business.mycontribution.controller;

import com.galvalio.o2o.business.mycontribution.model.ContributionUploadImgDetail;
import com.galvalio.o2o.business.mycontribution.view.ContributionUploadImgContainerItemView;
import com.mirero.mvc.BaseBinder;

/**
 * 晒一晒发布内容的图片展示Controller
 */
public class UploadImgController extends BaseBinder<ContributionUploadImgContainerItemView, ContributionUploadImgDetail> {

    @Override
    public void bindItem(final ContributionUploadImgContainerItemView view, final ContributionUploadImgDetail model) {
        // Loads on every bind, so a reused view shows the current model's picture.
        view.getImageView().loadImage(model.picUrl);
    }
}
