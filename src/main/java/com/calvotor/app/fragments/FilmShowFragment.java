/*
 * Shows the screenings of one film at the current cinema. The header holds the film name and the
 * cinema's name and address, with a primary FilmSessionFragment and a secondary FilmShowList
 * placed through the FragmentGroup getters below. The film id and name come from this fragment's
 * arguments and are copied into each child's Bundle. The show time reaches the list only through
 * setShowTime, which stores it in mShowTime before the list is created or refreshed. A local
 * broadcast receiver, registered from onCreate to onDestroy, repaints the cinema name and address
 * when the current cinema changes.
 */
package com.calvotor.app.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.cinema.dao.Cinema;
import com.mirero.app.wanhui.R;
import com.mirero.uicomp.fragment.FragmentGroup;
import com.calvotor.app.CinemaDetail;
import com.calvotor.app.SelectCityAndCinema;
import com.calvotor.app.fragments.list.FilmShowList;
import com.calvotor.app.model.CinemaGlobal;
import com.calvotor.app.widget.BaseDialog;
import com.calvotor.app.widget.ChooseDialog;

public class FilmShowFragment extends FragmentGroup implements View.OnClickListener {
	/**
	 * The same key names are used for this fragment's own arguments and for the Bundles it builds
	 * for its children.
	 */
	public static final String ARGUMENTS_EXTRA_FILM_ID = "film_id";
	public static final String ARGUMENTS_EXTRA_FILM_NAME = "film_name";
	public static final String ARGUMENTS_EXTRA_START_TIME = "start_time";

	private Cinema mCurrentCinema;
	private ImageButton mBackIV;
	private TextView mTitleTV;
	private RelativeLayout mCinemaInfoLayout;
	private TextView mCinemaNameTV;
	private TextView mCinemaAddressTV;
	/**
	 * Stays null until setShowTime runs, so if showNoSessionView creates the list first, the list
	 * gets a null start time.
	 */
	private String mShowTime;

	private LocalBroadcastManager mBroadcastManager;
	private ChangeCinemaBroadcastReceiver mBroadcastReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBroadcastManager = LocalBroadcastManager.getInstance(getActivity()
				.getApplicationContext());
		mBroadcastReceiver = new ChangeCinemaBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.mirero.app.cinema.CINEMACHANGED");
		// Registered in onCreate and unregistered in onDestroy, so it keeps listening when the view
		// is destroyed and recreated with the same instance.
		mBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.cinema_film_show, null);
		mBackIV = (ImageButton) rootView.findViewById(R.id.title_bar_left_btn);
		mTitleTV = (TextView) rootView.findViewById(R.id.title_bar_title);

		initTitleBar();

		mCinemaInfoLayout = (RelativeLayout) rootView.findViewById(R.id.rl_film_show_cinema_info);
		mCinemaNameTV = (TextView) rootView.findViewById(R.id.tv_film_show_cinema_name);
		mCinemaAddressTV = (TextView) rootView.findViewById(R.id.tv_film_show_cinema_address);

		// Read once per view creation; after that only the broadcast receiver keeps the two text
		// views in step with the current cinema.
		mCurrentCinema = CinemaGlobal.getInst().mRemoteModel.getCurrentCinema();
		mCinemaNameTV.setText(mCurrentCinema.getName());
		mCinemaAddressTV.setText(mCurrentCinema.getAddress());

		mCinemaInfoLayout.setOnClickListener(this);

		rootView.findViewById(R.id.ibtn_film_show_change_cinema).setOnClickListener(this);
		return rootView;
	}

	private void initTitleBar() {
		// getArguments() must be non-null here, which buildIArguments ensures.
		mTitleTV.setText(getArguments().getString(ARGUMENTS_EXTRA_FILM_NAME));
		mBackIV.setVisibility(View.VISIBLE);
		mBackIV.setOnClickListener(this);
	}

	@Override
	protected void initPrimaryFragment() {
		// The getters below ignore the index and return the same class, arguments and container
		// for any value.
		switchPrimaryFragment(0);
	}

	@Override
	protected Class<? extends Fragment> getPrimaryFragmentClass(int index) {
		return FilmSessionFragment.class;
	}

	@Override
	protected Bundle getPrimaryFragmentArguments(int index) {
		Bundle arguments = new Bundle();
		arguments.putString(ARGUMENTS_EXTRA_FILM_ID, getArguments().getString(ARGUMENTS_EXTRA_FILM_ID));
		arguments.putString(ARGUMENTS_EXTRA_FILM_NAME, getArguments().getString(ARGUMENTS_EXTRA_FILM_NAME));
		return arguments;
	}

	@Override
	protected int getPrimaryFragmentStubId(int index) {
		return R.id.fl_primary_fragment_film_show_sub;
	}

	/**
	 * No list is created at start; setShowTime with true, or showNoSessionView, creates it later.
	 */
	@Override
	protected void initSecondaryFragment() {
	}

	@Override
	protected Class<? extends Fragment> getSecondaryFragmentClass(int index) {

		return FilmShowList.class;
	}

	@Override
	protected Bundle getSecondaryFragmentArguments(int index) {
		Bundle arguments = new Bundle();
		arguments.putString(ARGUMENTS_EXTRA_FILM_ID, getArguments().getString(ARGUMENTS_EXTRA_FILM_ID));
		// mShowTime is read when the child is built, which is why setShowTime assigns it before
		// switchSecondaryFragment.
		arguments.putString(ARGUMENTS_EXTRA_START_TIME, mShowTime);
		return arguments;
	}

	@Override
	protected int getSecondaryFragmentStubId(int index) {
		return R.id.fl_second_fragment_film_show_sub;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.title_bar_left_btn:
			{
				getActivity().finish();
			}
			break;
			// The change-cinema button and the cinema info area log the same event and open the
			// cinema detail screen.
			case R.id.ibtn_film_show_change_cinema:
				MobclickAgent.onEvent(getActivity(), "show_click_cinema_detail");
				startActivity(CinemaDetail.buildIntent(getActivity()));
				break;
			case R.id.rl_film_show_cinema_info: {
				MobclickAgent.onEvent(getActivity(), "show_click_cinema_detail");
				startActivity(CinemaDetail.buildIntent(getActivity()));
			}
			
		}
	}

	private void showChangeCityDialog() {
		new ChooseDialog.Builder(getActivity())
				.setTitle(R.string.dialog_title_tip)
				.setContent(R.string.cinema_dialog_show_tip)
				.setNegativeBtn(R.string.dialog_cancel, null)
				.setPositiveBtn(R.string.dialog_ok,
						new BaseDialog.BaseDialogClickListener.OnActiconListener() {

							@Override
							public void onClick(String account, String pwd) {
								MobclickAgent.onEvent(getActivity(), "show_change_cinema");
								startActivity(SelectCityAndCinema.buildIntent(
										getActivity(), 0, CinemaGlobal.getInst().mRemoteModel
												.getCurrentCinema().getCityId(), 2));
							}
						}).build().show();
	}

	/**
	 * The parameter order is name first, then id, so swapping the two strings would silently
	 * mismatch the keys.
	 */
	public static Bundle buildIArguments(String filmName, String filmId) {
		Bundle arguments = new Bundle();
		arguments.putString(ARGUMENTS_EXTRA_FILM_ID, filmId);
		arguments.putString(ARGUMENTS_EXTRA_FILM_NAME, filmName);
		return arguments;
	}
	
	@Override
    public void onResume() {
        super.onResume();

        // Page timing is keyed by the simple class name, which onPause must repeat exactly for the
        // start and end to pair up.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
    }
    
    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }

	/**
	 * With true, the list is rebuilt through switchSecondaryFragment and reads the time from its
	 * arguments. With false, the existing list gets the time directly, and
	 * mCurrentSecondaryFragment must already be a FilmShowList for the cast to succeed.
	 */
	public void setShowTime(final String showTime, final boolean initSecondFragment) {
		mShowTime = showTime;
		if (initSecondFragment) {
			switchSecondaryFragment(0);
		} else {
			((FilmShowList) mCurrentSecondaryFragment).refreshData(showTime);
		}
	}
	
	public void showNoSessionView() {
		// Reuses the list if it is shown, otherwise creates it with whatever mShowTime holds at
		// that moment.
		if (mCurrentSecondaryFragment instanceof FilmShowList) {
			((FilmShowList) mCurrentSecondaryFragment).showNoSessionView();
		} else {
			switchSecondaryFragment(0);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mBroadcastReceiver != null) {
			mBroadcastManager.unregisterReceiver(mBroadcastReceiver);
		}
		mBroadcastReceiver = null;
	}
	
	public class ChangeCinemaBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			if ("com.mirero.app.cinema.CINEMACHANGED".equals(action)) {
				
				// The receiver lives until onDestroy, so a broadcast can arrive while the activity
				// is gone or finishing; returning early leaves the views untouched.
				if (getActivity() == null || getActivity().isFinishing()) {
					return ;
				}
				// The new cinema is read from CinemaGlobal, not from the intent, which carries
				// only the action.
				Cinema cinema = CinemaGlobal.getInst().mRemoteModel.getCurrentCinema();
				mCinemaNameTV.setText(cinema.getName());
				mCinemaAddressTV.setText(cinema.getAddress());
			}
		}
	}
}
