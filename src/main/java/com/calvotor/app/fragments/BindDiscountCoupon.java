/*
 * Lets the user enter a coupon number to bind a coupon, configured by the bindType argument that
 * onCreate reads before the view is built. initData accepts only 3, which sets coupon type 1 and
 * hides the protocol text, or 4, which sets coupon type 2 and shows it; any other value throws
 * IllegalArgumentException. A bind click with a non-empty number calls bindCouponDialog on the
 * hosting activity, which must be a BindDiscount.
 */
package com.calvotor.app.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.calvotor.app.BindDiscount;

public class BindDiscountCoupon extends Fragment implements View.OnClickListener {
	
	private static final String INTENT_EXTRA_BIND_TYPE = "bindType";
	private int mBindType;
	private int couponType;
	private EditText mCardNoView;
	private TextView mCardNoTitleView;
	private TextView mCouponProtocol;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getBundle();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.cinema_fragment_bind_discount_coupon, null);
		initView(view);
		initData();
		return view;
	}

	private void initView(View view) {
        mCardNoTitleView = (TextView)view.findViewById(R.id.card_no_title);
        mCardNoView = (EditText)view.findViewById(R.id.card_no);
        mCouponProtocol = (TextView)view.findViewById(R.id.lift_coupon_protocol);
        view.findViewById(R.id.btn_bind).setOnClickListener(this);
	}
	
	private void initData() {
		if(mBindType == 3){
			couponType = 1;
			setView(R.string.cinema_my_wallet_voucher, R.string.cinema_my_wallet_coupon_no);
			mCouponProtocol.setVisibility(View.GONE);
		}else if(mBindType == 4){
			mCouponProtocol.setVisibility(View.VISIBLE);
			couponType = 2;
			setView(R.string.cinema_my_wallet_gift_coupon, R.string.cinema_my_wallet_coupon_no);
		}else{
			// A bundle built without bindType reads as 0 and reaches this branch, so the fragment
			// fails while creating its view.
			throw new IllegalArgumentException();
		}
	}
	

	private void setView(int title,int cardNoTitle) {
		mCardNoTitleView.setText(cardNoTitle);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(R.id.btn_bind == id){
			bindDiscount();
		}
	}
	
	private void bindDiscount() {
		String cardNumber = mCardNoView.getText().toString();
		// An empty entry puts focus and an error on the field and sends nothing to the activity.
		if(TextUtils.isEmpty(cardNumber)){
			mCardNoView.requestFocus();
			mCardNoView.setError(getString(R.string.cinema_my_wallet_bindcard_certificate_error_prompt));
		}else{
			((BindDiscount)getActivity()).bindCouponDialog(cardNumber, cardNumber, couponType);
		}
	}

	public static Bundle buildArguments(int type) {
		Bundle mBundle = new Bundle();
		mBundle.putInt(INTENT_EXTRA_BIND_TYPE, type);
		return mBundle;
	}

	private void getBundle() {
		// Reads the key written by buildArguments; it runs in onCreate because initData, called
		// later from onCreateView, depends on it.
		mBindType = getArguments().getInt(INTENT_EXTRA_BIND_TYPE);
	}
	
    @Override
    public void onResume() {
        // Tracking starts before super.onResume and ends before super.onPause, bracketing the time
        // this page is shown.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
        super.onPause();
    }
}
