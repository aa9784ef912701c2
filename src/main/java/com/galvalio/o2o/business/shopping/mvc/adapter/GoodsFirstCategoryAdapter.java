/*
 * Supplies rows for GoodsCategoryModel items. Each row is a GoodsFirstCategoryItemView inflated
 * into the parent and bound by a new GoodsFirstCategoryItemController. Both factories ignore
 * viewType, so every row gets the same view and binder pair.
 */
package com.galvalio.o2o.business.shopping.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.shopping.entity.GoodsCategoryModel;
import com.galvalio.o2o.business.shopping.mvc.contorller.GoodsFirstCategoryItemController;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsFirstCategoryItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * @desc 商品的一级分类的adapter
 */
public class GoodsFirstCategoryAdapter extends BaseListAdapter<GoodsCategoryModel>{

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new GoodsFirstCategoryItemController();
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return GoodsFirstCategoryItemView.inflate(parent);
    }

}
