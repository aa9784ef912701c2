/*
 * Shows one bound account row with an account number and an institution name, inflated from a
 * layout whose root is this class. The text views are looked up once in onFinishInflate, so
 * setAccountNum and setMechanism need an instance built through layout inflation. An instance made
 * directly with a constructor has null text fields.
 */
package com.galvalio.o2o.business.lifepayment.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.BaseView;
import com.mirero.base.utils.ViewInflater;

/**
 * 已绑定账号列表
 * 
 */
public class AccountListItemView extends LinearLayout implements BaseView {

	private TextView numberText;
	private TextView mechanismText;

	public AccountListItemView(Context context) {
		super(context);
	}

	public AccountListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static AccountListItemView inflate(final Context context) {
		// The cast holds only if the root element of this layout is AccountListItemView.
		return (AccountListItemView) ViewInflater.inflate(context, R.layout.life_payment_account_list_item_view);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// This runs after the child views exist, which is the earliest point at which findViewById
		// can find them.
		initViews();
	}

	private void initViews() {
		numberText = (TextView) findViewById(R.id.tv_number);
		mechanismText = (TextView) findViewById(R.id.tv_mechanism);
	}

	@Override
	public View getView() {
		return this;
	}

	public void setAccountNum(String num) {
		numberText.setText(num);
	}

	public void setMechanism(String mechanism) {
		mechanismText.setText(mechanism);
	}
}
