/*
 * A GridView measured to the full height of its rows, in the same way as MyGridView. Its only
 * constructor takes an AttributeSet, so it is meant to be created from a layout.
 */
package com.galvalio.o2o.business.trainticket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class UnScrollableGridView extends GridView {

	public UnScrollableGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// The largest size the MeasureSpec size bits can hold, with AT_MOST, so all rows are
		// measured.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
