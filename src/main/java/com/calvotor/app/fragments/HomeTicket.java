/*
 * Home screen for ticket buying. It shows the current cinema's short name in the title bar, plus a
 * refreshable list with an inflated header and two child areas managed by FragmentGroup. A radio
 * tab bar picks the primary child, HotFilmList or ComingSoonFilmList, and the checked button's id
 * serves as the index the getters switch on. The secondary child is HotFilmAdvertise for any
 * index. While the view exists, a local broadcast receiver handles a cinema change by relabelling
 * the title, then refreshing the current list and the advertisement child.
 */
package com.calvotor.app.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.constant.StatConstants;
import com.mirero.uicomp.fragment.FragmentGroup;
import com.handmark.pulltorefresh.library.RefreshableListView;
import com.calvotor.app.SelectCityAndCinema;
import com.calvotor.app.fragments.list.ComingSoonFilmList;
import com.calvotor.app.fragments.list.HotFilmAdvertise;
import com.calvotor.app.fragments.list.HotFilmList;
import com.calvotor.app.model.CinemaGlobal;

import java.lang.ref.WeakReference;

public class HomeTicket extends FragmentGroup implements
		RadioGroup.OnCheckedChangeListener,View.OnClickListener {

	private RefreshableListView mRefreshableListView;
    private RadioGroup mTabBar;
    private RadioButton mHotFilm;
    
    private TextView mCurrentCityView;
    
    private LocalBroadcastManager mBroadcastManager;
    private BroadcastReceiver mLocalBroadcastReceiver;
	
    public static final String QUICK_BUY_CHECKED_KEY = "quick_buy_checked_key";
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.cinema_home_ticket, null);
		
		mCurrentCityView = (TextView) rootView.findViewById(R.id.tv_current_city);
		// Prefer the app short name, fall back to the cinema's short name
		String appShortName = CinemaGlobal.getInst().mRemoteModel.getCurrentCinema().getAppShortName();
        if (!TextUtils.isEmpty(appShortName)) {
        	mCurrentCityView.setText(appShortName);
        } else {
            mCurrentCityView.setText(CinemaGlobal.getInst().mRemoteModel.getCurrentCinema().getShortName());
        }
        
        rootView.findViewById(R.id.title_bar_left_btn).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.title_bar_left_btn).setOnClickListener(this);
        
		mTabBar = (RadioGroup) rootView.findViewById(R.id.rg_tab_bar);
		
		mHotFilm = (RadioButton)rootView.findViewById(R.id.rb_tab_hot_film);
		mTabBar.setOnCheckedChangeListener(this);
		
		mRefreshableListView = (RefreshableListView) rootView.findViewById(R.id.refreshable_list);
		// The header is added to the inner list returned by getRefreshableView, not to the
		// pull-to-refresh wrapper.
		View headerView = inflater.inflate(R.layout.cinema_fragment_second_stub,null);
		mRefreshableListView.getRefreshableView().addHeaderView(headerView);
		mCurrentCityView.setOnClickListener(this);
		
		// Registered here and unregistered in onDestroyView, so the receiver lives only as long as
		// the views it writes to; a recreated view registers a new one.
		mLocalBroadcastReceiver = new LocalBroadcastReceiver(this);
        mBroadcastManager = LocalBroadcastManager.getInstance(getActivity().getApplicationContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.mirero.app.cinema.CINEMACHANGED");
        mBroadcastManager.registerReceiver(mLocalBroadcastReceiver, intentFilter);
		return rootView;
	}
	
	@Override
    public void onDestroyView() {
        if (null != mLocalBroadcastReceiver) {
            mBroadcastManager.unregisterReceiver(mLocalBroadcastReceiver);
            mLocalBroadcastReceiver = null;
        }

        super.onDestroyView();
    }
	
	/**
	 * Static and holding only a WeakReference, so the receiver keeps no strong reference to the
	 * fragment; once the fragment is collected, broadcasts are ignored.
	 */
	private static class LocalBroadcastReceiver extends BroadcastReceiver {

        private final WeakReference<HomeTicket> mHomeTicket;

        public LocalBroadcastReceiver(HomeTicket fragment) {
        	mHomeTicket = new WeakReference<HomeTicket>(fragment);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
        	HomeTicket fragment = mHomeTicket.get();
            if (fragment != null) {
                final String action = intent.getAction();
                if ("com.mirero.app.cinema.CINEMACHANGED".equals(action)) {
                    // Repeats the onCreateView choice of app short name when non-empty, else the
                    // cinema's short name; the two places must stay in step.
                    String appShortName = CinemaGlobal.getInst().mRemoteModel.getCurrentCinema().getAppShortName();
                    if (!TextUtils.isEmpty(appShortName)) {
                    	fragment.mCurrentCityView.setText(appShortName);
                    } else {
                        fragment.mCurrentCityView.setText(CinemaGlobal.getInst().mRemoteModel.getCurrentCinema().getShortName());
                    }
                    
                    // Only the primary list currently shown is refreshed; when none is set, both
                    // instanceof tests fail and nothing in that area is refreshed.
                    if (fragment.mCurrentPrimaryFragment instanceof HotFilmList) {
                    	((HotFilmList) fragment.mCurrentPrimaryFragment).OnRefresh();
                    } else if (fragment.mCurrentPrimaryFragment instanceof ComingSoonFilmList) {
                    	((ComingSoonFilmList) fragment.mCurrentPrimaryFragment).OnRefresh();
                    }
                    
                    if (fragment.mCurrentSecondaryFragment instanceof HotFilmAdvertise) {
                    	((HotFilmAdvertise) fragment.mCurrentSecondaryFragment).OnRefresh();
                    }
                }
            }
        }
    }
	
	
	@Override
	protected void initPrimaryFragment() {
		// When the button was not already checked, setChecked fires the tab bar listener set in
		// onCreateView, which passes rb_tab_hot_film to switchPrimaryFragment.
		mHotFilm.setChecked(true);
	}

	@Override
	protected Class<? extends Fragment> getPrimaryFragmentClass(int id) {

		// Any id other than the two tab buttons throws IllegalArgumentException, so
		// switchPrimaryFragment may only be given those ids.
		switch (id) {
		case R.id.rb_tab_hot_film:
			return HotFilmList.class;
		case R.id.rb_tab_coming_soon_film:
			return ComingSoonFilmList.class;
		}

		throw new IllegalArgumentException();
	}

	@Override
	protected Bundle getPrimaryFragmentArguments(int id) {
		// Neither primary list receives arguments; null is returned for either tab.
		return null;
	}

	@Override
	protected int getPrimaryFragmentStubId(int id) {
		return R.id.fl_fragment_stub;
	}

 
	@Override
	protected void initSecondaryFragment() {
		// The 0 is passed on to the secondary getters, which ignore it.
		switchSecondaryFragment(0);
	}
	
	@Override
	protected Class<? extends Fragment> getSecondaryFragmentClass(int id) {
		return HotFilmAdvertise.class;
	}

	@Override
	protected Bundle getSecondaryFragmentArguments(int id) {
		return null;
	}

	@Override
	protected int getSecondaryFragmentStubId(int id) {
		return R.id.fragment_second_stub;
	}
	

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any checked id other than coming-soon logs the hot-film event.
		switchPrimaryFragment(checkedId);
		if(checkedId == R.id.rb_tab_coming_soon_film)
			MobclickAgent.onEvent(getActivity(), StatConstants.HOME_TICKET_TAB_COMINGSOON);
		else
			MobclickAgent.onEvent(getActivity(), StatConstants.HOME_TICKET_TAB_HOTFILM);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_current_city:
			// Opens the city and cinema picker, seeded with the current cinema's city id.
			startActivity(SelectCityAndCinema.buildIntent(getActivity(), 1, CinemaGlobal.getInst().mRemoteModel.getCurrentCinema().getCityId(), 1));
			break;
		case R.id.title_bar_left_btn:
			getActivity().finish();
			break;
		}
	}
	
	public void refreshHeaderData() {
		// Does nothing until the advertisement child has been created.
		if (mCurrentSecondaryFragment != null && 
				mCurrentSecondaryFragment instanceof HotFilmAdvertise) {
			((HotFilmAdvertise) mCurrentSecondaryFragment).loadData(true, false, false, false);
		}
	}

}
