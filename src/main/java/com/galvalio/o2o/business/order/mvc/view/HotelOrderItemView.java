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
		return new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only a view whose tag is the order model reacts. A click on an untagged view, or
				// one tagged with anything else, does nothing.
				if(v.getTag() instanceof MyOrderDetailModel) {
					HotelService hotelService = HotelService.getHotelService();
					// The hotel service can be absent. In that case the user sees an upgrade
					// dialog instead of the order detail.
					if (hotelService != null) {
						hotelService.getNavigator().openOrderDetail(v.getContext(), ((MyOrderDetailModel)v.getTag()).getOrderNo());
					} else {
						HotelServiceError.showUpgradeDialog(v.getContext());
					}
				}
			}
		};
	}

}
