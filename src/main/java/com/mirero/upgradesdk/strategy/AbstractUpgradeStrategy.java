/*
 * Default upgrade rules: manual checks always run, automatic ones run once an interval has passed
 * since the last check, reminders wait a period after the last optional cancel, and a model counts
 * as valid or forced from its status, flag, URL and cmd. Times come from UpgradeManager's
 * settings; without settings there is no automatic check and no reminder.
 */
package com.mirero.upgradesdk.strategy;

import android.text.TextUtils;

import com.mirero.upgradesdk.UpgradeManager;
import com.mirero.upgradesdk.UpgradeSettings;
import com.mirero.upgradesdk.model.UpgradeModel;

/**
 * AbstractUpgradeStrategy
 */
public abstract class AbstractUpgradeStrategy implements UpgradeStrategy {
	
	/**
	 * 检测时间间隔
	 * 
	 * @return
	 */
	public long getCheckIntervalMillis() {
		// 7,200,000 ms, two hours.
		return 2 * 60 * 60 * 1000;
	}
	
	/**
	 * 提示时间间隔
	 * 
	 * @return
	 */
	public long getRemindIntervalMillis() {
		// 259,200,000 ms, three days, still within int range.
		return 3 * 24 * 60 * 60 * 1000;
	}
	
	/**
	 * 检测时间间隔
	 */
	@Override
	public boolean shouldCheck(boolean autoCheck) {
		boolean shouldCheck = false;
		if (!autoCheck) {
			shouldCheck = true;
		} else {
			UpgradeSettings settings = UpgradeManager.getInstance().getSettings();
			if (null == settings) {
				shouldCheck = false;
			} else {
				long checkTime = settings.getCheckTime();
				// Strictly greater than the interval, so a check exactly two hours after the last
				// one is skipped.
				if (System.currentTimeMillis() - checkTime > getCheckIntervalMillis()) {
					shouldCheck = true;
				}
			}
		}
		return shouldCheck;
	}
	
	/**
	 * 检测是否有可用更新
	 */
	@Override
	public boolean isUpgradeAvailable(UpgradeModel model) {
		return isValidUpgrade(model);
	}
	
	/**
	 * 2次提醒的时间间隔
	 */
	@Override
	public boolean shouldRemind() {
		boolean shouldRemind = false;
		UpgradeSettings settings = UpgradeManager.getInstance().getSettings();
		if (null == settings) {
			shouldRemind = false;
		} else {
			long optCancelTime = settings.getOptCancelTime();
			// A frequency of 0 uses the default interval; otherwise it is a count of days.
			if (settings.getFrequency() == 0) {
				if (System.currentTimeMillis() - optCancelTime >= getRemindIntervalMillis()) {
					shouldRemind = true;
				}
			} else {
				// The cast makes the product long; in int, 25 days or more would overflow past
				// 2,147,483,647.
				if (System.currentTimeMillis() - optCancelTime >= (long) settings.getFrequency() * 24 * 3600 * 1000) {
					shouldRemind = true;
				}
			}
		}
		return shouldRemind;
	}
	
	/**
	 * 是否强制更新
	 */
	@Override
	public boolean isForceUpgrade(UpgradeModel model) {
		return isForcedUpgrade(model);
	}
	
	// 是否可用更新先检测
	public static boolean isValidUpgrade(UpgradeModel model) {
		boolean isValidUpgrade = true;
		// Valid only with status 200, non-null data, flag 1 and a non-empty URL.
		if (model == null || model.getStatus() != 200 || model.getData() == null) {
			isValidUpgrade = false;
		} else {
			UpgradeModel.UpgradeData data = model.getData();
			if (1 != data.getFlag() || TextUtils.isEmpty(data.getUrl())) {
				isValidUpgrade = false;
			}
		}
		return isValidUpgrade;
	}

	// 是否强制更新
	public static boolean isForcedUpgrade(UpgradeModel model) {
		// Forced only for a valid model whose cmd is force in any letter case; a null cmd gives
		// false.
		return isValidUpgrade(model) && "force".equalsIgnoreCase(model.getData().getCmd());
	}

}
