package com.galvalio.basecore.commonUI.widget.gesture;

/**
 * 手势回调接口
 */
public interface GestureCallback {
	/**
	 * 拖拽事件
	 */
	void onDrag(float dx, float dy);

	/**
	 * 滚动事件
	 */
	void onFling(float startX, float startY, float velocityX, float velocityY);

	/**
	 * 缩放事件
	 */
	void onScale(float scaleFactor, float focusX, float focusY);

	/**
	 * 缩放结束事件
	 */
	void onScaleEnd();
}
