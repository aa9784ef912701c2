/*
 * List fragment for the store tab of the food discovery page. loadStores fetches one page of
 * stores of type "store", starting at page 1 with 10 per page, and a store adapter shows them. No
 * header views are added. initViews also wires the layout's topic button to a listener that opens
 * the note-publishing screen.
 */
package com.galvalio.o2o.business.home.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.adapter.DiscoveryStoreAdapter;
import com.galvalio.o2o.business.home.fragment.base.NormalListFragment;
import com.galvalio.o2o.business.home.model.DiscoveryFoodModel;
import com.galvalio.o2o.business.home.utils.HomeDataApi;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

/**
 * 发现美食-探鲜-店铺口味王
 */

public class DiscoveryFoodStoreFragment extends NormalListFragment<DiscoveryFoodModel.Data.Store> {

    private TextView topicButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_discovery_food_store;
    }

    @Override
    protected void addHeaderViews(LinearLayout headerViewContainer) {

    }

    @Override
    protected void initViews() {
        super.initViews();
        // 话题列表按钮
        topicButton = (TextView)mContentView.findViewById(R.id.food_btn_topic);
        // The listener receives this fragment; its click opens the note-publishing screen and logs
        // a statistics event.
        topicButton.setOnClickListener(new DiscoveryFoodStoreFragment$1(this));
    }

    @Override
    protected List<DiscoveryFoodModel.Data.Store> loadStores(int pageSize, int page) {
        DiscoveryFoodModel response = HomeDataApi.fetchDiscoveryFood(page, pageSize, "store");
        // A null response, null data or an empty store list all return null rather than an empty
        // list, so callers must treat null as no results.
        if (response != null && response.getData() != null && !CollectionUtils.isEmpty(response.getData().getStoreList())) {
            return response.getData().getStoreList();
        }
        return null;
    }

    @Override
    protected int getStartPage() {
        // Pages count from 1, and the page number goes to the request unchanged.
        return 1;
    }

    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    protected BaseListAdapter<DiscoveryFoodModel.Data.Store> createAdapter() {
        return new DiscoveryStoreAdapter();
    }
}
