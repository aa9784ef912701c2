/*
 * A GridView that measures its height against a very large AT_MOST bound, so it sizes itself to
 * fit all its rows rather than the height its parent offers; the width spec passes through
 * unchanged.
 */
package com.galvalio.o2o.business.arseekmonsters.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class ARSMGridView extends GridView {
	
	public ARSMGridView(Context context) {
		super(context);
	}

	public ARSMGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ARSMGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) { 
		int expandSpec = View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST); 
		super.onMeasure(widthMeasureSpec, expandSpec); 
	}
}
