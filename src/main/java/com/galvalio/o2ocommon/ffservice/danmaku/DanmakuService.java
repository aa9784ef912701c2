/*
 * Unlike the sibling services, a failed "danmaku" lookup is not swallowed. getInstance rethrows it
 * as DanmakuServiceExcepion with the original message, so the caller sees the failure instead of a
 * null result.
 */
package com.galvalio.o2ocommon.ffservice.danmaku;

import com.galvalio.o2ocommon.base.ffservice.ServiceLocator;
import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

public abstract class DanmakuService extends ServiceLocator implements DanmakuProvider {

	public static DanmakuService getInstance() throws DanmakuServiceExcepion {
		DanmakuService service = null;
		try {
			service = (DanmakuService) getService("danmaku");
		} catch (NoServiceExcepion e) {
			throw new DanmakuServiceExcepion(e.getMessage());
		}
		return service;
	}

}
