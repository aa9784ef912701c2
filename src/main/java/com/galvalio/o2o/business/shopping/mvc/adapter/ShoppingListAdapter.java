/*
 * Search-result adapter whose binders are AppGoodsOptionItemController instances that forward a
 * selected option to the inherited listener.
 */
package com.galvalio.o2o.business.shopping.mvc.adapter;

import com.galvalio.o2o.business.search.mvc.adapter.AppSearchHeaderOptionAdapter;
import com.galvalio.o2o.business.shopping.mvc.contorller.AppGoodsOptionItemController;
import com.mirero.mvc.BaseBinder;

/**
 * 描 述: 商品搜索结果列表的adapter
 */

public class ShoppingListAdapter extends AppSearchHeaderOptionAdapter {


    @Override
    protected BaseBinder createBinder(int index) {
        AppGoodsOptionItemController hbc = new AppGoodsOptionItemController();
        hbc.setListener(new AppGoodsOptionItemController.OptionListener() {
            @Override
            public void onOptionSelected(String data) {
                // The listener is read when an option is selected, so it can be set or replaced
                // after binders exist; while it is null, selections are dropped.
                if (listener != null) {
                    listener.onOptionClick(data);
                }
            }
        });
        return hbc;
    }
}
