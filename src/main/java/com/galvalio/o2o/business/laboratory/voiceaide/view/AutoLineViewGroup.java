/*
 * Lays children out left to right and wraps to a new line when the next child would pass the width
 * left inside the padding. onMeasure sums line widths and heights to size the group for
 * wrap_content, and onLayout repeats the same wrapping to place each child. Both skip GONE
 * children and stop at the line limit set by setMaxLine, so children past it are neither counted
 * nor placed.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * function:多标签自动换行
 */

public class AutoLineViewGroup extends RelativeLayout {

	public AutoLineViewGroup(Context context, AttributeSet attrs,
							 int defStyle) {
		super(context, attrs, defStyle);
	}

	public AutoLineViewGroup(Context context) {
		this(context, null);
	}

	public AutoLineViewGroup(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		/**
		 * 获得此ViewGroup上级容器为其推荐的宽和高，以及计算模式
		 */
		int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
		int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
		int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
		int modeHeight = MeasureSpec.getMode(heightMeasureSpec);



		int lineWidth = 0;
		int lineHeight = 0;
		int lineNumber = 1;

		// ViewGroup的测量宽和高
		int measureWidth = 0;
		int measureHeight = 0;
		int count = getChildCount();
		for (int i = 0;  i < count; i++) {
			View child = getChildAt(i);
			if(View.GONE == child.getVisibility()) {
				continue;
			}
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			// Wrap test compares the line so far plus this child against the width inside the
			// padding; on a wrap, the finished line's width and height are added before this child
			// opens the next line.
			if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
				measureWidth = Math.max(measureWidth, lineWidth);
				measureHeight += lineHeight;
				// A positive maxLine ends measuring once that many lines are filled, and the
				// remaining children are left out of the size.
				if(maxLine > 0 && lineNumber >= maxLine) {
					break;
				}
				lineNumber++;
				lineWidth = childWidth;
				lineHeight = childHeight;
			} else {
				lineWidth += childWidth;
				lineHeight = Math.max(lineHeight, childHeight);
			}
			// After the last visible child no later wrap will add its line, so it is added here.
			if (isLastVisible(i)) {
				measureWidth = Math.max(measureWidth, lineWidth);
				measureHeight += childHeight;
			}
		}
		/**
		 * 如果是wrap_content设置为我们计算的值
		 * 否则：直接设置为父容器计算的值
		 */
		setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY) ? sizeWidth
				: measureWidth + getPaddingLeft() + getPaddingRight(),
				(modeHeight == MeasureSpec.EXACTLY) ? sizeHeight
						: measureHeight + getPaddingTop() + getPaddingBottom());
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		int childCount = getChildCount();
		// Right edge available to children; lineWidth starts at the left padding, so this wrap
		// test matches the one in onMeasure. With no padding and a width of 300, children of width
		// 120, 120, 120 sit at x 0 and 120, and the third (240 + 120 > 300) wraps to x 0 on the
		// next line.
		int childWidth = getWidth() - getPaddingRight();
		int childLeft = getPaddingLeft();
		int childTop = getPaddingTop();
		int lineWidth = childLeft;
		int lineNumber = 1;
		int lineHeight = 0;
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			if(View.GONE == child.getVisibility()) {
				continue;
			}
			int width = child.getMeasuredWidth();
			int height = child.getMeasuredHeight();

			if(lineWidth + width > childWidth) {
				if(maxLine > 0 && lineNumber >= maxLine) {
					break;
				}
				childTop += lineHeight;
				lineWidth = childLeft;
				lineNumber++;
			}
			child.layout(lineWidth, childTop, lineWidth + width, childTop + height);
			lineWidth += width;
			lineHeight = height;
		}
	}

	/**
	 * Zero or less means no limit; -1 by default.
	 */
	private int maxLine = -1;

	private boolean isLastVisible(int index) {
		for (int j = index + 1; j < getChildCount(); j++) {
			if (View.GONE != getChildAt(j).getVisibility()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Only stores the value; it takes effect on the next measure and layout pass.
	 */
	public void setMaxLine(int maxLine) {
		this.maxLine = maxLine;
	}
}
