/*
 * Handles /Coupons by reading selectTitle and cityId from the query and opening the campaign
 * screen from the WebView's host activity, on either the coupon tab or the default tab. In both
 * cases the third argument is empty, and handle returns false.
 */
package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.campaign.CampaignService;
import com.mirero.base.utils.ResourceUtils;

import java.net.URLDecoder;

/**
 * Coupons
 *
 */
public class CouponsAction extends UrlAction{


	@Override
	protected boolean handle(WebView view, String url, Uri uri) {

		String selectTitle = decodeParam(uri, "selectTitle");
		String cityId = decodeParam(uri, "cityId");
		// The coupon tab opens only when selectTitle equals the coupon_coupon string. A missing
		// selectTitle decodes to null, which falls through to the default tab.
		if (TextUtils.equals(ResourceUtils.getString(R.string.coupon_coupon),
				selectTitle)) {
			CampaignService.getInstance().getService().openCouponTab(ActivityUtils.findActivity(view), cityId, "");
		} else {
			CampaignService.getInstance().getService().openDefaultTab(ActivityUtils.findActivity(view), cityId, "");
		}
		return false;
	}

	/**
	 * A missing parameter makes URLDecoder.decode throw on null, and the catch turns that into a
	 * null result instead of an exception.
	 */
	private String decodeParam(Uri uri, String name) {
        String toDecode = null;

        try {
            toDecode = uri.getQueryParameter(name);
            return URLDecoder.decode(toDecode);
        } catch (Exception exception) {
            return null;
        }
	}
	

	@Override
	public String getPath() {
		return "/Coupons";
	}
	

}
