/*
 * Hands out the DanmakuApi facade; DanmakuService implements this.
 */
package com.galvalio.o2ocommon.ffservice.danmaku;

public interface DanmakuProvider {
	DanmakuApi getApi();
}
