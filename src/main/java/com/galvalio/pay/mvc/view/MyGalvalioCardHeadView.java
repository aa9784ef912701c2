/*
 * Header for a card screen that binds five text views after inflation: bank card, payment code,
 * change, change detail and random reduction. It exposes them through getters. Unlike the other
 * views it does not implement HasView and has no inflate factory.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.pay.R;

public class MyGalvalioCardHeadView extends LinearLayout {
	private TextView scanCode;
	private TextView bankCard;
	private TextView galvalioChange;
	private TextView galvalioChangeDetail;
	private TextView randomReduce;

	public MyGalvalioCardHeadView(Context context) {
		super(context);
	}

	public MyGalvalioCardHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Getters return null until this runs.
		findViews();
	}

	private void findViews() {
		bankCard = (TextView) findViewById(R.id.tv_bank_card);

		// The scanCode field is bound from the tv_payment_code id.
		scanCode = (TextView) findViewById(R.id.tv_payment_code);

		galvalioChange = (TextView) findViewById(R.id.tv_galvalio_change);
		galvalioChangeDetail = (TextView) findViewById(R.id.tv_galvalio_change_detail);
		randomReduce = (TextView) findViewById(R.id.tv_random_reduce);
	}

	public TextView getScanCode() {
		return scanCode;
	}

	public TextView getBankCard() {
		return bankCard;
	}

	public TextView getGalvalioChange() {
		return galvalioChange;
	}

	public TextView getGalvalioChangeDetail() {
		return galvalioChangeDetail;
	}

	public TextView getRandomReduc() {
		return randomReduce;
	}
}
