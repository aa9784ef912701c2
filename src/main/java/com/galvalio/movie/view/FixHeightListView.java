/*
 * A ListView whose height is measured to fit all of its rows, whatever height spec its parent
 * gives.
 */
package com.galvalio.movie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class FixHeightListView extends ListView {


	public FixHeightListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MAX_VALUE >> 2 is the largest size a MeasureSpec's size bits can hold. With AT_MOST,
		// ListView measures and sums every row.
		int availableHeight = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, availableHeight);
	}
}
