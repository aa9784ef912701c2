/*
 * A LinearLayout that paints itself with a bubble background. Its styled attributes are read once
 * at construction. Each time the view gets a positive size, a new BubbleDrawable is built for the
 * area inside the padding and set as the background. The drawable is replaced rather than resized,
 * because BubbleDrawable draws into the rectangle it was built with.
 */
package com.galvalio.ps.framework.view.bubble;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galvalio.ps.R;

public class BubbleLinearLayout extends LinearLayout {
    private float arrowWidth;
    private float arrowHeight;
    private float angle;
    private float arrowPosition;
    private boolean arrowPositionReverse;
    private BubbleDrawable.ArrowLocation arrowLocation;

    private int bubbleColor;
    private BubbleDrawable bubbleDrawable;

    public BubbleLinearLayout(Context context) {
        super(context);
        // With no attribute set, readAttributes changes nothing and every field keeps its Java
        // default.
        readAttributes(null);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BubbleView);

            // getDimension converts XML dimensions to pixels, and the Builder defaults serve as
            // pixel fallbacks. A missing angle gives 20, which setAngle later doubles to 40, that
            // is 20 px corners.
            arrowWidth = a.getDimension(R.styleable.BubbleView_arrowWidth, BubbleDrawable.Builder.defaultArrowWidth);
            arrowHeight = a.getDimension(R.styleable.BubbleView_arrowHeight, BubbleDrawable.Builder.defaultArrowHeight);
            angle = a.getDimension(R.styleable.BubbleView_angle, BubbleDrawable.Builder.defaultAngle);
            arrowPosition = a.getDimension(R.styleable.BubbleView_arrowPosition, BubbleDrawable.Builder.defaultArrowPosition);
            bubbleColor = a.getColor(R.styleable.BubbleView_bubbleColor, BubbleDrawable.Builder.defaultBubbleColor);
            // 0 matches ArrowLocation.LEFT, so an absent attribute gives a left arrow.
            int value = a.getInt(R.styleable.BubbleView_arrowLocation,0);
            arrowLocation = BubbleDrawable.ArrowLocation.mapIntToValue(value);
            arrowPositionReverse = a.getBoolean(R.styleable.BubbleView_arrowPositionReverse,false);
            // The TypedArray is released once every value has been copied out and must not be read
            // after this.
            a.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero-sized passes, such as a layout before measuring, are skipped.
        if (w > 0 && h > 0) {
            updateBounds(w,h);
        }
    }

    private void updateBubble(int left, int right, int top, int bottom) {
        // Inverted insets skip building: width 20 with left padding 15 and right padding 10 gives
        // right 10 < left 15. Equal edges still build a zero-width bubble.
        if (right < left || bottom < top) {
            return;
        }

        RectF rect = new RectF(left, top, right, bottom);

        bubbleDrawable = new BubbleDrawable.Builder()
                .setRect(rect)
                .setArrowLocation(arrowLocation)
                .setBubbleType(BubbleDrawable.BubbleType.COLOR)
                .setAngle(angle)
                .setArrowHeight(arrowHeight)
                .setArrowWidth(arrowWidth)
                .setArrowPosition(arrowPosition)
                .setArrowPositionReverse(arrowPositionReverse)
                .setBubbleColor(bubbleColor)
                .build();
    }

    private void updateBounds(int w, int h){
        int left = getPaddingLeft();
        int right = w - getPaddingRight();

        int top = getPaddingTop();
        int bottom = h - getPaddingBottom();

        updateBubble(left,right,top,bottom);
        // Runs even when updateBubble returned early, so the previous drawable is set again, or
        // null if none has been built yet.
        setBackgroundDrawable(bubbleDrawable);
    }
}
