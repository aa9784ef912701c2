/*
 * Locates the share module under "share". Unlike the other service classes here, getInstance lets
 * NoServiceExcepion reach the caller instead of returning null.
 */
package com.galvalio.o2ocommon.ffservice.ar;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

/**
 * 分享
 *
 */
public abstract class ShareService extends ServiceLocator implements ShareProvider {

    /**
     * 获取分享模块的单例
     *
     * @return 分享模块实例
     */
	public static ShareService getInstance() throws NoServiceExcepion {
        return (ShareService) ServiceLocator.getService("share");
    }

    /**
     * getProvider and getService both return getShareOperations.
     */
    public ShareOperations getProvider() {
        return getShareOperations();
    }

    public ShareOperations getService() {
        return getShareOperations();
    }
}
