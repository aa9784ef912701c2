/*
 * Screen that shows one deal by placing DealDetailFragment in the fragment_stub layout.
 * buildIntent stores the id under "dealId", and getPrimaryFragmentArguments copies that extra into
 * the fragment's arguments, so both keys must match. Analytics sessions open in onResume and close
 * in onPause.
 */
package com.mirero.app.wanhui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.fragment.DealDetailFragment;

public class DealDetail extends DetailFragmentGroupActivity {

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
		return DealDetailFragment.class;
	}

	@Override
	protected Bundle getPrimaryFragmentArguments(int fragmentId) {
		final Intent intent = getIntent();
		final Bundle args = new Bundle();
		args.putString("dealId",
				intent.getStringExtra("dealId"));
		return args;
	}

	@Override
	protected int getPrimaryFragmentStubId(int fragmentId) {
		return R.id.fragment_stub;
	}

	@Override
	protected void initPrimaryFragment() {
        // Fragment 0 is shown; every id maps to the same class and stub.
        switchPrimaryFragment(0);
	}

	public static final Intent buildIntent(Context context, String dealId) {
		final Intent intent = new Intent(context, DealDetail.class);
		intent.putExtra("dealId", dealId);
		return intent;
	}
}
