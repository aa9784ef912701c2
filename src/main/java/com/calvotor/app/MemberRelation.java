/*
 * Hosts a member page chosen by an index from the launching intent, and records where it was
 * opened from. The index picks the fragment through getPrimaryFragmentClass, where only the film
 * ticket list is mapped. The source value decides whether goback closes the activity.
 */
package com.calvotor.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.uicomp.activity.FragmentGroupActivity;
import com.calvotor.app.fragments.list.MyFilmTicketList;

public class MemberRelation extends FragmentGroupActivity {
	
	public static final String WALLET_INTENT_EXTRA_SOURCE = "source";
	public static final int WALLET_SOURCE_TYPE_HOME_WALLET = 1;
	public static final int WALLET_SOURCE_TYPE_MY_WALLET = 2;
	
	private static final String INTENT_EXTRA_MEMBER_INDEX = "index";
	public static final int MEMBER_FILM_TICKET_INDEX = 0;
	public static final int MEMBER_NOT_COLLECT_TICKET_INDEX = 2;
	/**
	 * Static, so the index is shared by every instance of this activity and is overwritten by each
	 * onCreate.
	 */
	private static int mIndex;
	public int mSource;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_stub);
		// Defaults to the film ticket list when the intent carries no index.
		mIndex = getIntent().getIntExtra(INTENT_EXTRA_MEMBER_INDEX, MEMBER_FILM_TICKET_INDEX);
		// Defaults to the home wallet source when none is given, which is what the one-argument
		// buildIntent produces.
		mSource = getIntent().getIntExtra(WALLET_INTENT_EXTRA_SOURCE, WALLET_SOURCE_TYPE_HOME_WALLET);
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
		switchPrimaryFragment(mIndex);
	}

	@Override
	protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
		switch (fragmentId) {
		case MEMBER_FILM_TICKET_INDEX:
			return MyFilmTicketList.class;
		default:
			// Any other index, including MEMBER_NOT_COLLECT_TICKET_INDEX (2), throws.
			throw new IllegalArgumentException();
		}
	}

	@Override
	protected Bundle getPrimaryFragmentArguments(int fragmentId) {
		return null;
	}

	@Override
	protected int getPrimaryFragmentStubId(int fragmentId) {
		return R.id.fragment_stub;
	}
	
	public void goback() {
		// Only the my wallet source closes the activity; for the home wallet source this call does
		// nothing.
		if(mSource == WALLET_SOURCE_TYPE_MY_WALLET) {
			finish();
		}
	}
	
	public int getSource() {
		return mSource;
	}
	
	/**
	 * Leaves the source extra unset, so onCreate falls back to WALLET_SOURCE_TYPE_HOME_WALLET.
	 */
	public static Intent buildIntent(Context mContext, int index) {
		Intent intent = new Intent(mContext, MemberRelation.class);
		intent.putExtra(INTENT_EXTRA_MEMBER_INDEX, index);
		return intent;
	}
	
	public static Intent buildIntent(Context mContext, int index, int source) {
		Intent intent = new Intent(mContext, MemberRelation.class);
		intent.putExtra(INTENT_EXTRA_MEMBER_INDEX, index);
		intent.putExtra(WALLET_INTENT_EXTRA_SOURCE, source);
		return intent;
	}
	
}
