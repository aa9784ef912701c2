package com.mirero.app.wanhui.food.fragment;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.model.list.DishesModel;
import com.mirero.sdk.model.AbstractModel;

/**
 * All dishes of a store, for one menu category; loading and rows come from AbstractDishesList.
 */
public class AllDishesList extends AbstractDishesList<DishesModel.Response> {

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }

    /**
     * Event-bus callback that forwards the dishes response to the base list.
     */
    public void onEvent(DishesModel.Response response) {
        handleProviderResponse(response);
    }

    @Override
    protected Class<? extends AbstractModel> getModelClass() {
        return DishesModel.class;
    }

    @Override
    protected void onAdClickEvent() {
        MobclickAgent.onEvent(getActivity(), "FOOD_RESTAURANT_TAB_ALL_DISHES");
    }
}
