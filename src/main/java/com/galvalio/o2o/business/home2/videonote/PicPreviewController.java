/*
 * Loads a preview image at its own size, shrinking it proportionally when it is wider than the
 * screen.
 */
package com.galvalio.o2o.business.home2.videonote;

import com.galvalio.o2o.business.home2.model.ImageInfoModel;
import com.galvalio.o2o.business.home2.util.ImageLoaderUtils;
import com.galvalio.o2o.business.home2.view.PicPreviewItemView;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.BaseBinder;

public class PicPreviewController extends BaseBinder<PicPreviewItemView, ImageInfoModel> {
    @Override
    public void bind(PicPreviewItemView itemView, ImageInfoModel model) {
        // 宽度不超过屏幕宽度
        int viewWidth = ScreenUtils.getScreenWidth(itemView.getContext());
        int imageWidth = model.width;
        int imageHeight = model.height;

        // 根据图片的宽度和高度计算出宽度和高度
        if (model.width > viewWidth) {
            imageWidth = viewWidth;
            imageHeight = Math.round((float) (model.height * viewWidth) / model.width);
        }
        ImageLoaderUtils.loadImage(
                model.path,
                imageWidth,
                imageHeight,
                itemView.getImageView()
        );
    }
}
