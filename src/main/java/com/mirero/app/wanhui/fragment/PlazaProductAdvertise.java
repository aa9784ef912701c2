package com.mirero.app.wanhui.fragment;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.list.PlazaProductAdvertiseModel;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.model.AbstractModel;

/**
 * Banner fragment above the plaza product grids; it logs an event on each ad click.
 */
public class PlazaProductAdvertise extends
		AbstractAdvertise<PlazaProductAdvertiseModel.Response> {

	/**
	 * Receives the advertise model response and hands it to the shared handler.
	 */
	public void onEvent(PlazaProductAdvertiseModel.Response result) {
		handleProviderResponse(result);
	}

	@Override
	protected Class<? extends AbstractModel> getModelClass() {
		return PlazaProductAdvertiseModel.class;
	}

	@Override
	protected void onAdClickEvent() {
		MobclickAgent.onEvent(getActivity(), "PRODUCT_AD");
	}

	@Override
	protected DisplayImageOptions getAdapterDisplayImageOptions() {
		return Global.getInst().getCustomDisplayImageOptions(
				R.drawable.default_photo_adverse_small_layer);
	}
}
