package com.mirero.uicomp.widget.datepicker;

/**
 * Wheel scrolled listener interface. 滚轮滚动监听器接口
 */
public interface OnWheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling started. 当滚动开始时调用的回调方法
	 * @param wheel
	 *            the wheel view 滚轮视图
	 */
	void onScrollingStarted(WheelView wheel);

	/**
	 * Callback method to be invoked when scrolling ended. 当滚动结束时调用的回调方法
	 * @param wheel
	 *            the wheel view 滚轮视图
	 */
	void onScrollingFinished(WheelView wheel);
}
