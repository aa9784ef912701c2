package com.galvalio.basecore.commonUI.widget.gesture;

/**
 * Same signature as GestureCallback.onScale, without the drag, fling or scale-end events.
 */
public interface OnScaleListener {

	/**
	 * 缩放监听接口
	 * 
	 * @param scaleFactor 当前缩放因子
	 * @param focusX 中心点X
	 * @param focusY 中心点Y
	 */
	void onScale(float scaleFactor, float focusX, float focusY);
}
