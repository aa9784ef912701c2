/*
 * Hosts a single film detail fragment, copying the film id, name and type from the launching
 * intent into that fragment's arguments. buildIntent writes the same three extras, so intents
 * built there and the arguments read here stay in step.
 */
package com.calvotor.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.uicomp.activity.FragmentGroupActivity;
import com.calvotor.app.fragments.FilmDetailFragment;

public class FilmDetail extends FragmentGroupActivity  {
	
	
	public static final String INTENT_EXTRA_FILM_ID  ="film_id";
	public static final String INTENT_EXTRA_FILM_NAME  ="film_name";
	public static final String INTENT_EXTRA_FILM_TYPE  ="film_type";
	/**
	 * Values stored under INTENT_EXTRA_FILM_TYPE, telling an upcoming film from one currently
	 * showing.
	 */
	public static final int INTENT_EXTRA_COMING_SOON_FIML = 0;
	public static final int INTENT_EXTRA_HOT_FILM = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cinema_film_detail);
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
		return FilmDetailFragment.class;
	}

	@Override
	protected Bundle getPrimaryFragmentArguments(int fragmentId) {
		Bundle mBundle = new Bundle();
		// Extras missing from the intent become null strings in the arguments.
		mBundle.putString(INTENT_EXTRA_FILM_ID, getIntent().getStringExtra(INTENT_EXTRA_FILM_ID));
		mBundle.putString(INTENT_EXTRA_FILM_NAME, getIntent().getStringExtra(INTENT_EXTRA_FILM_NAME));
		// Defaults to the currently showing type when the intent carries none.
		mBundle.putInt(INTENT_EXTRA_FILM_TYPE, getIntent().getIntExtra(INTENT_EXTRA_FILM_TYPE, INTENT_EXTRA_HOT_FILM));
		return mBundle;
	}

	@Override
	protected int getPrimaryFragmentStubId(int fragmentId) {
		return R.id.fragment_stub;
	}
	
	/**
	 * The fileName parameter is stored as the film name.
	 */
	public static Intent buildIntent(Context mContext,String fileName,String filmId,int type){
		Intent intent = new Intent(mContext, FilmDetail.class);
		intent.putExtra(INTENT_EXTRA_FILM_ID, filmId);
		intent.putExtra(INTENT_EXTRA_FILM_NAME, fileName);
		intent.putExtra(INTENT_EXTRA_FILM_TYPE, type);
		return intent;
	}
	
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

}
