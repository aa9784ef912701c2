/*
 * Food-section advertisement list: it names the model to load, the analytics event sent on ad
 * clicks and the image options the adapter uses, and passes each delivered response to the base
 * handler.
 */
package com.mirero.app.wanhui.food.fragment;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.fragment.AbstractAdvertise;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.list.FoodAdvertiseModel;
import com.mirero.sdk.image.loader.DisplayImageOptions;
import com.mirero.sdk.model.AbstractModel;

public class FoodAdvertise extends AbstractAdvertise<FoodAdvertiseModel.Response>
{

    public void onEvent(FoodAdvertiseModel.Response response)
    {
        handleProviderResponse(response);
    }

    @Override
    protected Class<? extends AbstractModel> getModelClass()
    {
        return FoodAdvertiseModel.class;
    }

    @Override
    protected void onAdClickEvent()
    {
        MobclickAgent.onEvent(getActivity(), "FOOD_AD");
    }

    @Override
    protected DisplayImageOptions getAdapterDisplayImageOptions()
    {
        // The options are built around a small advert placeholder drawable rather than taken from
        // the global default set.
        return Global.getInst().getCustomDisplayImageOptions(
                R.drawable.default_photo_adverse_small_layer);
    }
}
