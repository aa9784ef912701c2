package com.galvalio.o2o.business.home.controller;

import android.text.Html;
import android.text.TextUtils;

import com.galvalio.o2o.business.home.model.TextPairModel;
import com.galvalio.o2o.business.home.view.DoubleTextView;
import com.mirero.mvc.BaseBinder;

public class DoubleTextBinder extends BaseBinder<DoubleTextView, TextPairModel> {

	@Override
	public void bind(DoubleTextView itemView, TextPairModel itemData) {
		// The first text is always rendered as HTML.
		itemView.getText0().setText(Html.fromHtml(itemData.getFirst()));
		// text1 is cleared first, so an empty second text does not leave an earlier bind's text.
		itemView.getText1().setText("");
		if(!TextUtils.isEmpty(itemData.getSecond())){
			itemView.getText1().setText(Html.fromHtml(itemData.getSecond()));		
		}
	}

}
