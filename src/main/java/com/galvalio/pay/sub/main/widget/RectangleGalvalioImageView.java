/*
 * An image view that keeps a fixed aspect ratio. After the normal measure it keeps the measured
 * width or height, as fixedAlong selects, and computes the other side from scale, the
 * width-to-height ratio. Both values come from XML attributes or from the setters. The setters
 * don't request a layout, so changes show at the next measure pass.
 */
package com.galvalio.pay.sub.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.pay.R;

public class RectangleGalvalioImageView extends GalvalioImageView {
    public RectangleGalvalioImageView(Context context) {
        super(context);
        initAttributes(context,null);
    }

    public RectangleGalvalioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context,attrs);
    }

    public RectangleGalvalioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs);
    }

    private FixedAlong fixedAlong = FixedAlong.width;

    private float scale;

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.RectangleImageAttr, 0, 0);
            // Attribute value 0 fixes the width and any other value fixes the height; a missing
            // scale defaults to 1, which gives a square.
            fixedAlong = typedArray.getInt(R.styleable.RectangleImageAttr_rectangleFixedAlong, 0) == 0 ? FixedAlong.width : FixedAlong.height;
            scale = typedArray.getFloat(R.styleable.RectangleImageAttr_rectangleWidthScale, 1);
            typedArray.recycle();
        }else{
            scale = 1;
        }
    }

    public void setScale(float scale){
        this.scale = scale;
    }

    public void setAlong(FixedAlong along){
        if(along != fixedAlong){
            fixedAlong = along;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size;
        if(fixedAlong == FixedAlong.width){
            size = getMeasuredWidth();
        }else{
            size = getMeasuredHeight();
        }
        // Sizes below 1 are raised to 1, so the derived side starts from at least one pixel.
        if(size <= 1){
            size = 1;
        }
        if(fixedAlong == FixedAlong.width){
            // Example: width 300 with scale 1.5 gives height round(300 / 1.5) = 200; with the
            // height fixed at 200, the width is round(200 * 1.5) = 300.
            setMeasuredDimension(size, Math.round(size/scale));
        }else{
            setMeasuredDimension(Math.round(size*scale), size);
        }
    }



    public enum FixedAlong{
        width, height
    }
}
