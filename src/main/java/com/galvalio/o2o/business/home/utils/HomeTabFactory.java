/*
 * Maps a tab index to the view and the binder for the two find-food tabs. Index 0 gives the store
 * view and FindFoodStoreController, index 1 the news view and FindFoodNewsBinder. Any other index
 * makes both builders return null, and getTabCount reports 2 to match those cases.
 */
package com.galvalio.o2o.business.home.utils;

import android.content.Context;

import com.galvalio.o2o.business.home.controller.findfood.FindFoodNewsBinder;
import com.galvalio.o2o.business.home.controller.findfood.FindFoodStoreController;
import com.galvalio.o2o.business.home.view.findfood.FindFoodNewsView;
import com.galvalio.o2o.business.home.view.findfood.FindFoodStoreView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class HomeTabFactory {

    /**
     * Delegates to buildView, so a new view is inflated on every call.
     */
    public static ViewProvider getView(Context context, int topicId) {
        return buildView(context, topicId);
    }

    public static BaseBinder getController(int topicId) {
        return buildController(topicId);
    }

    public static ViewProvider buildView(Context context, int topicId) {
        ViewProvider view = null;

        switch (topicId) {
        // Index 0 must map to the same tab here and in buildController.
        case 0:
            /* 发现美食的商家 */
            view = FindFoodStoreView.inflate(context);
            break;
        case 1:
            /* 发现美食的新品 */
            view = FindFoodNewsView.inflate(context);
            break;
        // Unknown indices, including negatives, return null; callers must check for it.
        default:
            break;
        }

        return view;
    }

    public static BaseBinder buildController(int topicId) {
        BaseBinder controller = null;

        switch (topicId) {
        case 0:
            /* 发现美食的商家 */
            controller = new FindFoodStoreController();
            break;
        case 1:
            /* 发现美食的新品 */
            controller = new FindFoodNewsBinder();
            break;
        default:
            // Like buildView, an unknown index leaves the controller null.
            break;
        }

        return controller;
    }

    public static int getTabCount() {
        // Must equal the number of handled cases, 0 and 1, in both builders; adding a tab means
        // changing all three.
        return 2;
    }
}
