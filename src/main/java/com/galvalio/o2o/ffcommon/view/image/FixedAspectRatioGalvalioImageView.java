package com.galvalio.o2o.ffcommon.view.image;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;

/**
 * 固定宽高比的图片：宽度按布局测量，高度 = 宽度 / 宽高比
 */
public class FixedAspectRatioGalvalioImageView extends GalvalioImageView {

    // 宽:高, 1:1 by default
    private float aspectRatio = 1f;

    public FixedAspectRatioGalvalioImageView(Context context) {
        super(context);
    }

    public FixedAspectRatioGalvalioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedAspectRatioGalvalioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Width divided by height; a value not above 0 is ignored.
     */
    public void setAspectRatio(float aspectRatio) {
        if (aspectRatio > 0 && aspectRatio != this.aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, Math.round(width / aspectRatio));
    }
}
