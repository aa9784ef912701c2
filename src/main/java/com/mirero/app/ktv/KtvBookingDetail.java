/*
 * Activity that shows one KTV booking read from the local content provider. buildIntent stores the
 * booking id as an extra, and onCreate reads it back. onCreate then binds the views and calls
 * loadData. loadData takes the first row matching that id and fills in the KTV name, the booking
 * number and its QR code, the booking time, the room type with its price, and a status image. The
 * title-bar back button finishes the screen, and onResume/onPause report page start and end to
 * analytics.
 */
package com.mirero.app.ktv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.ktv.model.list.KtvMyBookingModel;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.app.wanhui.utils.TimeFormatUtil;
import com.mirero.sdk.zxing.widget.QRCodeView;

public class KtvBookingDetail extends Activity implements View.OnClickListener {

	/**
	 * Extra key shared by buildIntent and onCreate, so the two must keep using this same constant.
	 */
	private static final String INTENT_EXTRA_BOOKING_ID = "bookId";
	private TextView mTvKtvName;
	private TextView mTvBookingCode;
	private ImageView mIvBookingStatus;
	private TextView mTvBookingTime;
	private TextView mTvRoomName;
	private QRCodeView mQRCodeView;
	private String mBookingId;

	/**
	 * Column order here defines the index constants below; "_id" at index 0 is queried but never
	 * read.
	 */
	private static final String[] PROJECTIONS = new String[] {
		"_id",// 0
		"BookingNumber",// 1
		"KtvName",// 2
		"RoomTypeName",//3
		"BookingTime",// 4
		"BookingStatus",// 5
		"RoomPrice",// 6
		"CreateTime"// 7
	};
	
	/**
	 * Positions into PROJECTIONS; reordering the array without updating these reads the wrong
	 * columns.
	 */
	public final int mBookingNumberColumnIndex = 1; 
	public final int mKTVNameColumnIndex = 2;
	public final int mRoomTypeNameColumnIndex = 3;
	public final int mBookingTimeColumnIndex = 4; 
	public final int mBookingStatusColumnIndex = 5; 
	public final int mRoomPriceColumnIndex = 6; 
	public final int mCreateTimeColumnIndex = 7; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ktv_booking_detail);
		// Null when the activity is started without the extra that buildIntent sets.
		mBookingId = getIntent().getStringExtra(INTENT_EXTRA_BOOKING_ID);
		// initViews must run before loadData, because loadData writes into the view fields that
		// initViews assigns.
		initViews();
		this.loadData();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Page name is the simple class name, matched by onPageEnd in onPause.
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

	private void initViews() {
		mTvKtvName = (TextView) findViewById(R.id.tv_ktv_name);
		mTvBookingCode = (TextView) findViewById(R.id.tv_ktv_booking_code);
		mIvBookingStatus = (ImageView) findViewById(R.id.iv_booking_status);
		mTvBookingTime = (TextView) findViewById(R.id.tv_ktv_booking_time);
		mTvRoomName = (TextView) findViewById(R.id.tv_ktv_room_name);
		mQRCodeView = (QRCodeView) findViewById(R.id.iv_qrcode_view);
		findViewById(R.id.title_bar_left_btn).setVisibility(View.VISIBLE);
		findViewById(R.id.title_bar_left_btn).setOnClickListener(this);
		((TextView) findViewById(R.id.title_bar_title)).setText(R.string.ktv_booking_detail);
	}
	
	/**
	 * Queries the booking by its id and fills the views from the first row; with no matching row,
	 * the views keep their layout defaults.
	 */
	private void loadData() {
		StringBuffer whereClause = new StringBuffer();
		whereClause.append("BookingId");
		whereClause.append(" =?");
		String[] whereArgs = new String[]{mBookingId};
		StringBuffer sortOrder = new StringBuffer();
			// ContentResolver.query has no limit argument, so " LIMIT 1" is appended to the sort
			// order string and ends up at the end of the provider's SQL.
			sortOrder.append(BaseColumns._ID).append(" ASC");
			sortOrder.append(" LIMIT 1");
			
		Cursor cursor = null;
		try {
			Uri uri = DataProvider.getLocalUri(KtvMyBookingModel.class, false);
			cursor = getContentResolver().query(uri, PROJECTIONS,
					whereClause.toString(), 
					whereArgs, 
					sortOrder.toString());
			// moveToFirst returns false on an empty result, which skips all view binding.
			if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()){
					TimeFormatUtil mTimeFormat = new TimeFormatUtil(this);
					
					String bookId = cursor.getString(mBookingNumberColumnIndex);
					String bookingIdStr = getString(R.string.ktv_booking_id_label) + bookId;
					SpannableString mSpanStr = new SpannableString(bookingIdStr);
					// The colour span covers only the trailing booking number: with a 5-character
					// label and number "12345678", the total length is 13 and the span is 5..13.
					mSpanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c6)),bookingIdStr.length() - bookId.length() , bookingIdStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					mTvBookingCode.setText(mSpanStr);
					mQRCodeView.setCode(bookId);
					mTvKtvName.setText(cursor.getString(mKTVNameColumnIndex));
					// Booking time is stored as a long and formatted as date plus hours and
					// minutes.
					mTvBookingTime.setText(mTimeFormat.getDateYYMMDDHHMM2(cursor.getLong(mBookingTimeColumnIndex)));
					String bucketName = cursor.getString(mRoomTypeNameColumnIndex);
					// Price is stored as an integer and turned into display text by PriceUtil.
					String roomPrice = PriceUtil.moneyDescription(cursor.getInt(mRoomPriceColumnIndex));
					String roomTypeAndPrice = getString(R.string.ktv_booking_date_format, bucketName, roomPrice);
					String bookingNameStr = roomTypeAndPrice 
					+ getString(R.string.ktv_every_hour_label);
					SpannableString bookingNameSpan = new SpannableString(bookingNameStr);
					// The red span is measured back from the end of roomTypeAndPrice, so it marks
					// the price only when the format string ends with its second argument; the
					// per-hour label appended afterwards stays uncoloured.
					bookingNameSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), roomTypeAndPrice.length() - roomPrice.length(), roomTypeAndPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					mTvRoomName.setText(bookingNameSpan);
					int bookingStatus = cursor.getInt(mBookingStatusColumnIndex);
					// 10 shows the unused image, 20 and 30 the used image, 40 and 50 the cancelled
					// image; any other value leaves the ImageView as the layout set it.
					switch (bookingStatus) {
					case 10:
						mIvBookingStatus.setImageResource(R.drawable.ktv_booking_unused_big);
						break;
					case 20:
					case 30:
						mIvBookingStatus.setImageResource(R.drawable.ktv_booking_used_big);
						break;
					case 40:
					case 50:
						mIvBookingStatus.setImageResource(R.drawable.ktv_booking_cancelled_big);
						break;
					default:					
						break;
					}			
			}
		} catch (SQLiteException e) {
			// A database error is only logged, so the screen may remain partly filled.
			e.printStackTrace();
		} finally {
			// Runs on success, on an empty result and after a caught exception, so the cursor is
			// closed on every path that opened it.
			if (cursor != null && !cursor.isClosed()) {	
				cursor.close();
			}
		}
	}


	/**
	 * The only place that sets the booking id extra read in onCreate.
	 */
	public static Intent buildIntent(Context context, String bookingId) {
		Intent intent = new Intent(context, KtvBookingDetail.class);
		intent.putExtra(INTENT_EXTRA_BOOKING_ID,bookingId);
		return intent;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_left_btn:
			this.finish();
			break;
		default:
			break;
		}
	}
}
