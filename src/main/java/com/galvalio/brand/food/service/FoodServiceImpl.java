/*
 * Maps each FoodApi entry point to a launch of one food activity, passing the context and any
 * shop, store or parameter strings through unchanged; the service always reports itself enabled.
 */
package com.galvalio.brand.food.service;

import android.content.Context;

import com.galvalio.brand.food.activity.FoodHomeActivity;
import com.galvalio.brand.food.activity.FoodMyQueueActivity;
import com.galvalio.brand.food.activity.FoodQueueListActivity;
import com.galvalio.brand.food.activity.FoodShopDetailH5Activity;
import com.galvalio.o2ocommon.ffservice.food.FoodApi;

public class FoodServiceImpl implements FoodApi {

    @Override
    public void start(Context context) {
        FoodHomeActivity.launch(context);
    }

    @Override
    public void startWithParams(Context context, String shopId, String params) {
        // The shop id and the raw params string go to the shop detail screen as given.
        FoodShopDetailH5Activity.launch(context, shopId, params);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void startWith(Context context, String storeId) {
        // The store id is handed unchanged to the queue list screen for that store.
        FoodQueueListActivity.launch(context, storeId);

    }

    @Override
    public void stop(Context context) {
        // stop opens the user's own queue screen; it does not close or tear down anything.
        FoodMyQueueActivity.launch(context);
    }
}
