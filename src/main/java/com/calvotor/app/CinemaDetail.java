/*
 * Shows the current cinema's detail screen and, on request, a map of its location, swapping the
 * two fragments in one container by the step ids below. The title bar's left button and the back
 * key leave the map for the detail view and otherwise close the activity. The right button opens
 * city and cinema selection, first asking for confirmation when exactly one cinema row is stored
 * locally. A local broadcast announcing a cinema change refreshes the title and reloads the detail
 * fragment while it is shown. The receiver is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.calvotor.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.cinema.model.list.CinemaModel;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.cinema.WanhuiCinemaProvider;
import com.mirero.uicomp.activity.FragmentGroupActivity;
import com.mirero.uicomp.fragment.BaiduWebMapFragment;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;
import com.calvotor.app.fragments.CinemaDetailFragment;
import com.calvotor.app.model.CinemaGlobal;
import com.calvotor.app.widget.BaseDialog;
import com.calvotor.app.widget.ChooseDialog;

public class CinemaDetail extends FragmentGroupActivity implements View.OnClickListener {
	
	/**
     * 百度地图页 index
     */
    private static final int BAIDU_MAP_STEP_INDEX = 2;
    /**
     * 影院页 index
     */
    private static final int CINEAM_DETAIL_STEP_INDEX = 1;

    
    private TextView mTitleTV;
    /**
     * Visible only while the detail fragment is chosen; getPrimaryFragmentClass hides it for the
     * map step.
     */
    private Button mOtherCinemaBtn;
    /** 百度地图所需影院地址 参数 */
    private String mLat; 
    /**
     * Set together with mLat by toBaiDuMap and read by getPrimaryFragmentArguments when the map
     * step is built.
     */
    private String mLng; 
    
    /**
     * Created lazily by showProgressDialog and reset to null by dismissProgressDialog, so each
     * show after a dismiss builds a fresh dialog.
     */
    private ProgressiveDialog mProgressiveDialog;
	
    /**
     * Kept so onDestroy can unregister the same receiver from the same manager.
     */
    private LocalBroadcastManager mBroadcastManager;
    private ChangeCinemaBroadcastReceiver mBroadcastReceiver;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cinema_detail);
        ImageButton leftBtn = (ImageButton)findViewById(R.id.title_bar_left_btn); 
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(this);
        
        mTitleTV = (TextView)findViewById(R.id.title_bar_title);
        mOtherCinemaBtn = (Button)findViewById(R.id.title_bar_right_btn);
        mOtherCinemaBtn.setText(getString(R.string.cinema_show_other_cinema));
        mOtherCinemaBtn.setVisibility(View.VISIBLE);
        mOtherCinemaBtn.setOnClickListener(this);
        
        // Must run after mTitleTV is looked up, since it writes into that view.
        initTitleBar();
        
        // Uses the application context, so the manager is not tied to this activity instance.
        mBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        mBroadcastReceiver = new ChangeCinemaBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        // The receiver checks this same action string again before acting.
        filter.addAction("com.mirero.app.cinema.CINEMACHANGED");
        mBroadcastManager.registerReceiver(mBroadcastReceiver, filter);
	}
	
	private void initTitleBar() {
		mTitleTV.setTextColor(getResources().getColor(R.color.cinema_color1));
		// The name is read from the shared global model at call time, so calling this again after
		// a cinema change shows the new name.
		mTitleTV.setText(CinemaGlobal.getInst().mRemoteModel.getCurrentCinema().getName());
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
		switchPrimaryFragment(CINEAM_DETAIL_STEP_INDEX);
	}

	@Override
	protected Class<? extends Fragment> getPrimaryFragmentClass(int fragmentId) {
		Class<? extends Fragment> clazz = null;
		// Besides choosing the class, this toggles the right button, so visibility follows the
		// fragment being switched in; any other id returns null.
		if (fragmentId == CINEAM_DETAIL_STEP_INDEX) {
			mOtherCinemaBtn.setVisibility(View.VISIBLE);
			clazz = CinemaDetailFragment.class;
		} else if ( fragmentId == BAIDU_MAP_STEP_INDEX ) {
			mOtherCinemaBtn.setVisibility(View.GONE);
			clazz = BaiduWebMapFragment.class;
		}
		return clazz;
	}

	@Override
	protected Bundle getPrimaryFragmentArguments(int fragmentId) {
		Bundle rs = null;
		if (fragmentId == BAIDU_MAP_STEP_INDEX) {
			// Only the map step gets arguments, built from the coordinates stored by toBaiDuMap;
			// the detail step receives null.
			rs = BaiduWebMapFragment.getBundle(mLat, mLng, null, "wanda", "com.mirero.app.wanhui", null);
		}
		
		return rs;
	}

	public void toBaiDuMap(String lat, String lng) {
		// The coordinates are stored before switching so getPrimaryFragmentArguments can read them
		// for the map fragment.
		mLat = lat;
		mLng = lng;
		switchPrimaryFragment(BAIDU_MAP_STEP_INDEX);
	}
	
	@Override
	protected int getPrimaryFragmentStubId(int fragmentId) {
		// Both steps share one container, so switching replaces the fragment shown there.
		return R.id.cinema_detail_frame_stub;
	}

	public static Intent buildIntent(Context mContext) {
		Intent intent = new Intent();
		intent.setClass(mContext, CinemaDetail.class);
		return intent;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.title_bar_left_btn) {
			// From the map, back returns to the cinema detail instead of closing.
			if (mCurrentPrimaryFragment instanceof BaiduWebMapFragment) {
				switchPrimaryFragment(CINEAM_DETAIL_STEP_INDEX);
			} else {
				finish();
			}
		} else if(id == R.id.title_bar_right_btn) {
			changeCinemaAction();
		}
	}
	
	/**
	 * On click other cinema button
	 * counts the locally stored cinemas
	 */
	private void changeCinemaAction() {
		// Stays 0 when the query throws or returns no usable cursor, which sends the user straight
		// to the selection page below.
		int count = 0;
		// An empty selection with null arguments matches every stored cinema row.
		StringBuffer selection = new StringBuffer();
		String [] selectionArgs = null;
		StringBuffer sortOrder = new StringBuffer();
		sortOrder.append(BaseColumns._ID);
		sortOrder.append(" ASC ");
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(
					WanhuiCinemaProvider.getLocalUri(CinemaModel.class, false),
					CinemaModel.PROJECTIONS, selection.toString(),
					selectionArgs, sortOrder.toString());
			
			if (cursor != null && !cursor.isClosed()) {
				count = cursor.getCount();
			}

		} catch (Exception e) {

		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		
		// Exactly one stored cinema shows the confirmation dialog, which passes 0 as the second
		// argument; 0 or several, for example 3, open selection at once with 1, both for the
		// current cinema's city.
		if (count == 1) {
			showChangeCityDialog();
		} else {
			MobclickAgent.onEvent(CinemaDetail.this, "show_change_cinema");
			startActivity(SelectCityAndCinema.buildIntent(CinemaDetail.this, 1, CinemaGlobal.getInst().mRemoteModel.getCurrentCinema().getCityId(), 7));
		}
	}
	
	/**
	 * only one result stored, alert tip before opening the selection page
	 */
	private void showChangeCityDialog() {
		new ChooseDialog.Builder(this)
				.setTitle(R.string.dialog_title_tip)
				.setContent(R.string.cinema_dialog_show_tip)
				.setNegativeBtn(R.string.dialog_cancel, null)
				.setPositiveBtn(R.string.dialog_ok, new BaseDialog.BaseDialogClickListener.OnActiconListener() {

					// The two string parameters belong to the listener interface and are not used
					// here.
					@Override
					public void onClick(String accountNum, String passWord) {
						MobclickAgent.onEvent(CinemaDetail.this, "show_change_cinema");
						startActivity(SelectCityAndCinema.buildIntent(CinemaDetail.this, 0, CinemaGlobal.getInst().mRemoteModel.getCurrentCinema().getCityId(), 7));
					}
				}).build().show();
	}
	
	@Override
	public void onBackPressed() {
		if (mCurrentPrimaryFragment instanceof BaiduWebMapFragment) {
			switchPrimaryFragment(CINEAM_DETAIL_STEP_INDEX);
		} else {
			finish();
		}		
	}
	
	public void showProgressDialog() {
		// Skips showing a dialog on an activity that is already finishing.
		if (isFinishing())
			return;
		if (mProgressiveDialog == null) {
			mProgressiveDialog = new ProgressiveDialog(this);
			mProgressiveDialog.setMessage(com.mirero.pay.R.string.loading);
		} 
				
		// Avoids calling show on a dialog that is already visible.
		if (!mProgressiveDialog.isShowing()) {
			mProgressiveDialog.show();
		}
	}
	
	public void dismissProgressDialog() {
		if (mProgressiveDialog != null && mProgressiveDialog.isShowing()) {
			mProgressiveDialog.dismiss();
		}
		
		// Cleared even when nothing was showing, so a later show always creates a new dialog.
		mProgressiveDialog = null;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters with the same manager instance used in onCreate.
		if (mBroadcastReceiver != null) {
			mBroadcastManager.unregisterReceiver(mBroadcastReceiver);
		}

		mBroadcastReceiver = null;
		// Dismisses any visible progress dialog as the activity is torn down.
		dismissProgressDialog();
	}
	
	public class ChangeCinemaBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.mirero.app.cinema.CINEMACHANGED".equals(intent
					.getAction())) {
				// Ignores changes that arrive while the activity is closing.
				if (isFinishing()) {
					return;
				}
				// Only the detail step is refreshed; while the map is shown the broadcast has no
				// effect.
				if (mCurrentPrimaryFragment instanceof CinemaDetailFragment) {
					initTitleBar();
					switchPrimaryFragment(CINEAM_DETAIL_STEP_INDEX);
				}

			}
		}

	}
	
}
