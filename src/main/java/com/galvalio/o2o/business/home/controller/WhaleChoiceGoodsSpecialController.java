/*
 * Binds a special goods model to its item view: picture, price, title and sale count. It then
 * attaches a click listener and shows spacing on one side, chosen by the position field's parity.
 * A null model leaves the view unchanged.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import com.galvalio.o2o.business.home.model.WhaleChoiceItemModel.WhaleChoiceGoodsItemModel;
import com.galvalio.o2o.business.home.view.WhaleChoiceGoodsSpecialItemView;
import com.mirero.mvc.BaseBinder;

public class WhaleChoiceGoodsSpecialController extends
		BaseBinder<WhaleChoiceGoodsSpecialItemView, WhaleChoiceGoodsItemModel> {

	@Override
	public void bindData(WhaleChoiceGoodsSpecialItemView v,
			final WhaleChoiceGoodsItemModel m) {
		if (m != null) {
			v.setIvWhaleChoiceGoodsPic(m.getIcon());
			v.setIvWhaleChoiceGoodsPrice(m.getPrice());
			v.setIvWhaleChoiceGoodsTitle(m.getTitle());
			// The view adds the "人购买" suffix itself; String.valueOf passes a null sale count as "null".
			v.setTvAlreadyBuy(String.valueOf(m.getSalenum()));
			v.setOnClickListener(new WhaleChoiceGoodsSpecialClickListener(this,
					m));
			// An even position shows the left spacer and hides the right one. An odd position does
			// the reverse, so each item has spacing on one side only.
			if (position % 2 == 0) {
				v.getLeftSpacing().setVisibility(View.VISIBLE);
				v.getRightSpacing().setVisibility(View.GONE);
			} else {
				v.getLeftSpacing().setVisibility(View.GONE);
				v.getRightSpacing().setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 位置
	 **/
	private int position;
}
