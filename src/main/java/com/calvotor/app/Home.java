package com.calvotor.app;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.Global;
import com.mirero.sdk.model.ModelResponse;
import com.mirero.uicomp.activity.FragmentGroupActivity;
import com.calvotor.app.fragments.HomeTicket;
import com.calvotor.app.model.CinemaGlobal;

/**
 * Hosts the home screen, where the checked radio button's view id is used directly as the fragment
 * id. The tab chosen from the intent is checked first and initPrimaryFragment shows it; later
 * checks switch fragments through onCheckedChanged. Only the ticket tab maps to a fragment. Error
 * state hooks supply message and image resource ids.
 */
public class Home extends FragmentGroupActivity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener,
		ModelResponse.ModelResponseResourceHandler {

	public static final int TAB_TICKET = R.id.rb_tab_ticket;
	public static final String TAB_INDEX_KEY = "tab_index_key";

	private RadioGroup mTab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cinema_home_frame);
		mTab = (RadioGroup) findViewById(R.id.rg_tab_bar);
		// Defaults to the ticket tab; any other id passed in would make getPrimaryFragmentClass
		// throw once initPrimaryFragment uses it.
		int tabIndex = getIntent().getIntExtra(TAB_INDEX_KEY, TAB_TICKET);
		mTab.check(tabIndex);
		// The listener is added after the initial check, so that check does not trigger a switch
		// through onCheckedChanged.
		mTab.setOnCheckedChangeListener(this);
		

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
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int id = group.getId();
		// Only changes on the tab bar group switch fragments; other groups are ignored.
		switch (id) {
		case R.id.rg_tab_bar:
			switchPrimaryFragment(checkedId);
			break;
		default:
			break;
		}
	}

	@Override
	protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
		switch (fragmentId) {
		case TAB_TICKET:
			return HomeTicket.class;
		default:
			// Any fragment id other than the ticket tab's radio button id is rejected.
			throw new IllegalArgumentException();
		}
	}

	@Override
	protected Bundle getPrimaryFragmentArguments(int fragmentId) {
		return null;
	}

	@Override
	protected int getPrimaryFragmentStubId(int fragmentId) {
		return R.id.fl_content_frame;
	}

	@Override
	protected void initPrimaryFragment() {
		switchPrimaryFragment(mTab.getCheckedRadioButtonId());
	}

	@Override
	public int getNetworkUnavailableStringResource() {
		return R.string.errcode_network_unavailable;
	}

	/**
	 * All image hooks return 0, as does the API error string hook, while the other string hooks
	 * return message resources.
	 */
	@Override
	public int getNetworkUnavailableImageResource() {
		return 0;
	}

	@Override
	public int getDatabaseIOErrorStringResource() {
		return R.string.errcode_network_database_io;
	}

	@Override
	public int getDatabaseIOErrorImageResource() {
		return 0;
	}

	@Override
	public int getNoDataStringResource() {
		return R.string.errcode_network_response_no_data;
	}

	@Override
	public int getNoDataImageResource() {
		return 0;
	}

	@Override
	public int getNoMoreDataStringResource() {
		return R.string.cinema_no_more_data;
	}

	@Override
	public int getAPIErrorImageResource() {
		return 0;
	}

	@Override
	public int getAPIErrorStringResource() {
		return 0;
	}

	/**
	 * 按当前位置请求更新最近的影院
	 */
	private void requestNearestCinema() {
		// No update is requested when no location is available.
		Location location = Global.getInst().mLocationProvider.getLocation();
		if (location != null)
			CinemaGlobal.getInst().mRemoteModel.updateCinema(this, location,
					true);
	}

}
