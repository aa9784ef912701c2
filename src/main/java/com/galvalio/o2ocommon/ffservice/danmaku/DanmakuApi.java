/*
 * Declares one operation, show, which the danmaku implementation performs with a Context.
 */
package com.galvalio.o2ocommon.ffservice.danmaku;

import android.content.Context;

public interface DanmakuApi {
	void show(Context context);
}
