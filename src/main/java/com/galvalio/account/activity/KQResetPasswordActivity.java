/*
 * Hosts KQResetPasswordFragment, passing this activity's launch extras to it as its arguments, and
 * reports a stat event when the screen opens and when the user backs out of it.
 */
package com.galvalio.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.account.R;
import com.galvalio.account.fragment.KQResetPasswordFragment;
import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.stat.StatReporter;
import com.galvalio.o2o.stat.event.StatEvent;
import com.galvalio.o2o.stat.StatTracker;
import com.mirero.base.utils.ResourceUtils;

public class KQResetPasswordActivity extends BaseAsyncActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatReporter.report(new StatEvent("PUB_LOGINRESET_SW"), StatTracker.DEFAULT);
		mainFragment = (BaseFragment) Fragment.instantiate(this, KQResetPasswordFragment.class.getName(), getIntent().getExtras());
		showFragment(mainFragment);
	}

	@Override
	protected String getTitleText() {
		return ResourceUtils.getString(R.string.kq_reset_pwd);
	}
	
	public static void start(Context context, String pwidList, Bundle param) {
		Intent intent = new Intent(context, KQResetPasswordActivity.class);
		// Starting an activity from a context that is not an Activity requires
		// FLAG_ACTIVITY_NEW_TASK.
		if(!(context instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// pwidList is written into the caller's own bundle, which must not be null, and reaches
		// the fragment through the extras.
		param.putString("pwidList", pwidList);
		intent.putExtras(param);
		context.startActivity(intent);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Reported after the base back handling, so the event is sent even though the screen may
		// already be finishing.
		StatReporter.report(new StatEvent("PUB_LOGINRESET_RETURN"), StatTracker.DEFAULT);
	}
}
