/*
 * Binds a commodity product model to its list-item view by handing the whole model to the view; a
 * null model leaves the view as it was.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import com.galvalio.o2o.business.shopping.model.CommodityProductListModel;
import com.galvalio.o2o.business.shopping.mvc.view.CommodityListItemView;
import com.mirero.mvc.BaseBinder;

public class CommodityListItemController extends BaseBinder<CommodityListItemView, CommodityProductListModel> {
	@Override
	public void bindView(CommodityListItemView view, CommodityProductListModel data) {
		
		if (data != null) {
			view.bind(data);
		}
	}
}
