/*
 * Implements the MonsterApi entry points. The three launch methods open ARSMStartActivity only for
 * a logged-in account and open the login screen otherwise, while load, unload, reset and hide just
 * forward to ArStatsReporter.
 */
package com.galvalio.o2o.business.arseekmonsters.ffservice;

import android.content.Context;

import com.galvalio.account.activity.LoginActivity;
import com.galvalio.o2o.business.arseekmonsters.activity.ARSMStartActivity;
import com.galvalio.o2o.business.arseekmonsters.utils.ArStatsReporter;
import com.galvalio.o2ocommon.ffservice.monster.MonsterApi;
import com.mirero.account.WandaAccountManager;

public class ArseekMonstersServiceApi implements MonsterApi {

	@Override
	public void show(Context context) {
		if (WandaAccountManager.getInstance().isLogin()) {
			ARSMStartActivity.launch(context);			
		} else {
			LoginActivity.launch(context);			
		}
	}

	@Override
	public void load(String plazaId) {
		ArStatsReporter.onLoad(plazaId);
	}

	@Override
	public void unload(String plazaId) {
		ArStatsReporter.onUnload(plazaId);
	}

	@Override
	public void reset() {
		ArStatsReporter.onReset();
	}

	@Override
	public void hide() {
		ArStatsReporter.onHide();
	}

	@Override
	public void showWith(Context context, String mallId) {
		// Uses the same login gate as show, but passes the mall id to the start activity.
		if (WandaAccountManager.getInstance().isLogin()) {
			ARSMStartActivity.launch(context, mallId);
		} else {
			LoginActivity.launch(context);
		}
	}

	@Override
	public void hideWith(Context context, String mallId) {
		if (WandaAccountManager.getInstance().isLogin()) {
			// hideWith also launches the start activity, through launchSecondary with the mall id,
			// behind the same login gate.
			ARSMStartActivity.launchSecondary(context, mallId);
		} else {
			LoginActivity.launch(context);
		}
	}

}
