/*
 * Transit card order row that reuses CommonOrderItemView with its own layout and attaches a
 * listener that opens the transit order detail page.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;

import com.galvalio.o2o.R;

public class TransitCardOrderItemView extends CommonOrderItemView {

	public TransitCardOrderItemView(Context context) {
		super(context);
	}

	public TransitCardOrderItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TransitCardOrderItemView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_transit_card_order_item_view;
	}

	@Override
	protected OnClickListener getItemActionListener() {
		return new TransitCardOrderItemView$1(this);
	}
}
