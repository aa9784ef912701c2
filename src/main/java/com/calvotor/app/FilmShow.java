/*
 * Hosts a single film showings fragment, turning the film name and id from the launching intent
 * into that fragment's arguments. buildIntent writes the two extras that
 * getPrimaryFragmentArguments reads back.
 */
package com.calvotor.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.uicomp.activity.FragmentGroupActivity;
import com.calvotor.app.fragments.FilmShowFragment;

public class FilmShow extends FragmentGroupActivity {

	public static final String INTENT_EXTRA_FILM_NAME = "film_name";
	public static final String INTENT_EXTRA_FILM_ID = "film_id";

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
	protected void initPrimaryFragment() {
		// The id is not used by the hooks below, which always give the same fragment and
		// container.
		switchPrimaryFragment(0);
	}

	@Override
	protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
		return FilmShowFragment.class;
	}

	@Override
	protected Bundle getPrimaryFragmentArguments(int fragmentId) {
		// The fragment's own builder packs the arguments, so their keys are defined there, not in
		// this activity.
		return FilmShowFragment.buildIArguments(getIntent().getStringExtra(INTENT_EXTRA_FILM_NAME), getIntent().getStringExtra(INTENT_EXTRA_FILM_ID));
	}

	@Override
	protected int getPrimaryFragmentStubId(int fragmentId) {
		return R.id.fragment_stub;
	}

	public static Intent buildIntent(Context mContext, String filmName, String filmId) {
		Intent intent = new Intent(mContext, FilmShow.class);
		intent.putExtra(INTENT_EXTRA_FILM_ID, filmId);
		intent.putExtra(INTENT_EXTRA_FILM_NAME, filmName);
		return intent;
	}

}
