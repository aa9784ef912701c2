/*
 * Lets the user enter a card number and password to bind a card, with labels and a card type code
 * chosen from the bindType argument. onCreate reads bindType before onCreateView runs, so initData
 * can map it: 0 gives card type 2, 1 gives 1, 2 gives 3, and any other value throws
 * IllegalArgumentException. Pressing the bind button validates both fields. If they pass, it hands
 * them with the card type to the hosting activity, which must be a BindDiscount.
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

public class BindDiscountCard extends Fragment implements View.OnClickListener {
	
	private static final String INTENT_EXTRA_BIND_TYPE = "bindType";
	private int mBindType;
	private int mCardType;
	private TextView mCardNoTitleView;
	private TextView mPasswordTitleView;
	private EditText mCardNoView;
	private EditText mPasswordView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.cinema_fragment_bind_discount_card, null);
		initView(view);
		initData();
		return view;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getBundle();
	}

	private void initView(View view) {
        mCardNoTitleView = (TextView)view.findViewById(R.id.card_no_title);
        mPasswordTitleView = (TextView)view.findViewById(R.id.card_password_title);
        mCardNoView = (EditText)view.findViewById(R.id.card_no);
        mPasswordView = (EditText)view.findViewById(R.id.card_password);
        view.findViewById(R.id.btn_bind).setOnClickListener(this);
	}

	private void initData() {
		if(mBindType == 0){
			setView(R.string.cinema_my_wallet_debit_card,R.string.cinema_my_wallet_card_no);
			mCardType = 2;
		}else if(mBindType == 1){
			setView(R.string.cinema_my_wallet_discount_card,R.string.cinema_my_wallet_card_no);
			mCardType = 1;
		}else if(mBindType == 2){
			setView(R.string.cinema_my_wallet_frequency_card,R.string.cinema_my_wallet_card_no);
			mCardType = 3;
		}else{
			throw new IllegalArgumentException();
		}
	}
	
	/**
	 * Only the card-number label changes with cardNoTitle; the password label is always the same
	 * string.
	 */
	private void setView(int title,int cardNoTitle) {
		mCardNoTitleView.setText(cardNoTitle);
		mPasswordTitleView.setText(R.string.cinema_my_wallet_password);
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
		String passWord = mPasswordView.getText().toString();
		// Checks stop at the first failure: that field gets focus and an error message, and
		// nothing is sent to the activity.
		if(TextUtils.isEmpty(cardNumber)){
			mCardNoView.requestFocus();
			mCardNoView.setError(getString(R.string.cinema_my_wallet_bindcard_error_prompt));
		}else if(TextUtils.isEmpty(passWord)){
			mPasswordView.requestFocus();
			mPasswordView.setError(getString(R.string.cinema_my_wallet_bindcard_password_error_prompt));
		}else if(passWord.length() < 6){
			mPasswordView.requestFocus();
			mPasswordView.setError(getString(R.string.cinema_my_wallet_bindcard_password_length_error_prompt));
		}else{
			((BindDiscount)getActivity()).bindDiscountCard(cardNumber, passWord, mCardType);
		}
	}

	private void getBundle() {
		// Bundle.getInt returns 0 for a missing key, so arguments without bindType select the
		// first branch of initData; if no arguments were set at all, getArguments returns null and
		// this line throws.
		mBindType = getArguments().getInt(INTENT_EXTRA_BIND_TYPE);
	}

	public static Bundle buildArguments(int type) {
		Bundle mBundle = new Bundle();
		mBundle.putInt(INTENT_EXTRA_BIND_TYPE, type);
		return mBundle;
	}
	
    @Override
    public void onResume() {
        // Page tracking uses the simple class name, so each fragment type is reported as its own
        // page.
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
