package com.mirero.app.wanhui.food.fragment;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.model.list.TakeoutDishesModel;
import com.mirero.sdk.model.AbstractModel;

/**
 * Take-out dishes of a store, for one menu category; loading and rows come from AbstractDishesList.
 */
public class TakeOutDishesList extends AbstractDishesList<TakeoutDishesModel.Response> {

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
    public void onEvent(TakeoutDishesModel.Response response) {
        handleProviderResponse(response);
    }

    @Override
    protected Class<? extends AbstractModel> getModelClass() {
        return TakeoutDishesModel.class;
    }

    @Override
    protected void onAdClickEvent() {
        MobclickAgent.onEvent(getActivity(), "FOOD_RESTAURANT_TAB_TAKEOUT_DISHES");
    }
}
