/*
 * Handles /CoinNormalShake by launching the shake screen from the activity hosting the WebView
 * with the argument 1, where the beacon shake route passes 2.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.business.sales.activity.ShakeActivity;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;

/**
 * CoinNormalShake
 *
 */
public class CoinNormalShakeAction extends UrlAction{

	@Override
	protected boolean handle(WebView view, String url, Uri uri) {

		ShakeActivity.launch(ActivityUtils.findActivity(view), 1);
		return true;
	}

	@Override
	public String getPath() {
		return "/CoinNormalShake";
	}

}
