/*
 * Handles /MyCoin by asking the coin service to open the user's coin screen from the activity that
 * hosts the WebView, and returns true.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.coin.CoinService;

/**
 * MyCoin 	我的快币
 */
public class MyCoinAction extends UrlAction{

	@Override
	protected boolean handle(WebView view, String url, Uri uri) {
		CoinService.getInstance().getService().openMyCoin(ActivityUtils.findActivity(view));
		return true;
	}

	@Override
	public String getPath() {
		return "/MyCoin";
	}

}
