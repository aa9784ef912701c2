/*
 * Binds one sort-menu entry: the item shows the model's sort name and is marked selected only when
 * that name equals the sort name currently held by the shared GoodsFilter instance.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import com.galvalio.o2o.business.shopping.entity.GoodsSortModel;
import com.galvalio.o2o.business.shopping.filter.GoodsFilter;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsSortItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;

/**
 * 排序菜单子项
 */
public class GoodsSortItemController extends BaseBinder<GoodsSortItemView, BaseModel> {

    @Override
    public void bind(GoodsSortItemView view, BaseModel model) {
        if (model == null || view == null) {
            return;
        }
        // The cast assumes every model passed here is a GoodsSortModel; any other BaseModel
        // subtype throws ClassCastException.
        GoodsSortModel sortObject = (GoodsSortModel) model;
        if (GoodsFilter.getInstance().getSortName().equals(sortObject.getSortName())) {
            view.setSeclected(true);
        } else {
            view.setSeclected(false);
        }
        view.setName(sortObject.getSortName());
    }
}
