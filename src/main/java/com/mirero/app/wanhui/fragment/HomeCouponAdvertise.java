/*
 * Supplies the banner for the coupon home tab by tying the shared advertising base to the coupon
 * advertise model. It forwards each model response to handleProviderResponse and uses a small
 * placeholder drawable while images load.
 */
package com.mirero.app.wanhui.fragment;

import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.list.PlazaCouponAdvertiseModel;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.model.AbstractModel;

public class HomeCouponAdvertise extends
		AbstractAdvertise<PlazaCouponAdvertiseModel.Response> {

	public void onEvent(PlazaCouponAdvertiseModel.Response result) {
		handleProviderResponse(result);
	}

	@Override
	protected Class<? extends AbstractModel> getModelClass() {
		return PlazaCouponAdvertiseModel.class;
	}

	@Override
	protected void onAdClickEvent() {
		
	}

	@Override
	protected DisplayImageOptions getAdapterDisplayImageOptions() {
		return Global.getInst().getCustomDisplayImageOptions(
				R.drawable.default_photo_adverse_small_layer);
	}
}
