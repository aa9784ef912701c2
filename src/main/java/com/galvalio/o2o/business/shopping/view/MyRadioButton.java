/*
 * Check box used as the value button in MyAttrView's grid, with each override only delegating to
 * CheckBox. Because it toggles like a check box, tapping a checked value unchecks it, which is
 * what lets MyAttrView clear a selection.
 */
package com.galvalio.o2o.business.shopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.CheckBox;

public class MyRadioButton extends CheckBox {

	public MyRadioButton(Context context) {
		super(context);
	}

	public MyRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    return super.onTouchEvent(event);
	}
	
	@Override
	public void setChecked(boolean checked) {
	    super.setChecked(checked);
	}
	
	@Override
	public boolean performClick() {
	    return super.performClick();
	}
	
	@Override
	public void toggle() {
	    super.toggle();
	}
}
