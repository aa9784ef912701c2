/*
 * Form for booking one KTV time slot. buildIntent packs the venue, room and slot data (start and
 * end in milliseconds). getBundleData unpacks it in onCreate and builds the hour values for the
 * time wheel. initViews shows the slot details, prefills the phone number and picks a default
 * entry time. The time picker dialog can replace that entry time. mEnterTime is the state carried
 * through all of these steps. Submitting checks the name and phone, sends InfoAPIKtvBookingRoom
 * with the entry time in seconds and, on success, opens KtvBookingSuccess and closes this screen.
 */
package com.mirero.app.ktv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.ktv.net.InfoAPIKtvBookingRoom;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.galvalio.basecore.util.StringUtils;
import com.mirero.app.wanhui.utils.TimeFormatUtil;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.uicomp.widget.datepicker.TwoWheelViewDialog;
import com.mirero.uicomp.widget.dialog.ProgressiveDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 基本信息提交
 */
public class KtvBookingSubmit extends Activity implements View.OnClickListener {

	/**
	 * Each INTENT_EXTRA_* key below pairs with a putExtra call in buildIntent.
	 */
	private static final String INTENT_EXTRA_KTVID = "ktvId";
	private String mKtvId;
	private static final String INTENT_EXTRA_KTVNAME = "ktvName";
	private String mKtvName;
	private static final String INTENT_EXTRA_BUCKETNAME = "bucketName";
	private String mBucketName;
	private static final String INTENT_EXTRA_ROOMNAME = "roomName";
	private String mRoomTypeName;
	private static final String INTENT_EXTRA_ROOMPRICE = "roomPrice";
	private int mRoomPrice;
	private static final String INTENT_EXTRA_ROOM_TYPE = "roomType";
	private int mRoomType;
	private static final String INTENT_EXTRA_STARTTIME = "startTime";
	private long mStartTime;
	private static final String INTENT_EXTRA_ENDTIME = "endTime";
	private long mEndTime;
	
	/**
	 * Chosen entry time in epoch milliseconds. It starts as the slot start, initViews and the
	 * picker may move it, and submission sends it divided by 1000.
	 */
	private long mEnterTime;

	private TextView mKtvNameView;
	private TextView mBucketNameView;
	private TextView mRoomTypeView;
	private TextView mSubmit;
	private EditText mEtCustomerName;
	private EditText mEtCustomerPhone;
	private TextView mTitleView;

	private TextView mTvBeginTime;

	private String mCustomerName;
	private String mCustomerPhone;

	private TimeFormatUtil mTimeFormat;

	private ProgressiveDialog mProgressiveDialog;

	private TwoWheelViewDialog<Integer> mTimePickerDialog;
	
	/**
	 * Hour-of-day values for the picker's left wheel, filled by getBundleData.
	 */
	private Integer[] mLeftBeans;
	/**
	 * Minute choices for the right wheel, in quarter hours.
	 */
	private Integer[] mRightBeans = {0,15,30,45};
	private TextView mBookDataView;
	
	/**
	 * Separators used to build the "start-end bucket" label in initViews.
	 */
	private static final String MIDDLE_BAR_STR = "-";
	private static final String MIDDLE_SPACE_STR = " ";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ktv_booking_submit);
		
		mTimeFormat = new TimeFormatUtil(this);
		
		// Must precede initViews, which reads mLeftBeans, mEnterTime and the slot bounds.
		getBundleData();

		initViews();
	}
	
	private void getBundleData() {
		Intent i = getIntent();
		mKtvId = i.getStringExtra(INTENT_EXTRA_KTVID);
		mKtvName = i.getStringExtra(INTENT_EXTRA_KTVNAME);
		mBucketName = i.getStringExtra(INTENT_EXTRA_BUCKETNAME);
		mRoomTypeName = i.getStringExtra(INTENT_EXTRA_ROOMNAME);
		// Missing extras default to 0; with start and end both 0 the loop below adds nothing and
		// mLeftBeans is empty.
		mRoomPrice = i.getIntExtra(INTENT_EXTRA_ROOMPRICE, 0);
		mRoomType = i.getIntExtra(INTENT_EXTRA_ROOM_TYPE,0);
		mStartTime = i.getLongExtra(INTENT_EXTRA_STARTTIME,0);
		mEndTime = i.getLongExtra(INTENT_EXTRA_ENDTIME, 0);
		mEnterTime = mStartTime;
		List<Long> mLeftList = new ArrayList<Long>();
		Calendar calendar = Calendar.getInstance();
		long current = System.currentTimeMillis();
		// When now is inside the slot, the hour list starts at the current time with its minutes
		// kept; otherwise it starts at the slot start.
		if (current >= mStartTime && current < mEndTime) {
			calendar.setTimeInMillis(current);
		} else {
			calendar.setTimeInMillis(mStartTime);
		}
		// Steps one hour at a time while before the end. Example: start 20:00, end 23:30, now
		// 21:10 gives 21:10, 22:10 and 23:10, so the wheel shows hours 21, 22 and 23.
		while (calendar.getTimeInMillis() < mEndTime) {
			mLeftList.add(calendar.getTimeInMillis());
			calendar.add(Calendar.HOUR, 1);
		}
		
		// The wheel holds only hour-of-day values; the date comes from the slot start when a time
		// is chosen, moved to the next day for hours before the start hour.
		mLeftBeans = new Integer[mLeftList.size()];
		
		Calendar cal = Calendar.getInstance();
		// Keeps only the hour of each entry, so a slot crossing midnight yields values such as 23,
		// 0, 1.
		for (int index = 0; index < mLeftList.size(); index++) {
			cal.setTimeInMillis(mLeftList.get(index));
			mLeftBeans[index] = cal.get(Calendar.HOUR_OF_DAY);
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dialogs still showing when the activity is destroyed are dismissed here, so none stay
		// tied to a dead window.
		hideProgressDialog();
		
		if (mTimePickerDialog!=null && mTimePickerDialog.isShowing()) {
			mTimePickerDialog.dismiss();
			mTimePickerDialog = null;
		}
	}


	private void initViews() {
		mTitleView = (TextView) findViewById(R.id.title_bar_title);
		mTitleView.setText(R.string.ktv_booking_info);
		
		mBookDataView = (TextView) findViewById(R.id.tv_booking_date);
		mKtvNameView = (TextView) findViewById(R.id.tv_ktv_name);
		mBucketNameView = (TextView) findViewById(R.id.tv_booking_bucket_name);
		mRoomTypeView = (TextView) findViewById(R.id.tv_booking_room_type);
		mEtCustomerName = (EditText) findViewById(R.id.et_customer_name);
		mEtCustomerPhone = (EditText) findViewById(R.id.et_customer_phone);
		mSubmit = (TextView) findViewById(R.id.tv_bookinfo_submit);
		mTvBeginTime = (TextView) findViewById(R.id.tv_begin_time);
		mProgressiveDialog = new ProgressiveDialog(this);
		mSubmit.setOnClickListener(this);
		mTvBeginTime.setOnClickListener(this);
		findViewById(R.id.title_bar_left_btn).setVisibility(View.VISIBLE);
		findViewById(R.id.title_bar_left_btn).setOnClickListener(this);
		// The phone field is prefilled only when the user model is ready; otherwise it starts
		// empty.
		if (Global.getInst().mUserModel.isReady()) {
			mEtCustomerPhone.setText( Global.getInst().mUserModel.getUser().getPhone());
		}

		// The date line is shown only when a slot start was passed in; it reuses the two-argument
		// ktv_booking_date_format with the date and weekday.
		if (mEnterTime > 0) {
			String week = mTimeFormat.getDayOfWeek(mEnterTime);
			mBookDataView.setText(this.getString(R.string.ktv_booking_date_format,mTimeFormat.getmDateYYYYMMDD2(mEnterTime),week));
		}
		mKtvNameView.setText(mKtvName);
		String timeBuckName = mTimeFormat.getDateHHMM(mStartTime) + MIDDLE_BAR_STR + mTimeFormat.getDateHHMM(mEndTime) + MIDDLE_SPACE_STR + mBucketName;
		mBucketNameView.setText(timeBuckName);		
		
		String roomPrice = PriceUtil.moneyDescription(mRoomPrice);
		// Skipped when the room name or the price text is empty. Otherwise the price, which is the
		// tail of the formatted string, is coloured red.
		if(!TextUtils.isEmpty(mRoomTypeName) && !TextUtils.isEmpty(roomPrice)){
			String bucketName = this.getString(R.string.ktv_booking_date_format, mRoomTypeName,roomPrice);	
			SpannableString mSpanStr = new SpannableString(bucketName);
			mSpanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)),bucketName.length() - roomPrice.length(), bucketName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			mRoomTypeView.setText(mSpanStr);
		}
		
		long current = System.currentTimeMillis();
		// Default entry time inside the slot: the first wheel hour not before the current hour and
		// the first quarter not before the current minute. Now 21:10 gives 21:15; now 21:50 finds
		// no quarter, so it falls back to 45 and gives 21:45.
		if (current >= mStartTime && current < mEndTime) {
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(current);
			int mIndex1 = -1;
			int mIndex2 = -1;
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			int minute = cal.get(Calendar.MINUTE);
			// mLeftBeans was built from the current time in this same case, so its first entry
			// normally equals hour and the search stops at index 0.
			for (int i = 0; i < mLeftBeans.length; i++) {
				if(mLeftBeans[i]>=hour){
					mIndex1 = i;
					break;
				}else {
					continue;
				}
			}
			for (int i = 0; i < mRightBeans.length; i++) {
				if(mRightBeans[i]>=minute){
					mIndex2 = i;
					break;
				}else {
					continue;
				}
			}
			
			if(mIndex1 != -1&& mIndex2!=-1){
				// Keeps today's date from current and replaces only hour, minute and second.
				cal.setTimeInMillis(current);
				cal.set(Calendar.HOUR_OF_DAY, mLeftBeans[mIndex1]);
				cal.set(Calendar.MINUTE, mRightBeans[mIndex2]);
				cal.set(Calendar.SECOND, 0);
				mEnterTime = cal.getTimeInMillis();
			}else if(mIndex1!=-1 && mIndex2==-1){
				mIndex2 = mRightBeans.length-1;
				cal.setTimeInMillis(current);
				cal.set(Calendar.HOUR_OF_DAY, mLeftBeans[mIndex1]);
				cal.set(Calendar.MINUTE, mRightBeans[mIndex2]);
				cal.set(Calendar.SECOND, 0);
				mEnterTime = cal.getTimeInMillis();
			}else {
				// No hour matched, so the entry time becomes the slot end.
				mEnterTime = mEndTime;
			}
		}

		// Outside the slot, mEnterTime is still the slot start from getBundleData.
		mTvBeginTime.setText(mTimeFormat.getDateHHMM(mEnterTime));
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {		
		case R.id.title_bar_left_btn:
			MobclickAgent.onEvent(this,"KTV_ORDERINFO_BACK");
			this.finish();
			break;
		case R.id.tv_bookinfo_submit:
			this.submitBookingInfo();
			// The event is logged after the submit call even when validation stopped it.
			MobclickAgent.onEvent(this,"KTV_ORDER_SUBMIT");
			break;
		case R.id.tv_begin_time:
			popTimePickerDialog();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Builds a fresh two-wheel dialog on each call. Preselection comes from the current time, not
	 * from mEnterTime, so an earlier pick is not reselected.
	 */
	private void popTimePickerDialog() {
		View.OnClickListener mOnFinishClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed first. mEnterTime is rebuilt only when both wheels have
				// a selection, and the dialog reference is cleared only in that case.
				mTimePickerDialog.dismiss();
				if(mTimePickerDialog.getLeftSelectedItem()!= null && mTimePickerDialog.getRightSelectedItem()!= null ){
					Calendar mCal = Calendar.getInstance();
					// Hour, minute and second are set on the slot start date; hours before the
					// start hour fall on the following day.
					mCal.setTimeInMillis(mStartTime);
					int startHour = mCal.get(Calendar.HOUR_OF_DAY);
					int hour = mTimePickerDialog.getLeftSelectedItem();
					int minute = mTimePickerDialog.getRightSelectedItem();
					mCal.set(Calendar.HOUR_OF_DAY, hour);
					mCal.set(Calendar.MINUTE, minute);
					mCal.set(Calendar.SECOND, 0);
					// Example: slot start 20:00 and a pick of 1:15 gives 01:15 on the following
					// day.
					if (hour < startHour) {
						mCal.add(Calendar.DAY_OF_MONTH, 1);
					}
					mEnterTime = mCal.getTimeInMillis();
					mTvBeginTime.setText(mTimeFormat.getDateHHMM(mEnterTime));	
					mTimePickerDialog = null;	
				}
			}
		};
			// Same rounding as initViews, except that a missing match selects the last wheel entry
			// instead of jumping to the slot end; outside the slot both wheels start at index 0.
			int mLeftSelected = -1;
			int mRightSelected = -1;
			long current = System.currentTimeMillis();
			if (current >= mStartTime && current < mEndTime) {
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(current);
				int hour = cal.get(Calendar.HOUR_OF_DAY);
				int minute = cal.get(Calendar.MINUTE);
				for (int i = 0; i < mLeftBeans.length; i++) {
					if(mLeftBeans[i]>=hour){
						mLeftSelected = i;
						break;
					}else {
						continue;
					}
				}
				for (int i = 0; i < mRightBeans.length; i++) {
					if(mRightBeans[i]>=minute){
						mRightSelected = i;
						break;
					}else {
						continue;
					}
				}	
				
				if(mLeftSelected == -1){
					mLeftSelected = mLeftBeans.length - 1;
				}
				if(mRightSelected == -1){
					mRightSelected = mRightBeans.length - 1;
				}
				
			} else {
				mLeftSelected = 0;
				mRightSelected = 0;
			}

			// The wheel arrays are handed to the dialog and read back through
			// getLeftSelectedItem/getRightSelectedItem in the listener above.
			mTimePickerDialog = new TwoWheelViewDialog<Integer>(this,
					mLeftBeans, mRightBeans, mOnFinishClickListener);
			mTimePickerDialog.setLeftSelectedIndex(mLeftSelected);
			mTimePickerDialog.setRightSelectedIndex(mRightSelected);

		mTimePickerDialog.show();
	}

	/**
	 * Checks that the name is not empty, that the phone is not empty and that the phone passes
	 * isMobileNumber, in that order. Each failure shows a toast and returns before any request is
	 * sent.
	 */
	private void submitBookingInfo() {
		mCustomerName = mEtCustomerName.getText().toString();
		if (TextUtils.isEmpty(mCustomerName)) {
			Toast.makeText(this, R.string.ktv_fill_name_hint, Toast.LENGTH_SHORT)
					.show();
			return;
		}
		mCustomerPhone = mEtCustomerPhone.getText().toString();
		if (TextUtils.isEmpty(mCustomerPhone)) {
			Toast.makeText(this, R.string.mob_cannt_isnull, Toast.LENGTH_SHORT)
					.show();
			return;
		}
		boolean match = StringUtils.isMobileNumber(mCustomerPhone);
		if (!match) {
			Toast.makeText(this, R.string.login_mob_error, Toast.LENGTH_SHORT)
					.show();
			return;
		}if(Global.getInst().mUserModel.isReady() && !mCustomerPhone.equals(Global.getInst().mUserModel.getUser().getPhone())){
			MobclickAgent.onEvent(this,"KTV_CHANGE_CELLNUM");
		}
		showProgressDialog();
		
		// The API takes the entry time in seconds, hence the division of the millisecond value.
		InfoAPIKtvBookingRoom api = new InfoAPIKtvBookingRoom(mKtvId,
				mEnterTime/1000, mCustomerName, mCustomerPhone, mRoomType, mRoomPrice);
		new WandaHttpResponseHandler(
				api, new BasicResponse.APIFinishCallback() {
					@Override
					public void OnRemoteApiFinish(BasicResponse response) {
						// If the screen is already finishing when the response arrives, the
						// response is ignored and the dialog is not touched.
						if (!KtvBookingSubmit.this.isFinishing()) {
							hideProgressDialog();
							// Status 0 means success; only then is the response cast to the
							// booking response to read the booking number.
							if (response.status == 0) {
								InfoAPIKtvBookingRoom.InfoAPIBookingResponse resp = (InfoAPIKtvBookingRoom.InfoAPIBookingResponse) response;
								String ktvBookingNo = resp.mBookingNo;
								startActivity(KtvBookingSuccess.buildIntent(KtvBookingSubmit.this, ktvBookingNo,mKtvName,mEnterTime,mRoomTypeName,mRoomPrice));
								KtvBookingSubmit.this.finish();
							} else {
								Toast.makeText(KtvBookingSubmit.this, response.msg,
										Toast.LENGTH_SHORT).show();
							}
						}
					}
				});
		WandaRestClient.execute(api);
	}

	/**
	 * The null check covers calls made before initViews has created the dialog.
	 */
	public void showProgressDialog() {
		if (mProgressiveDialog != null) {
			mProgressiveDialog.show();
		}
	}

	public void hideProgressDialog() {
		if (mProgressiveDialog != null) {
			mProgressiveDialog.dismiss();
		}
	}

	/**
	 * startTime and endTime are epoch milliseconds; getBundleData compares them against
	 * System.currentTimeMillis.
	 */
	public static final Intent buildIntent(Context context, String ktvId,
			String ktvName, String bucketName, String roomName,
			int roomPrice,int roomType,long startTime,long endTime) {
		Intent intent = new Intent(context, KtvBookingSubmit.class);
		intent.putExtra(INTENT_EXTRA_KTVID, ktvId);
		intent.putExtra(INTENT_EXTRA_KTVNAME, ktvName);
		intent.putExtra(INTENT_EXTRA_BUCKETNAME, bucketName);
		intent.putExtra(INTENT_EXTRA_ROOMNAME, roomName);
		intent.putExtra(INTENT_EXTRA_ROOMPRICE, roomPrice);
		intent.putExtra(INTENT_EXTRA_ROOM_TYPE, roomType);
		intent.putExtra(INTENT_EXTRA_STARTTIME, startTime);
		intent.putExtra(INTENT_EXTRA_ENDTIME, endTime);
		return intent;
	}
}
