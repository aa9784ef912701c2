/*
 * A radio button that reports two extra events. toggle calls the double-check listener when the
 * button was already checked before the toggle. setChecked reports every call, including ones that
 * do not change the state. Each listener is optional, and a new one replaces the old.
 */
package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class FlashPayRadioButton extends RadioButton {

	private OnDoubleCheckListener doubleCheckListener;
	private OnCheckedListener checkedListener;

	public FlashPayRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void toggle() {
		boolean checked = isChecked();
		// The state is read before super.toggle so that the listener fires only for a press on an
		// already checked button, which a RadioButton leaves checked.
		super.toggle();
		if (checked) {
			if (doubleCheckListener != null) {
				doubleCheckListener.onDoubleCheck();
			}
		}
	}

	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		// Fires after the new state is stored, including repeated calls with the same value.
		if (checkedListener != null) {
			checkedListener.onCheckedChanged(checked);
		}
	}

	@Override
	public boolean performClick() {
		return super.performClick();
	}

	/**
	 * 设置再次点击时回调
	 * 
	 * @param listener
	 */
	public void setDoubleCheckListener(OnDoubleCheckListener listener) {
		this.doubleCheckListener = listener;
	}

	/**
	 * 设置选中回调
	 * 
	 * @param listener
	 */
	public void setCheckedListener(OnCheckedListener listener) {
		this.checkedListener = listener;
	}

	public interface OnDoubleCheckListener {
		void onDoubleCheck();
	}

	public interface OnCheckedListener {
		void onCheckedChanged(boolean checked);
	}
}
