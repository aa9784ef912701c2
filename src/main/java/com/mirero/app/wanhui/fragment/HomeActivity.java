/*
 * Shows the activity section of the home screen: a pull-to-refresh list whose header holds a
 * three-button tab bar, with a tab list fragment and a banner fragment managed through the
 * FragmentGroup base. Checking a tab passes its radio id to switchPrimaryFragment. The primary
 * hooks here map that id to a list fragment class, no arguments and one shared container. The
 * secondary hooks always give the advertise fragment in the banner container. refreshHeaderData
 * lets callers reload that banner.
 */
package com.mirero.app.wanhui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.uicomp.fragment.FragmentGroup;
import com.handmark.pulltorefresh.library.RefreshableListView;

public class HomeActivity extends FragmentGroup implements RadioGroup.OnCheckedChangeListener {
	
	/**
	 * Tab ids are the radio button view ids, so they are the same values onCheckedChanged receives
	 * and getPrimaryFragmentClass switches on.
	 */
	public static final int TAB_ACTIVITY_HOT = R.id.rb_tab_activity_hot;
	
	public static final int TAB_ACTIVITY_LATEST = R.id.rb_tab_activity_latest;
	
	public static final int TAB_ACTIVITY_COME_SOON = R.id.rb_tab_activity_come_soon;

	protected RadioGroup mTab;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View inflateView = inflater.inflate(R.layout.fragment_home_activity, null);
		View headerView = inflater.inflate(R.layout.listheader_activity, null);
		RefreshableListView listView = (RefreshableListView)inflateView.findViewById(R.id.refreshable_list);
		// The tab bar sits in a list header so it scrolls with the list, and its listener is
		// attached here.
		listView.getRefreshableView().addHeaderView(headerView);
		mTab = (RadioGroup) headerView.findViewById(R.id.rg_tab_bar);
		mTab.setOnCheckedChangeListener(this);
		return inflateView;
	}
	
	@Override
	protected void initPrimaryFragment() {
		
		// Starts on the hot tab.
		switchPrimaryFragment(R.id.rb_tab_activity_hot);
	}

	@Override
	protected Class<? extends Fragment> getPrimaryFragmentClass(int id) {
		Class<? extends Fragment> clz = null;
		// Each call logs an analytics event for the chosen tab; an id other than the three tab
		// buttons throws IllegalArgumentException.
		switch (id) {
		case R.id.rb_tab_activity_hot:
			MobclickAgent.onEvent(this.getActivity(), "ACTIVITY_TAB_HOT");
			clz = PlazaActivityHotList.class;
			break;
		case R.id.rb_tab_activity_latest:
			MobclickAgent.onEvent(this.getActivity(), "ACTIVITY_TAB_LATEST");
			clz = PlazaActivityLatestList.class;
			break;
		case R.id.rb_tab_activity_come_soon:
			MobclickAgent.onEvent(this.getActivity(), "ACTIVITY_TAB_COMING_SOON");
			clz = PlazaActivityComeSoonList.class;
			break;
		default:
			throw new IllegalArgumentException();
		}
		return clz;
	}

	@Override
	protected Bundle getPrimaryFragmentArguments(int rId) {
		return null;
	}

	@Override
	protected int getPrimaryFragmentStubId(int rId) {
		// All three tabs share one container, so each tab's fragment takes the place of the one
		// shown before.
		return R.id.fragment_stub;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switchPrimaryFragment(checkedId);
	}

	@Override
	protected void initSecondaryFragment() {
		// The id is ignored: getSecondaryFragmentClass and getSecondaryFragmentStubId return the
		// same banner fragment and container for any id.
		switchSecondaryFragment(0);
	}

	@Override
	protected Class<? extends Fragment> getSecondaryFragmentClass(int resId) {
        return HomeActivityAdvertise.class;
	}

	@Override
	protected Bundle getSecondaryFragmentArguments(int resId) {
		return null;
	}

	@Override
	protected int getSecondaryFragmentStubId(int resId) {
		return R.id.fl_banner_container;
	}
	public void refreshHeaderData(){
		// Reloads the banner with refresh set, only when the current secondary fragment is the
		// advertise fragment.
		if (mCurrentSecondaryFragment != null && mCurrentSecondaryFragment instanceof HomeActivityAdvertise) {
			((HomeActivityAdvertise) mCurrentSecondaryFragment).loadData(true, false, false, false);
		}
	}
}
