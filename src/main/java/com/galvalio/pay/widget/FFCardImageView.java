/*
 * ImageView whose measured height follows the drawable's aspect ratio at the width the parent
 * offers; with no drawable it measures normally.
 */
package com.galvalio.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 比例宽高的ImageView
 *
 */
public class FFCardImageView extends ImageView {

    public FFCardImageView(Context context) {
        super(context);
    }

    public FFCardImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FFCardImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FFCardImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(getDrawable() != null) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);

            // Multiplying before dividing keeps integer precision: width 1080 with a 600×300
            // drawable gives 1080*300/600 = 540. Only the size of the width spec is read, not its
            // mode.
            int height = width * getDrawable().getIntrinsicHeight() / getDrawable().getIntrinsicWidth();
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
