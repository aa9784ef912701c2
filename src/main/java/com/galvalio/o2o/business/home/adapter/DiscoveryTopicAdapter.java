/*
 * List adapter for discovery topic entries. Each row is a DiscoveryFoodTopicItemView inflated into
 * the parent and bound by a DiscoveryFoodTopicController created with argument 0.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.controller.DiscoveryFoodTopicController;
import com.galvalio.o2o.business.home.model.DiscoveryFoodModel;
import com.galvalio.o2o.business.home.view.DiscoveryFoodTopicItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class DiscoveryTopicAdapter extends BaseListAdapter<DiscoveryFoodModel.Data.Topic> {
    @Override
    protected ViewProvider createViewProvider(ViewGroup root, int viewType) {
        return DiscoveryFoodTopicItemView.inflate(root);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        // A new controller is made per call, and viewType plays no part.
        return new DiscoveryFoodTopicController(0);
    }
}
