package com.galvalio.basecore.commonUI.widget.gesture;

import android.view.View;

/**
 * 单击接口
 */
public interface OnViewTapListener {
	/**
	 * A callback to receive a notification when the View is tapped.
	 * 
	 * @param view
	 *            - View the user has tapped
	 * @param x
	 *            - where the user tapped from the left of the View
	 * @param y
	 *            - where the user tapped from the top of the View
	 */
	void onViewTap(View view, float x, float y);
}
