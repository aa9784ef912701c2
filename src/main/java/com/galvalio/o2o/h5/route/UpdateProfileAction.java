/*
 * Handles /app/update_profile by asking the profile manager to refresh its data, using neither the
 * view nor the query, and returns true.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.business.profile.cache.ProfileManager;

/**
 * app/update_profile
 * 更新个人资料
 */
public class UpdateProfileAction extends UrlAction{

	@Override
	protected boolean handle(WebView view, String url, Uri uri) {

		ProfileManager.getInstance().refresh();
		return true;
	}

	@Override
	public String getPath() {
		return "/app/update_profile";
	}

}
