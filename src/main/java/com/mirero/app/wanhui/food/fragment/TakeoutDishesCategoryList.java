package com.mirero.app.wanhui.food.fragment;

import com.mirero.app.wanhui.model.list.TakeoutDishesCategoryModel;
import com.mirero.sdk.model.AbstractModel;

/**
 * Menu categories of the take-out dishes of a store; loading and rows come from AbstractDishesCategoryList.
 */
public class TakeoutDishesCategoryList extends AbstractDishesCategoryList<TakeoutDishesCategoryModel.Response> {

    /**
     * Event-bus callback that forwards the category response to the base list.
     */
    public void onEvent(TakeoutDishesCategoryModel.Response response) {
        handleProviderResponse(response);
    }

    @Override
    protected Class<? extends AbstractModel> getModelClass() {
        return TakeoutDishesCategoryModel.class;
    }
}
