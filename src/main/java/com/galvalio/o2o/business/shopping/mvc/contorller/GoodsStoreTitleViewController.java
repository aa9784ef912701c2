/*
 * Shows the store list title with the goods count formatted into it. The count is set through
 * setGoodsCount before binding, and the model is not read.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsStoreTitleView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;
import com.mirero.base.utils.ResourceUtils;

public class GoodsStoreTitleViewController extends BaseBinder<GoodsStoreTitleView, BaseModel> {

    /**
     * Stays 0 until setGoodsCount is called.
     */
    private int goodsCount;

    @Override
    public void bindView(GoodsStoreTitleView view, BaseModel model) {
        view.getTitle().setText(ResourceUtils.getFormattedString(R.string.store_list_title, goodsCount));
    }

    public GoodsStoreTitleViewController setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
        return this;
    }

}
