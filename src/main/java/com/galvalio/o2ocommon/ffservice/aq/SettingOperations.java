package com.galvalio.o2ocommon.ffservice.aq;

import android.content.Context;

/**
 * 设置模块外部操作接口
 *
 */
public interface SettingOperations {

	/**
	 * 启动设置fragment
	 *
	 * @param activity 当前activity
	 */
	void openSettings(Context activity);

	/**
	 * 打开隐私类设置页面
	 *
	 * @param activity
	 */
	void openPrivacySettings(Context activity);

	/**
	 * 打开提醒类设置页面
	 *
	 * @param activity
	 */
	void openNotificationSettings(Context activity);

	// The implementation serves the feedback type selection screen as openPrivacySettings.
	default void openFeelback(Context context) {
		openPrivacySettings(context);
	}

	default void openFeedback(Context context) {
		openPrivacySettings(context);
	}

	default void openMessageSettings(Context context) {
		openNotificationSettings(context);
	}
}
