package com.galvalio.o2o.ffcommon.view.image;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.RoundingParams;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;

/**
 * Image view that loads like GalvalioImageView and shows the image cropped to a circle.
 */
public class CircleAsyncImageView extends GalvalioImageView {

    public CircleAsyncImageView(Context context) {
        super(context);
        init();
    }

    public CircleAsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleAsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        RoundingParams roundingParams = getHierarchy().getRoundingParams();
        if (roundingParams == null) {
            roundingParams = new RoundingParams();
        }
        roundingParams.setRoundAsCircle(true);
        getHierarchy().setRoundingParams(roundingParams);
    }
}
