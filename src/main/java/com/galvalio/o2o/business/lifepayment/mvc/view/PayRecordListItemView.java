/*
 * Shows one payment record row with a utility type icon, a price, a combined date and number text,
 * and a separator line. The child views are found in onFinishInflate, so instances must come from
 * the inflate factory or other layout inflation before any setter is used. setImageResByType maps
 * a type code to an icon, while the text setters pass their strings straight to their views.
 */
package com.galvalio.o2o.business.lifepayment.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.BaseView;
import com.mirero.base.utils.ViewInflater;

/**
 * 缴费记录列表
 * 
 */
public class PayRecordListItemView extends LinearLayout implements BaseView {
	private ImageView typeImage;
	private TextView priceText;
	private TextView dateAndNumText;
	private View lineView;

	public PayRecordListItemView(Context context) {
		super(context);
	}

	public PayRecordListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static PayRecordListItemView inflate(ViewGroup rootView) {
		return (PayRecordListItemView) ViewInflater.inflate(rootView, R.layout.life_payment_record_list_item_view);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initViews();
	}

	private void initViews() {
		typeImage = (ImageView) findViewById(R.id.img_type);
		priceText = (TextView) findViewById(R.id.tv_price);
		dateAndNumText = (TextView) findViewById(R.id.tv_date_and_num);
		lineView = findViewById(R.id.view_line);
	}

	@Override
	public View getView() {
		return this;
	}

	public View getLine() {
		// Only the separator line is exposed; the price and the date text are changed through
		// setters.
		return lineView;
	}

	/**
	 * @param type 1:水 2:电 3:燃气
	 */
	public void setImageResByType(int type) {
		// Type 1 shows the water icon, 2 electricity and 3 gas. Any other value matches no case
		// and leaves the current image unchanged.
		switch (type) {
		case 1:
			typeImage.setImageResource(R.drawable.icon_life_payment_water_mid_sel);
			break;

		case 2:
			typeImage.setImageResource(R.drawable.icon_life_payment_elec_mid_sel);
			break;

		case 3:
			typeImage.setImageResource(R.drawable.icon_life_payment_gas_mid_sel);
			break;
		}
	}

	public void setPrice(String price) {
		priceText.setText(price);
	}

	public void setDateAndNum(String dateAndNum) {
		dateAndNumText.setText(dateAndNum);
	}
}
