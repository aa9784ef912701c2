/*
 * Shows one bill row with a time, a price and a separator line, inflated into a given parent. The
 * child views are found once in onFinishInflate and exposed through getters. Callers work on the
 * returned views directly, since this class has no setters for them.
 */
package com.galvalio.o2o.business.lifepayment.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.BaseView;
import com.mirero.base.utils.ViewInflater;

/**
 * 账单列表
 * 
 */
public class BillListItemView extends LinearLayout implements BaseView {

	private TextView timeText;
	private TextView priceText;
	private View lineView;

	public BillListItemView(Context context) {
		super(context);
	}

	public BillListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static BillListItemView inflate(final ViewGroup rootView) {
		// The cast holds only if the root element of this layout is BillListItemView; the parent
		// is passed so that the inflater can use it.
		return (BillListItemView) ViewInflater.inflate(rootView, R.layout.life_payment_bill_list_item_view);
	}

	/**
	 * Returns null until onFinishInflate has run, as do the other two getters.
	 */
	public View getLine() {
		return lineView;
	}

	public TextView getPrice() {
		return priceText;
	}

	public TextView getTime() {
		return timeText;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initViews();
		initEvents();
	}

	@Override
	public View getView() {
		return this;
	}

	private void initViews() {
		timeText = (TextView) findViewById(R.id.tv_time);
		priceText = (TextView) findViewById(R.id.tv_price);
		lineView = findViewById(R.id.line_view);
	}

	private void initEvents() {

	}
}
