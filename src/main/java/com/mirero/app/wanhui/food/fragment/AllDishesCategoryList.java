package com.mirero.app.wanhui.food.fragment;

import com.mirero.app.wanhui.model.list.DishesCategoryModel;
import com.mirero.sdk.model.AbstractModel;

/**
 * Menu categories of all dishes of a store; loading and rows come from AbstractDishesCategoryList.
 */
public class AllDishesCategoryList extends AbstractDishesCategoryList<DishesCategoryModel.Response> {

    /**
     * Event-bus callback that forwards the category response to the base list.
     */
    public void onEvent(DishesCategoryModel.Response response) {
        handleProviderResponse(response);
    }

    @Override
    protected Class<? extends AbstractModel> getModelClass() {
        return DishesCategoryModel.class;
    }
}
