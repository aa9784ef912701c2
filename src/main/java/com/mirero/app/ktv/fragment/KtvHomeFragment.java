/*
 * Drives the KTV booking home screen, where the user picks a store and a date and then opens the
 * store's detail page. The current store lives in KtvGlobal's remote model. It is fetched from the
 * network when absent, or when a cache-cleared broadcast arrives. A store-change broadcast makes
 * the screen re-read that model and refresh. Every store update also asks the host KtvHome to
 * build its store list for that store id. The chosen date starts as today, changes when the
 * calendar dialog is dismissed, and is passed to KtvDetail together with the current store.
 */
package com.mirero.app.ktv.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.ktv.KtvDetail;
import com.mirero.app.ktv.KtvHome;
import com.mirero.app.ktv.SelectKtvCityAndStore;
import com.mirero.app.ktv.constant.Constants;
import com.mirero.app.ktv.model.KtvGlobal;
import com.mirero.app.ktv.net.InfoAPIPlazaKtv;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.dao.KtvStore;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.utils.TimeFormatUtil;
import com.mirero.app.wanhui.widget.LoadingDialog;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.RequestHandle;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.uicomp.widget.calendar.CalendarPickerDialog;

import java.util.Date;

public class KtvHomeFragment extends Fragment implements View.OnClickListener
{

	private TextView mDateView;

	private TextView mStoreView;

	private CalendarPickerDialog mCalendarPickerDialog;

	protected LoadingDialog mLoadingDialog;
	
	private TimeFormatUtil mTimeUtil;

	// record user choose date
	private long mChosenDate;

	private LocalBroadcastManager mBroadcastManager;

	private KtvStoreChangeBroadCastReceiver mKtvStoreChangeReceiver;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The receiver is registered in onCreate and unregistered in onDestroy, so it hears
		// broadcasts even while the view is destroyed; its handler guards against a missing or
		// finishing activity.
		mKtvStoreChangeReceiver = new KtvStoreChangeBroadCastReceiver();
		mBroadcastManager = LocalBroadcastManager.getInstance(getActivity()
				.getApplicationContext());

		IntentFilter filter = new IntentFilter();
		filter.addAction(Constants.INTENT_ACTION_KTV_STORE_CHANGE);
		filter.addAction("com.mirero.app.wanhui.CLEARCACHESUCCESS");
		mBroadcastManager.registerReceiver(mKtvStoreChangeReceiver, filter);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (mKtvStoreChangeReceiver != null)
		{
			mBroadcastManager.unregisterReceiver(mKtvStoreChangeReceiver);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{

		View rootView = inflater.inflate(R.layout.ktv_fragment_home,
				null);
		TextView title = (TextView) rootView.findViewById(R.id.title_bar_title);
		title.setText(R.string.online_booking_ktv_room);
		ImageButton btnLeftBtn = (ImageButton) rootView
				.findViewById(R.id.title_bar_left_btn);
		btnLeftBtn.setVisibility(View.VISIBLE);
		btnLeftBtn.setOnClickListener(this);
		mStoreView = (TextView) rootView.findViewById(R.id.tv_ktv_home_store);
		mDateView = (TextView) rootView.findViewById(R.id.tv_ktv_home_date);
		mTimeUtil = new TimeFormatUtil(getActivity());

		// Defaulting to now also makes mChosenDate positive, so the calendar dialog later opens on
		// this date.
		mChosenDate = new Date().getTime();
		setDate(new Date(mChosenDate));
		rootView.findViewById(R.id.ll_ktv_home_store).setOnClickListener(this);
		rootView.findViewById(R.id.ll_ktv_home_date).setOnClickListener(this);
		rootView.findViewById(R.id.btn_action).setOnClickListener(this);

		KtvStore currentStore = KtvGlobal.getInst().mRemoteModel
				.getCurrentKtvStore();

		// With no store cached, the page asks the server for one; otherwise it reuses the cached
		// store at once, without a network call.
		if (currentStore == null)
		{
			getBookingInfo();
		} else
		{
			upateBookingInfo(currentStore);
		}
		return rootView;
	}

	private void showLoadingDialog()
	{
		// Created lazily and reused, so repeated fetches show the same dialog.
		if (mLoadingDialog == null)
		{
			mLoadingDialog = new LoadingDialog(getActivity());
		}

		mLoadingDialog.show();
	}

	private void dismissLoadingDialog()
	{
		if (mLoadingDialog != null && mLoadingDialog.isShowing())
		{
			mLoadingDialog.dismiss();
		}
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		dismissLoadingDialog();
		// Open dialogs are dismissed together with the view, because they belong to this
		// fragment's activity window.
		if (mCalendarPickerDialog != null && mCalendarPickerDialog.isShowing())
		{
			mCalendarPickerDialog.dismiss();
		}
	}

	private void upateBookingInfo(KtvStore ktvStore)
	{

		// A null store, for example an empty server reply, leaves the screen and the cached store
		// unchanged.
		if (ktvStore != null)
		{
			// Saving the store as current is what lets the action button and the store-change
			// receiver find it later.
			KtvGlobal.getInst().mRemoteModel.setCurrentStore(ktvStore);
			mStoreView.setText(ktvStore.getCompanyName());
			// Requires the host activity to be KtvHome.
			KtvHome mActivity = (KtvHome) getActivity();
			mActivity.initKtvStoreList(ktvStore.getStoreId());
		}

	}

	private void setDate(Date date)
	{

		if (date != null)
		{
			// The date and weekday are formatted separately and joined by the ktv_contact_string
			// resource.
			String dateString = mTimeUtil.getmDateYYYYMMDD2(date.getTime());
			String week = mTimeUtil.getDayOfWeek(date.getTime());
			mDateView
					.setText(getString(R.string.ktv_contact_string, dateString, week));
		}
	}

	public RequestHandle getBookingInfo()
	{
		showLoadingDialog();
		// The request is built for the current plaza's id, so a current plaza must already be set
		// in Global.
		InfoAPIPlazaKtv api = new InfoAPIPlazaKtv(Global.getInst().mRemoteModel
				.getCurrentPlaza().getPlazaId());

		new WandaHttpResponseHandler(api,
				new BasicResponse.APIFinishCallback()
				{

					@Override
					public void OnRemoteApiFinish(BasicResponse response)
					{
						dismissLoadingDialog();
						// The dialog is dismissed first so it never stays up, even when the
						// activity is gone and the rest of the response is ignored.
						if (getActivity() == null || getActivity().isFinishing())
						{
							return;
						}

						// Status 0 counts as success; any other status shows the server's message
						// as a short toast.
						if (response.status == 0)
						{

							InfoAPIPlazaKtv.InfoAPIPlazaKtvResponse infoApiResponse = (InfoAPIPlazaKtv.InfoAPIPlazaKtvResponse) response;
							upateBookingInfo(infoApiResponse.mKtvStore);

						} else
						{
							Toast.makeText(getActivity(), response.msg,
									Toast.LENGTH_SHORT).show();

						}

					}
				});

		// The handler above is built around the same api object that is executed here; the
		// returned handle is passed back to the caller.
		return WandaRestClient.execute(api);
	}

	private void popDatePickerDialog()
	{
		// init dialog
		if (mCalendarPickerDialog == null)
		{
			// Built once and reused, so later openings keep the previous selection; only the first
			// opening seeds it from mChosenDate.
			mCalendarPickerDialog = new CalendarPickerDialog(getActivity(),
					new Date(), null);
			if (mChosenDate > 0)
			{
				mCalendarPickerDialog.setSelectedDate(new Date(mChosenDate));
			}

			mCalendarPickerDialog
					.setOnDismissListener(new DialogInterface.OnDismissListener()
					{
						@Override
						public void onDismiss(DialogInterface dialog)
						{
							// The choice is read when the dialog is dismissed; with no selected
							// date, the chosen date and label stay as they were.
							if (mCalendarPickerDialog != null
									&& mCalendarPickerDialog.getSelectedDate() != null)
							{
								mChosenDate = mCalendarPickerDialog
										.getSelectedDate().getTime();
								setDate(mCalendarPickerDialog.getSelectedDate());
							}
						}
					});
		}

		mCalendarPickerDialog.show();
	}

	@Override
	public void onClick(View v)
	{

		int id = v.getId();
		if (R.id.title_bar_left_btn == id)
		{
			// The analytics event is still sent after finish(), because the activity reference
			// remains usable until it is destroyed.
			getActivity().finish();
			MobclickAgent.onEvent(getActivity(), "KTV_CHANNALPAGE_BACK");
		} else if (R.id.ll_ktv_home_store == id)
		{
			MobclickAgent.onEvent(getActivity(), "KTV_SELECT_STORE");
			startActivity(SelectKtvCityAndStore.buildIntent(getActivity(), 2));
		} else if (R.id.ll_ktv_home_date == id)
		{
			MobclickAgent.onEvent(getActivity(), "KTV_SELECT_DATE");
			popDatePickerDialog();
		} else if (R.id.btn_action == id)
		{
			KtvStore store = KtvGlobal.getInst().mRemoteModel
					.getCurrentKtvStore();
			// Without a current store, for example while the first fetch is pending or after it
			// failed, the button does nothing.
			if (store != null)
			{
				MobclickAgent.onEvent(getActivity(), "KTV_ENTER_STOREDETAIL");
				getActivity().startActivity(
						KtvDetail.buildIntent(getActivity(),
								store.getCityId(), store.getCompanyId(),
								store.getCompanyName(), mChosenDate));
			}
		}
	}

	class KtvStoreChangeBroadCastReceiver extends BroadcastReceiver
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{
			if (getActivity() == null || getActivity().isFinishing())
			{
				return;
			}

			String action = intent.getAction();
			// The store is re-read from KtvGlobal rather than from the intent, and it is not set
			// again because it is already the current one.
			if (Constants.INTENT_ACTION_KTV_STORE_CHANGE.equals(action))
			{
				KtvStore ktvStore = KtvGlobal.getInst().mRemoteModel
						.getCurrentKtvStore();

				if (ktvStore != null)
				{
					mStoreView.setText(ktvStore.getCompanyName());
					KtvHome mActivity = (KtvHome) getActivity();
					mActivity.initKtvStoreList(ktvStore.getStoreId());
				}
			} else if ("com.mirero.app.wanhui.CLEARCACHESUCCESS"
					.equals(action))
			{
				// When all caches were cleared, get booking information from
				// net again.
				getBookingInfo();
			}
		}

	}

}
