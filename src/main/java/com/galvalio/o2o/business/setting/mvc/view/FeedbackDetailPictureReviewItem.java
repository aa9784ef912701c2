/*
 * An image view based on GalvalioImageView that returns itself as its view. Both picture pager
 * adapters build one of these for each page.
 */
package com.galvalio.o2o.business.setting.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.mirero.mvc.ViewProvider;

/**
 * Desc: 图片展示项
 */
public class FeedbackDetailPictureReviewItem extends GalvalioImageView implements ViewProvider{
    public FeedbackDetailPictureReviewItem(Context context) {
        super(context);
    }

    public FeedbackDetailPictureReviewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }
}
