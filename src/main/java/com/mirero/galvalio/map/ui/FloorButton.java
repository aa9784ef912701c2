/*
 * LinearLayout that fills itself by inflating the floor_btn layout as its only child; both
 * constructors run the same init.
 */
package com.mirero.galvalio.map.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mirero.galvalio.map.R;

public class FloorButton extends LinearLayout{

	public FloorButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}
	
	public FloorButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private void init(){
		LayoutInflater mInflater = LayoutInflater.from(getContext());
		// Inflating with a null root ignores the layout_ attributes on the floor_btn root, so
		// addView gives the child the LinearLayout's default layout params instead.
		View view = mInflater.inflate(R.layout.floor_btn, null, false);
		this.addView(view);
	}



}
