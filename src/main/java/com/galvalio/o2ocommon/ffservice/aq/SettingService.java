/*
 * Locates the settings module under the key "setting" through ServiceLocator and exposes its
 * SettingOperations.
 */
package com.galvalio.o2ocommon.ffservice.aq;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

public abstract class SettingService extends ServiceLocator implements SettingProvider {

    /**
     * 获取设置模块的单例
     *
     * @return 设置模块实例
     */
	public static SettingService getInstance() {

		SettingService service = null;
        try {
			service = (SettingService) ServiceLocator.getService("setting");
        } catch (NoServiceExcepion e) {
            e.printStackTrace();
        }
        // A missing service yields null after the stack trace is printed.
        return service;
    }

	/**
	 * Delegates to getSettingOperations.
	 */
	public SettingOperations getProvider() {
		return getSettingOperations();
	}
}
