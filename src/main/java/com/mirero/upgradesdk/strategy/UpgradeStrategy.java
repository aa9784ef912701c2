package com.mirero.upgradesdk.strategy;

import com.mirero.upgradesdk.model.UpgradeModel;

/**
 * UpgradeStrategy
 */
public interface UpgradeStrategy {

	/**
	 * 是否应该检测版本升级
	 * 
	 * @param autoCheck
	 * @return
	 */
	boolean shouldCheck(boolean autoCheck);

	/**
	 * 是否需要提示用户升级
	 * 
	 * @return
	 */
	boolean shouldRemind();
	
	/**
	 * 是否有可用升级
	 * 
	 * @param model
	 * @return
	 */
	boolean isUpgradeAvailable(UpgradeModel model);
	
	/**
	 * 是否强制升级
	 * 
	 * @param model
	 * @return
	 */
	boolean isForceUpgrade(UpgradeModel model);

}
