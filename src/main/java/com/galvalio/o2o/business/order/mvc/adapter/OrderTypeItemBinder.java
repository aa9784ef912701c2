/*
 * Renders one order category row. A row whose name matches the category last passed to
 * setSelectedCategory shows its icon and theme blue text; any other row hides the icon and uses
 * the c7 color.
 */
package com.galvalio.o2o.business.order.mvc.adapter;

import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.model.OrderCategoryDataModel;
import com.galvalio.o2o.business.order.mvc.view.OrderTypeItemView;
import com.mirero.mvc.BaseBinder;

public class OrderTypeItemBinder extends BaseBinder<OrderTypeItemView, OrderCategoryDataModel>{
	
	private OrderCategoryDataModel category;
	
	public void setSelectedCategory(OrderCategoryDataModel category){
		this.category = category;
	}

	@Override
	public void bindData(OrderTypeItemView itemView, OrderCategoryDataModel data) {
		if (data != null) {
			itemView.getOrderTypeItem().setText(data.getName());
			// Rows match by name, not by object, so every row sharing the selected name appears
			// selected. A null selection leaves every row unmarked.
			if (category != null && category.getName().equals(data.getName())) {
				itemView.getOrderTypeIcon().setVisibility(View.VISIBLE);
				itemView.getOrderTypeItem().setTextColor(itemView.getContext().getResources().getColor(R.color.theme_blue));
			} else {
				// INVISIBLE keeps the icon's space, so selected and unselected rows stay aligned.
				itemView.getOrderTypeIcon().setVisibility(View.INVISIBLE);
				itemView.getOrderTypeItem().setTextColor(itemView.getContext().getResources().getColor(R.color.c7));
			}
		}
	}

	

}
