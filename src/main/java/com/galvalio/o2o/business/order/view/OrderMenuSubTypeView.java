/*
 * Layout inflated from order_menu_sub_type_view that, after inflation, looks up a subtitle
 * TextView and an order type GridView and hands them out through getters; getView returns the view
 * itself.
 */
package com.galvalio.o2o.business.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class OrderMenuSubTypeView extends LinearLayout implements ViewProvider{
	
	private TextView subTitle;
	GridView orderTypeGrid;

	public OrderMenuSubTypeView(Context context) {
		super(context);
	}

	public OrderMenuSubTypeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static OrderMenuSubTypeView inflate(Context context) {
        return ViewInflater.inflate(context, R.layout.order_menu_sub_type_view);
    }
	
	@Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

	/**
	 * Both fields, and so both getters, stay null until inflation from XML has finished.
	 */
	private void bindViews() {
	    subTitle = (TextView) findViewById(R.id.subTitle);
	    orderTypeGrid = (GridView) findViewById(R.id.order_type_grid_view);
	}
	
	public TextView getSubTitle() {
	    return subTitle;
	}
	
	public GridView getOrderTypeGridView() {
	    return orderTypeGrid;
	}

	@Override
	public View getView() {
	    return this;
	}
}
