/*
 * Screen that shows one activity by placing ActivityDetailFragment in the fragment_stub layout.
 * buildIntent stores the id under "activityId", and getPrimaryFragmentArguments copies that extra
 * into the fragment's arguments, so the two keys must stay equal. Analytics sessions open in
 * onResume and close in onPause.
 */
package com.mirero.app.wanhui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.fragment.ActivityDetailFragment;

public class ActivityDetail extends DetailFragmentGroupActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fragment_stub);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
		// Every fragment id maps to this same class.
		return ActivityDetailFragment.class;
	}

	@Override
	protected Bundle getPrimaryFragmentArguments(int fragmentId) {
		final Intent intent = getIntent();
		final Bundle args = new Bundle();
		args.putString("activityId",
				intent.getStringExtra("activityId"));
		return args;
	}

	@Override
	protected int getPrimaryFragmentStubId(int fragmentId) {
		return R.id.fragment_stub;
	}

	@Override
	protected void initPrimaryFragment() {
		// Shows fragment 0. Because every id gives the same class and stub, the id has no other
		// effect here.
		switchPrimaryFragment(0);
	}

	public static final Intent buildIntent(Context context, String activityId) {
		final Intent intent = new Intent(context, ActivityDetail.class);
		intent.putExtra("activityId", activityId);
		return intent;
	}
}
