package com.mirero.uicomp.widget.datepicker;

/**
 * Wheel changed listener interface. 滚轮转变监听器接口
 * @see #onChanged(WheelView, int, int)
 */
public interface OnWheelChangedListener {
	/**
	 * Callback method to be invoked when current item changed 当前项目改变的回调方法
	 * @param wheel
	 *            the wheel view 滚轮视图
	 * @param oldValue
	 *            the old value of current item 当前项目旧值
	 * @param newValue
	 *            the new value of current item 当前项目新值
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
