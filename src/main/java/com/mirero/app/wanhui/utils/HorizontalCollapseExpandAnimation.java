/*
 * Animates a view's width horizontally, growing it from zero to its measured width or shrinking it
 * to zero, by calling layout on the view each frame. The framework calls initialize first, which
 * stores the view's width as the target, then calls applyTransformation for each frame. On the
 * final frame a layout request hands the bounds back to the parent.
 */
package com.mirero.app.wanhui.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 左右隐藏展开动画
 */
public class HorizontalCollapseExpandAnimation extends Animation{
    private View mView;
    private int mTargetWidth;
    private boolean isExpand;
    private boolean isLeftToRight;

    public HorizontalCollapseExpandAnimation(View v,boolean isExpand,boolean isLeftToRight, long duration){
        mView = v;
        this.isExpand = isExpand;
        this.isLeftToRight = isLeftToRight;
        setDuration(duration);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        int newWidth = 0;
        // Below 1.0 the width is scaled from the stored target: with a target of 200 and time
        // 0.25, expanding gives 50 and collapsing gives 150.
        if(interpolatedTime < 1.0f){
            if(this.isExpand){
                newWidth = (int) (interpolatedTime * mTargetWidth);
                if(this.isLeftToRight){
                    // Expanding left to right keeps the left edge fixed, while collapsing left to
                    // right keeps the right edge fixed, so the view always shrinks back toward
                    // where it grew from.
                    mView.layout(mView.getLeft(), mView.getTop(), mView.getLeft() + newWidth, mView.getBottom());
                }else{
                    mView.layout(mView.getRight() - newWidth, mView.getTop(), mView.getRight(), mView.getBottom());
                }
            }else{
                newWidth = (int)(mTargetWidth * (1.0f - interpolatedTime));
                if(this.isLeftToRight){
                    mView.layout(mView.getRight() - newWidth, mView.getTop(), mView.getRight(), mView.getBottom());
                }else{
                    mView.layout(mView.getLeft(), mView.getTop(), mView.getLeft() + newWidth, mView.getBottom());
                }
            }
        }
        else {
            // The last frame does not set bounds directly, so the parent's normal layout pass
            // decides the final size.
            mView.requestLayout();
        }
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight){
        super.initialize(width, height, parentWidth, parentHeight);
        mTargetWidth = width;
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
