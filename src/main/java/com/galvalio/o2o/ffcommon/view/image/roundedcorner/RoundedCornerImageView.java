package com.galvalio.o2o.ffcommon.view.image.roundedcorner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.facebook.drawee.generic.RoundingParams;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;

/**
 * Image view that loads like GalvalioImageView and shows the image with rounded corners and an
 * optional border.
 */
public class RoundedCornerImageView extends GalvalioImageView {

    private static final float CORNER_RADIUS_DP = 4f;

    private int borderColor;
    private float borderWidth;

    public RoundedCornerImageView(Context context) {
        super(context);
        applyRounding();
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyRounding();
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyRounding();
    }

    /**
     * widthResId is a dimension resource.
     */
    public void setBorderWidth(int widthResId) {
        borderWidth = getResources().getDimension(widthResId);
        applyRounding();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        applyRounding();
    }

    private void applyRounding() {
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS_DP,
                getResources().getDisplayMetrics());
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(radius);
        if (borderWidth > 0) {
            roundingParams.setBorder(borderColor, borderWidth);
        }
        getHierarchy().setRoundingParams(roundingParams);
    }
}
