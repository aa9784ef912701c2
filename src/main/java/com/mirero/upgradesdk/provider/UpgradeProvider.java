package com.mirero.upgradesdk.provider;

import com.mirero.upgradesdk.UpgradeInterceptor;
import com.mirero.upgradesdk.dialog.UpgradeDialog;
import com.mirero.upgradesdk.strategy.UpgradeStrategy;

/**
 * UpgradeProvider
 */
public interface UpgradeProvider {	
	
	/**
	 * 获取检测升级的地址
	 * 
	 * @return
	 */
	String getUrl();
	
	/**
	 * 获取升级策略,可以通过实现UpgradeStrategy接口来自定义业务逻辑
	 * 
	 * @return
	 */
	UpgradeStrategy getStrategy();
	
	/**
	 * 设置升级对话框,可以通过实现UpgradeDialog来定制对话框界面
	 * 
	 * @return
	 */
	UpgradeDialog getDialog();
	
	/**
	 * 获取统计拦截器,可以通过实现UpgradeInterceptor接口来继承自己的统计功能
	 * 
	 * @return
	 */
	UpgradeInterceptor getStatReporter();
	
}
