/*
 * Handles /CoinBeaconShake by launching the shake screen from the activity that hosts the WebView
 * with the argument 2, where the normal shake route passes 1.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.business.sales.activity.ShakeActivity;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;

/**
 * 信标摇一摇
 *
 */
public class CoinBeaconShakeAction extends UrlAction{

	@Override
	protected boolean handle(WebView view, String url, Uri uri) {

		ShakeActivity.launch(ActivityUtils.findActivity(view), 2);
		return true;
	}

	@Override
	public String getPath() {
		return "/CoinBeaconShake";
	}

}
