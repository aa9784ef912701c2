/*
 * Handles /PocketMoney by asking the pay module's service to open the pocket money screen with the
 * WebView's context, and returns true.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2ocommon.ffservice.pay.MapServiceLocator;
import com.mirero.base.utils.ViewContextUtils;

/**
 * PocketMoney
 *
 */
public class PocketMoneyAction extends UrlAction{

	@Override
	protected boolean handle(WebView view, String url, Uri uri) {
		MapServiceLocator.getModule().getService().openPocketMoney(ViewContextUtils.getContext(view));
		return true;
	}

	@Override
	public String getPath() {
		return "/PocketMoney";
	}

}
