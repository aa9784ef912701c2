/*
 * Binds a flash-buy goods row. It passes the layout's inner grid and the row unchanged to the
 * shared FlashBuyGridBinder, which does all of the view work.
 */
package com.galvalio.o2o.business.classic.controller;

import com.galvalio.o2o.business.classic.controller.base.ViewBinder;
import com.galvalio.o2o.business.classic.model.GoodsRow;
import com.galvalio.o2o.business.classic.view.FlashBuyGridLayout;

public class FlashBuyBinder implements ViewBinder<FlashBuyGridLayout, GoodsRow> {
	
	private FlashBuyGridBinder gridBinder;
	
	public FlashBuyBinder(FlashBuyGridBinder gridBinder) {
	    this.gridBinder = gridBinder;
	}

	@Override
	public void bind(FlashBuyGridLayout v, GoodsRow t) {
        gridBinder.bind(v.getGridLayout(),t);
	}
}
