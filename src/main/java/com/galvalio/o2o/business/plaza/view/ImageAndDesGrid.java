/*
 * A LinearLayout for an image-left, description-right grid; it adds no behaviour beyond exposing
 * itself through ViewProvider.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 左右结构，左侧带有图片 右侧带有文字描述
 *
 */
public class ImageAndDesGrid extends LinearLayout implements ViewProvider {

    public ImageAndDesGrid(Context context) {
        super(context);
    }

    public ImageAndDesGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast requires the root of grid_image_and_des_view to be an ImageAndDesGrid; any other
     * root type throws ClassCastException.
     */
    public static ImageAndDesGrid inflate(Context context) {
        return (ImageAndDesGrid)ViewInflater.inflate(context, R.layout.grid_image_and_des_view);
    }
    
    @Override
    public View getView() {
        return this;
    }

}
