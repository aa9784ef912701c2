/*
 * An image view that serves as an MVC view provider for one trial review item. It returns itself
 * as its view and loads its picture through the inherited md5-based image loading.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.mirero.mvc.ViewProvider;

public class TrialReviewItemView extends GalvalioImageView implements ViewProvider{

    public TrialReviewItemView(Context context) {
        super(context);
    }

    public TrialReviewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the picture stored on the image server under this md5.
     */
    public void setImageByMd5(String md5) {
        loadImageByMd5(md5);
    }

    @Override
    public View getView() {
        return this;
    }

}
