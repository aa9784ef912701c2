/*
 * A list row built from the simple_list_arrow_item_view layout that adds no fields or behaviour of
 * its own; getView returns the row so it can act as a ViewProvider.
 */
package com.galvalio.ps.sub.buscard.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.ps.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class DeviceItemView extends LinearLayout implements ViewProvider{


	public DeviceItemView(Context context) {
		super(context);
	}
	public DeviceItemView(Context context, AttributeSet attrs) {
		// Passing 0 as the default style attribute means no theme default style is applied to this
		// row.
		super(context, attrs, 0);
	}
	public static DeviceItemView inflate(ViewGroup parent){
		return (DeviceItemView) ViewInflater.inflate(parent, R.layout.simple_list_arrow_item_view);
	}

	@Override
	public View getView() {
		return this;
	}

}
