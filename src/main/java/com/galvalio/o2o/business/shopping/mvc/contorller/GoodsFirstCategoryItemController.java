package com.galvalio.o2o.business.shopping.mvc.contorller;

import com.galvalio.o2o.business.shopping.entity.GoodsCategoryModel;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsFirstCategoryItemView;
import com.mirero.mvc.BaseBinder;

/**
 * 一级分类列表子项: the name, highlighted while the category is the selected one.
 */
public class GoodsFirstCategoryItemController extends BaseBinder<GoodsFirstCategoryItemView, GoodsCategoryModel> {

    @Override
    public void bind(GoodsFirstCategoryItemView view, GoodsCategoryModel model) {
        // A null model or view leaves the row as it was.
        if (model == null || view == null) {
            return;
        }
        view.setName(model.getName());
        view.setStatus(model.getSelected());
    }
}
