/*
 * Shows a title bar for the second binding step, with a visible left button, a white right button
 * labelled for binding by hand, and a title picked from the bindType argument. onCreateView reads
 * the argument first, then wires the views, then sets the title, because initData branches on
 * mBindType.
 */
package com.calvotor.app.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.mirero.app.wanhui.R;
import com.mirero.uicomp.widget.iconview.IconTextView;

public class BindDiscountSecondStep extends Fragment implements View.OnClickListener {
	
	private static final String INTENT_EXTRA_BIND_TYPE = "bindType";
	
	private int mBindType;
	private IconTextView mTitleView;
	private Button mBindByHandView;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.cinema_fragment_bind_discount_second_step, null);
		getBundle();
		initView(view);
		initData();
		return view;
	}

	private void initView(View view) {

		ImageButton leftBtn = (ImageButton) view.findViewById(R.id.title_bar_left_btn);
		// Both title bar buttons report their clicks to this fragment's onClick.
		leftBtn.setOnClickListener(this);
		leftBtn.setVisibility(View.VISIBLE);
		
		mTitleView = (IconTextView) view.findViewById(R.id.title_bar_title);
		
		mBindByHandView = (Button) view.findViewById(R.id.title_bar_right_btn);
		mBindByHandView.setVisibility(View.VISIBLE);
		mBindByHandView.setTextColor(getResources().getColorStateList(com.mirero.uicomp.R.color.white));
		mBindByHandView.setText(R.string.cinema_my_wallet_bind_by_hand);
		view.findViewById(R.id.title_bar_right_btn).setOnClickListener(this);
	}

	/**
	 * Unlike the card and coupon fragments, an unknown bindType does not throw here; the title
	 * keeps the text from the layout.
	 */
	private void initData() {
		if(mBindType == 0){
			mTitleView.setText(R.string.cinema_my_wallet_debit_card);

		}else if(mBindType == 1){
			mTitleView.setText(R.string.cinema_my_wallet_discount_card);

		}else if(mBindType == 2){
			mTitleView.setText(R.string.cinema_my_wallet_frequency_card);

		}else if(mBindType == 3){
			mTitleView.setText(R.string.cinema_my_wallet_voucher_coupon);

		}else if(mBindType == 4){
			mTitleView.setText(R.string.cinema_my_wallet_gift_coupon);

		}
	}
	
	@Override
	public void onClick(View v) {
		v.getId();
	}
	
	private void getBundle() {
		mBindType = getArguments().getInt(INTENT_EXTRA_BIND_TYPE);
	}

	public static Bundle buildArguments(int type) {
		Bundle mBundle = new Bundle();
		mBundle.putInt(INTENT_EXTRA_BIND_TYPE, type);
		return mBundle;
	}
}
