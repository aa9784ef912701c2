/*
 * Sizes an ImageView as a square whose side is the screen width times a scale, replacing whatever
 * the parent's measure specs produced. The scale comes from the AutoFitImageWidget attributes or
 * from setImageScale.
 */
package com.mirero.uicomp.widget.squareimage;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.mirero.uicomp.R;

/**
 * 
 * 1.控件宽度为屏幕宽度 * 比例值，高度与宽度相同
 *
 */
public class AutoFitImage extends ImageView {
    public enum FixedAlong { width, height; }
    private float mImageScale = 1.0f;    //相对屏幕宽度的比例
    
    private int mChildHeight;
    private int mChildWidth;  
    int squareDimen = 1;
    private Context mContext;
    
    public AutoFitImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        mContext = context;

        if (attrs != null) {
        	TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoFitImageWidget);  
        	// Without this attribute, or without attrs at all, the scale stays 1.0, which gives a
        	// square as wide as the screen.
        	mImageScale = a.getFloat(0, 1.0f);
        	a.recycle();
        }
    }

    public void setImageScale(float imageScale) {
    	// The new scale takes effect at the next measure pass.
    	mImageScale = imageScale;
    }
    
    private int getScreenWidth() {
    	DisplayMetrics metrics = new DisplayMetrics();
		// The context must be an Activity for this cast to succeed.
		Activity mActivity = (Activity) mContext ;
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		return metrics.widthPixels;
    }
    
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);

        // A 1080-pixel screen with a scale of 0.5 gives a 540 by 540 view.
        mChildWidth = (int)(getScreenWidth() * mImageScale);
    	mChildHeight = mChildWidth;
    	
        setMeasuredDimension(mChildWidth,mChildHeight);
    }
}
