/*
 * A GridView that, outside the layout editor, measures its height to fit all of its rows.
 */
package com.galvalio.movie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GridViewInScrollView extends GridView {
	public GridViewInScrollView(Context context) {
		super(context);
	}

	public GridViewInScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridViewInScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// In the layout editor the parent's spec is used unchanged.
		if (isInEditMode()) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			// MAX_VALUE >> 2 is the largest size a MeasureSpec can carry. With AT_MOST, GridView
			// adds up every row's height, so no rows need scrolling.
			int maxHeight = MeasureSpec.makeMeasureSpec((Integer.MAX_VALUE >> 2), MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, maxHeight);
		}
	}
}
