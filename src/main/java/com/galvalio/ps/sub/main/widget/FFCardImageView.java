/*
 * ImageView that takes its width from the parent and sets its height from the drawable's intrinsic
 * aspect ratio; with no drawable it measures as a normal ImageView.
 */
package com.galvalio.ps.sub.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 按图片宽高比，由测量宽度计算高度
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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(getDrawable() != null){
            // The height spec is ignored whenever a drawable is set.
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Multiplies before dividing to keep integer precision. Example: width 1080 and a
            // 750x300 drawable give 300 * 1080 / 750 = 432. An intrinsic width of zero throws
            // ArithmeticException.
            setMeasuredDimension(width, getDrawable().getIntrinsicHeight() * width/getDrawable().getIntrinsicWidth());
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
