/*
 * Draws a row of small dot images that marks which item of a paged view is current. The
 * constructor loads the dot size, margin and the two drawables. rebuildPointers then removes every
 * child and creates pointerCount new ImageViews, using currentPointer for the dot at currentIndex
 * and defaultPointer for the rest. Each setter for an image or for the current index ends by
 * calling rebuildPointers, so the row always reflects the latest state. Children declared in XML
 * are dropped in onFinishInflate, leaving only the dots built in code.
 */
package com.galvalio.o2o.business.search.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;

import java.util.ArrayList;

/**
 * 该类作为展示某个View或者ViewFlipper当前所在指示器的view
 */
public class ScreenNumView extends LinearLayout {
    
    /**
     * Kept so drawables can be loaded and ImageViews created after construction.
     */
    private Context context;

    /** 小点点图片 */
    private Drawable defaultPointer, currentPointer;

    /** 小点点宽和高 */
    private int pointerWidth, pointerHeight;
    /** 指示器的数量 */
    private int pointerCount;
    /** 指示器的间距 */
    private int pointerMargin;

    /**
     * Holds the ImageViews made by the latest rebuild, in display order; it is cleared together
     * with the child views so both stay in step.
     */
    private ArrayList<ImageView> pointerViews;

    /**
     * Index of the dot drawn with currentPointer; a value outside 0..pointerCount-1 matches no
     * dot, so every dot then shows the default image.
     */
    private int currentIndex = 0;

    public ScreenNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        pointerViews = new ArrayList<ImageView>();
        initSizes();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Removes any children declared in XML, so the layout holds only the dots built in code.
        removeAllViews();
    }

    /** 该控件的属性值初始化 */
    private void initSizes() {
        Resources resources = context.getResources();
        // 指示器大小
        pointerWidth = Utils.dip2px(context, 4.0f);
        pointerHeight = Utils.dip2px(context, 4.0f);
        pointerMargin = Utils.dip2px(context, 3.5f);
        // 指示器图片
        defaultPointer = resources.getDrawable(R.drawable.home_pic_dot);
        currentPointer = resources.getDrawable(R.drawable.home_pic_dot_selected);
    }

    /**
     * 设置默认指示器的图片
     * 
     * @param imageId
     */
    public void setDefaultPointerImage(int imageId) {
        // Without a context the old drawable is kept, but the dots are still rebuilt.
        if (context != null) {
            defaultPointer = context.getResources().getDrawable(imageId);
        }
        rebuildPointers();
    }

    /**
     * 设置选中的指示器的图片
     * 
     * @param imageId
     */
    public void setCurrentPointerImage(int imageId) {
        if (context != null) {
            currentPointer = context.getResources().getDrawable(imageId);
        }
        rebuildPointers();
    }

    /** 重新构建指示器（在指示图片有变化和指示器个数有变化时调用） */
    public void rebuildPointers() {
        removeAllViews();
        pointerViews.clear();
        // Each rebuild creates new views instead of swapping images, so a change of the current
        // index allocates pointerCount ImageViews.
        for (int i = 0; i < pointerCount; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            // With pointerCount 3 and currentIndex 1, dots 0 and 2 get defaultPointer and dot 1
            // gets currentPointer.
            if (i == currentIndex) {
                imageView.setImageDrawable(currentPointer);
            } else {
                imageView.setImageDrawable(defaultPointer);
            }
            pointerViews.add(imageView);
            // Each dot has the fixed size from initSizes; with CENTER scaling a larger drawable is
            // cropped to this box rather than shrunk.
            LinearLayout.LayoutParams layoutParams = new LayoutParams(pointerWidth, pointerHeight);
            layoutParams.leftMargin = pointerMargin;
            layoutParams.rightMargin = pointerMargin;
            addView(imageView, layoutParams);
        }
        requestLayout();
    }

    /**
     * 设置当前选中的指示器序号
     * 
     * @param newCurrentNum
     */
    public void setCurrentNum(int newCurrentNum) {
        // No range check is made here; see currentIndex for what happens out of range.
        currentIndex = newCurrentNum;
        rebuildPointers();
    }
    
    @Override
    public void setChildrenDrawingCacheEnabled(boolean enabled) {
        // Enables the drawing cache on this view and on each child and builds each cache at once
        // with auto scaling, instead of only setting the flag.
        int childCount = getChildCount();
        setDrawingCacheEnabled(enabled);
        buildDrawingCache(true);
        
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            childView.setDrawingCacheEnabled(enabled);
            childView.buildDrawingCache(true);
        }
        
    }
    
    @Override
    public void setChildrenDrawnWithCacheEnabled(boolean enabled) {
        super.setChildrenDrawnWithCacheEnabled(enabled);
    }
}
