/*
 * Implements PlazaService by forwarding each navigation request to a static launch method of a
 * plaza activity. Overloads of openPlazaDetail differ only by parameter list, such as a trailing
 * int position, String sort or boolean isFloor. openCouponsWithTask is the only method that
 * branches: it checks the login state and, for a guest, builds the coupon intent itself so that
 * promoter and task values travel in its extras.
 */
package com.galvalio.o2o.business.plaza.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.o2o.business.plaza.activity.AbstractPlazaListActivity;
import com.galvalio.o2o.business.plaza.activity.MarketDetailActivity;
import com.galvalio.o2o.business.plaza.activity.PlazaCouponsActivity;
import com.galvalio.o2o.business.plaza.activity.PlazaDetailActivity;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.plaza.PlazaService;
import com.mirero.account.WandaAccountManager;

public class PlazaServiceImpl implements PlazaService{

	@Override
	public void openPlazaDetail(Context context, String cityId,
			String storeId, String plazaId) {
		PlazaDetailActivity.launch(context, cityId, storeId, plazaId);
	}

	@Override
	public void openPlazaDetail(Context context, String marketId,
			String title, String cityId, String plazaId, int position) {
		PlazaDetailActivity.launch(context, marketId,
				title, cityId, plazaId, position);
	}

	@Override
	public void openPlazaDetail(Context context, String title, String cityId,
			String plazaId, String sort) {
		PlazaDetailActivity.launch(context, title, cityId, plazaId, sort);
	}

	@Override
	public void openPlazaDetail(Context context, String marketId,
			String title, String cityId, String sort, boolean isFloor) {
		PlazaDetailActivity.launch(context, marketId,
				title, cityId, sort, isFloor);
	}

	@Override
	public void openMarketDetail(Context context, String cityId,
			String marketId, String title, String sort) {
		MarketDetailActivity.launch(context, cityId, marketId, title, sort);
	}

	@Override
	public void openPlazaCoupons(Context context, String plazaId,
			String ffStoreId, String filterId) {
		PlazaCouponsActivity.launch(context, plazaId,
				ffStoreId, filterId);
	}

	@Override
	public void openCouponsWithTask(Context context, String plazaId,
			String ffStoreId, String filterId, String prmtrId, String prmtrType,
			String tskId) {
		// A logged-in user gets the plain coupon screen, and prmtrId, prmtrType and tskId are not
		// passed on.
		if (WandaAccountManager.getInstance().isLogin()) {
			PlazaCouponsActivity.launch(context, plazaId,
					ffStoreId, filterId);
		} else {
			Intent intent = new Intent(context, PlazaCouponsActivity.class);
			// The two null arguments leave those bundle fields unset. The promoter and task extras
			// are added on top of the standard plaza bundle.
			Bundle bundle = AbstractPlazaListActivity.buildPlazaBundle(plazaId, ffStoreId, null, null, filterId);
			bundle.putString("promoterId", prmtrId);
			bundle.putString("promoterType", prmtrType);
			bundle.putString("taskId", tskId);
			intent.putExtras(bundle);
			// Starts the activity through the navigator from ServiceLocator rather than directly
			// on the context.
			ServiceLocator.getService().getNavigator().startActivity(context, intent);
		}
	}

	@Override
	public void openPlaza(Context context, String cityId, String plazaId,
			String plazaName, String prePage) {
		// prePage is accepted for the interface but not forwarded to the detail screen.
		PlazaDetailActivity.startWithName(context, cityId, plazaId, plazaName);
	}

}
