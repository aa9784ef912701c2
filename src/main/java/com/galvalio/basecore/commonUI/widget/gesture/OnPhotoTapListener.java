package com.galvalio.basecore.commonUI.widget.gesture;

import android.view.View;

/**
 * 单击事件回调接口
 */
public interface OnPhotoTapListener {
	/**
	 * 单击事件回调接口
	 */
	void onPhotoTap(View view, float x, float y);
}
