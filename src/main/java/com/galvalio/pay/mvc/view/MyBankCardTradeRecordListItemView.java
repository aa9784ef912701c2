/*
 * List row for one bank card trade record, showing product name, amount, date and status in four
 * text views. The views are bound after inflation and filled by callers through the getters.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.mvc.HasView;
import com.mirero.base.utils.ViewInflater;

public class MyBankCardTradeRecordListItemView extends LinearLayout implements HasView{
	
	private TextView productNameText;
	private TextView tradeAmountText;
	private TextView tradeDateText;
	private TextView tradeStatusText;
	

	public MyBankCardTradeRecordListItemView(Context context) {
		super(context);
	}

	public MyBankCardTradeRecordListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Inflates layout_listitem_my_bank_card_trade_record under parent and returns it as this
	 * class, so the layout is expected to have this view as its root.
	 */
	public static MyBankCardTradeRecordListItemView inflate(ViewGroup parent){
		return ViewInflater.inflate(parent, R.layout.layout_listitem_my_bank_card_trade_record);
	}


	/**
	 * Lookups run only once inflation has finished, so all getters return null before that.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		findViews();
	}
	
	private void findViews(){
		// The product name is bound from the tv_trade_name id.
		productNameText = (TextView)findViewById(R.id.tv_trade_name);
		tradeAmountText = (TextView)findViewById(R.id.tv_amount);
		tradeDateText = (TextView)findViewById(R.id.tv_date);
		tradeStatusText = (TextView)findViewById(R.id.tv_status);
		
	}

	public TextView getProductNameText() {
		return productNameText;
	}

	public TextView getTradeAmountText() {
		return tradeAmountText;
	}

	public TextView getTradeDateText() {
		return tradeDateText;
	}

	public TextView getTradeStatusText() {
		return tradeStatusText;
	}

	@Override
	public View getView() {
		return this;
	}

}
