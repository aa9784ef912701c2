/*
 * Binds an auto-scrolling notice row by copying the model's text into the view's message label; a
 * null model leaves the view unchanged.
 */
package com.galvalio.o2o.business.sales.mvc.holder;

import com.galvalio.o2o.business.sales.model.AutoScrollContentListItemModel;
import com.galvalio.o2o.business.sales.mvc.view.AutoScrollContentItemView;
import com.mirero.mvc.BaseBinder;

/**
 * 自动轮播通知类
 *
 */
public class AutoScrollContentItemController extends BaseBinder<AutoScrollContentItemView, AutoScrollContentListItemModel> {

    @Override
    public void bind(AutoScrollContentItemView view, AutoScrollContentListItemModel model) {
        if (model != null) {
            view.getTxtMsg().setText(model.getText());
        }
    }

}
