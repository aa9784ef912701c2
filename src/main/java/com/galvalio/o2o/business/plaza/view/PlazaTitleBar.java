/*
 * Title bar with a left and a right title; inflate builds it from plaza_title_bar, and once
 * inflation finishes both TextViews are found and exposed for callers to fill.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class PlazaTitleBar extends RelativeLayout implements ViewProvider {
	public PlazaTitleBar(Context context) {
		super(context);
	}

	public PlazaTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PlazaTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public static PlazaTitleBar inflate(Context context) {
		return (PlazaTitleBar) ViewInflater.inflate(context, R.layout.plaza_title_bar);
	}

	private TextView leftTitle;

	private TextView rightTitle;

	@Override
	protected void onFinishInflate() {
		// Both lookups run after inflation; until then, and for instances not built from the
		// layout, the getters return null.
		super.onFinishInflate();
		leftTitle = (TextView) findViewById(R.id.left_title);
		rightTitle = (TextView) findViewById(R.id.right_title);
	}

	public TextView getLeftTitle() {
		// Callers set text and style on the returned view directly; nothing here changes it.
		return leftTitle;
	}

	public TextView getRightTitle() {
		return rightTitle;
	}

	@Override
	public View getView() {
		return this;
	}
}
