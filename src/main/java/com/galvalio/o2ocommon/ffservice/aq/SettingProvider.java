package com.galvalio.o2ocommon.ffservice.aq;

/**
 *设置模块服务提供者
 */
public interface SettingProvider {

	/**
	 * 获取设置模块提供的外部操作接口
	 *
	 * @return 设置外部操作接口提供者实例
	 */
	SettingOperations getSettingOperations();
}
