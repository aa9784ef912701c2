/*
 * A NoServiceExcepion subtype whose alert shows the exception message as a long Toast; given a
 * null Context, alert does nothing.
 */
package com.galvalio.o2ocommon.ffservice.danmaku;

import android.content.Context;
import android.widget.Toast;

import com.galvalio.o2ocommon.base.ffservice.exception.NoServiceExcepion;

public class DanmakuServiceExcepion extends NoServiceExcepion {

	public DanmakuServiceExcepion(String msg) {
		super(msg);
	}

	public void alert(Context context) {
		if (context != null) {
			Toast.makeText(context, getMessage(), Toast.LENGTH_LONG).show();
		}
	}

}
