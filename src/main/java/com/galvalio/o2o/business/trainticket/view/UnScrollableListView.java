/*
 * A ListView whose measuring reports the height of all its items instead of a height limited by
 * its parent, so the list does not scroll on its own.
 */
package com.galvalio.o2o.business.trainticket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class UnScrollableListView extends ListView {

	public UnScrollableListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public UnScrollableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UnScrollableListView(Context context) {
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Shifting by 2 keeps the bound inside the MeasureSpec size bits. AT_MOST with it lets
		// ListView add up every item's height.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

		super.onMeasure(widthMeasureSpec, expandSpec);


	}
}
