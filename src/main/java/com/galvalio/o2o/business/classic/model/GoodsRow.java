/*
 * Holds one grid row of flash-buy cells under view type 3. addPlazaItem and addGoods append to one
 * list, so cells appear in call order. FlashBuySection relies on this to put the plaza cell before
 * its goods.
 */
package com.galvalio.o2o.business.classic.model;

import com.galvalio.o2o.business.classic.model.base.GridItemModel;
import com.galvalio.o2o.business.classic.model.base.GridModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsRow implements GridModel {
	private List<GridItemModel> goods = new ArrayList<GridItemModel>();

	@Override
	public int getViewType() {
		return 3;
	}

	@Override
	public List<? extends GridItemModel> getItems() {
		return goods;
	}

	public void addPlazaItem(FlashBuyPlazaItem item) {
		goods.add(item);
	}

	/**
	 * addAll throws NullPointerException on a null list, so the caller checks for null first.
	 */
	public void addGoods(List<GoodsModel> list) {
		goods.addAll(list);
	}

}
