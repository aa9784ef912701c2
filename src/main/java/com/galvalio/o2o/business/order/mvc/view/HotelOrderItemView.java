/*
 * Hotel order row that plugs a hotel-specific layout resource and item click listener into the
 * shared order item view, keeping all other behaviour inherited.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.hotel.HotelServiceError;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2ocommon.ffservice.u.HotelService;

public class HotelOrderItemView extends CommonOrderItemView {

	public HotelOrderItemView(Context context) {
		super(context);
	}

	public HotelOrderItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HotelOrderItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_hotel_order_item_view;
	}

	@Override
	protected OnClickListener getItemActionListener() {
		// Each call builds a new HotelOrderItemView$1 holding a reference to this view.
		return new HotelOrderItemView$1(this);
	}

}
