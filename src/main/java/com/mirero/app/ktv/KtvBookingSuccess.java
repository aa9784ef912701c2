/*
 * Shows a confirmation screen after a KTV room is booked. Callers build the launch intent with
 * buildIntent, and onCreate reads its extras back into the m-fields before initView fills the text
 * views and the QR code from them. The booking code is highlighted and encoded only when it is
 * non-empty, and the room line appears only when both the room name and the formatted price are
 * non-empty. The two bottom buttons open the home screen or the booking list and then close this
 * screen, and page timing is reported to Umeng analytics on resume and pause.
 */
package com.mirero.app.ktv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.Home;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.utils.PriceUtil;
import com.mirero.app.wanhui.utils.TimeFormatUtil;
import com.mirero.sdk.zxing.widget.QRCodeView;

public class KtvBookingSuccess extends Activity implements View.OnClickListener {

    /**
     * Extra keys shared by buildIntent and onCreate; both sides must use the same constant, or the
     * value arrives as null or as the default.
     */
    private static final String INTENT_EXTRA_KTV_NAME = "ktvName";
    private static final String INTENT_EXTRA_BOOKING_CODE = "bookingCode";
    private static final String INTENT_EXTRA_BOOKING_TIME = "bookingTime";
    private static final String INTENT_EXTRA_ROOM_TYPE_NAME = "roomType";
    private static final String INTENT_EXTRA_ROOM_PRICE = "roomPrice";

    private String mKtvName;
    private String mBookingCode;
    private long mBookingTime;
    private String mRoomName;
    private int mRoomPrice;


    private TextView mTvKtvName;
    private TextView mTvBookingCode;
    private TextView mTvBookingTime;
    private TextView mTvRoomType;
    private QRCodeView mQRCodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ktv_booking_success);
        
        Intent intent = getIntent();
        mKtvName = intent.getStringExtra(INTENT_EXTRA_KTV_NAME);
        mBookingCode = intent.getStringExtra(INTENT_EXTRA_BOOKING_CODE);
        // A missing time extra yields 0 and a missing price yields 0, so initView formats 0 for
        // them.
        mBookingTime = intent.getLongExtra(INTENT_EXTRA_BOOKING_TIME, 0);
        mRoomName = intent.getStringExtra(INTENT_EXTRA_ROOM_TYPE_NAME);
        mRoomPrice = intent.getIntExtra(INTENT_EXTRA_ROOM_PRICE, 0);

        // Fields must be read before initView, because it renders directly from them.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
    
    private void initView() {
        mTvKtvName = (TextView) findViewById(R.id.tv_ktv_name);
        mTvBookingCode = (TextView) findViewById(R.id.tv_ktv_booking_code);
        mTvBookingTime = (TextView) findViewById(R.id.tv_ktv_booking_time);
        mTvRoomType = (TextView) findViewById(R.id.tv_ktv_room_name);
        
        mQRCodeView = (QRCodeView) findViewById(R.id.iv_qrcode_view);
        
        mTvKtvName.setText(mKtvName);

        // With a null or empty code, both the code line and the QR view keep whatever the layout
        // gives them.
        if (!TextUtils.isEmpty(mBookingCode)) {
            String title = getString(R.string.ktv_booking_id_label) + mBookingCode;
            SpannableString bookingCodeSpan = new SpannableString(title);
            // The span starts at title length minus code length, so only the code is coloured and
            // the label is not; for example, a 5-character label and code 12345678 give a
            // 13-character title and a span from 5 to 13.
            bookingCodeSpan.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.c6)),
                    title.length() - mBookingCode.length(), title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvBookingCode.setText(bookingCodeSpan);

            mQRCodeView.setCode(mBookingCode);
        }
        
        TimeFormatUtil timeFormat = new TimeFormatUtil(this);
        mTvBookingTime.setText(timeFormat.getDateYYMMDDHHMM2(mBookingTime));
        
        String price = PriceUtil.moneyDescription(mRoomPrice);
        // The whole room line is skipped when either the room name or the formatted price is
        // empty.
        if (!TextUtils.isEmpty(mRoomName) && !TextUtils.isEmpty(price)) {
            String roomTypeAndPrice = getString(R.string.ktv_booking_date_format, mRoomName,
                    price);
            String roomTypeAndPriceLabel = getString(R.string.ktv_every_hour_label);
            SpannableString roomTypeAndPriceSpan = new SpannableString(roomTypeAndPrice + roomTypeAndPriceLabel);
            // Colours the last price.length() characters of the formatted text. These are the
            // price only if the format resource ends with the price argument. The per-hour label
            // is appended afterwards and stays uncoloured. For a 10-character formatted string
            // that ends in a 2-character price, the span runs from 8 to 10.
            roomTypeAndPriceSpan.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.red)),
                    roomTypeAndPrice.length() - price.length(), roomTypeAndPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvRoomType.setText(roomTypeAndPriceSpan);
        }

        // Makes the title bar back button visible and routes it and both bottom buttons to
        // onClick.
        findViewById(R.id.title_bar_left_btn).setVisibility(View.VISIBLE);
        findViewById(R.id.title_bar_left_btn).setOnClickListener(this);
        findViewById(R.id.tv_to_my_booking).setOnClickListener(this);
        findViewById(R.id.tv_to_main_entrance).setOnClickListener(this);
        ((TextView)findViewById(R.id.title_bar_title)).setText(R.string.ktv_booking_success);
    }

	@Override
	public void onClick(View v) {
	    int id = v.getId();
	    // Each navigation button finishes this screen after starting the next one, so going back
	    // from there does not return to the confirmation.
	    if (id == R.id.tv_to_main_entrance) {
	        startActivity(Home.buildIntent(this));
	        MobclickAgent.onEvent(this, "KTV_FIRSTPAGE_BUTTON");
	        finish();
	    } else if (id == R.id.tv_to_my_booking) {
	        MobclickAgent.onEvent(this, "KTV_MYKTVORDER_BUTTON");
	        startActivity(MyKtvBooking.buildIntent(this));
	        finish();
	    } else if (id == R.id.title_bar_left_btn) {
	        finish();
	    }
	}

    /**
     * The argument order differs from the field order: the booking code comes before the store
     * name.
     */
    public static Intent buildIntent(Context context, String bookingCode, String ktvName, long bookingTime, String roomType, int roomPrice) {
        Intent intent = new Intent(context, KtvBookingSuccess.class);
        intent.putExtra(INTENT_EXTRA_BOOKING_CODE, bookingCode);
        intent.putExtra(INTENT_EXTRA_KTV_NAME, ktvName);
        intent.putExtra(INTENT_EXTRA_BOOKING_TIME, bookingTime);
        intent.putExtra(INTENT_EXTRA_ROOM_TYPE_NAME, roomType);
        intent.putExtra(INTENT_EXTRA_ROOM_PRICE, roomPrice);
        return intent;
    }
}
