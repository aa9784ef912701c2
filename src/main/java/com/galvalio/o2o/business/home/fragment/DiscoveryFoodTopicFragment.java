/*
 * List fragment for the hot topics tab of the food discovery page. Pages of type "topic" are
 * fetched 10 at a time from page 1, load more is disabled, and no header views are added. Each
 * returned topic is numbered so that numbering runs on from items already in the adapter. Creating
 * the fragment logs a topic-list switch event.
 */
package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.adapter.DiscoveryTopicAdapter;
import com.galvalio.o2o.business.home.fragment.base.NormalListFragment;
import com.galvalio.o2o.business.home.model.DiscoveryFoodModel;
import com.galvalio.o2o.business.home.utils.FoodItemStatUtils;
import com.galvalio.o2o.business.home.utils.HomeDataApi;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

/**
 * 发现美食-探鲜-热门话题
 */

public class DiscoveryFoodTopicFragment extends NormalListFragment<DiscoveryFoodModel.Data.Topic> {

    @Override
    protected void initViews() {
        super.initViews();
        // Runs after super.initViews(), so it overrides whatever the base setup stored in fab.
        fab = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logged once per fragment creation, not on each time the tab becomes visible.
        FoodItemStatUtils.trackCateTopicListSwitch();
    }

    @Override
    protected void addHeaderViews(LinearLayout headerViewContainer) {

    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected List<DiscoveryFoodModel.Data.Topic> loadStores(int pageSize, int page) {
        DiscoveryFoodModel response = HomeDataApi
                .fetchDiscoveryFood(page, pageSize, "topic");
        if (response != null && response.getData() != null && !CollectionUtils.isEmpty(response.getData().getTopicList())) {
            List<DiscoveryFoodModel.Data.Topic> topicList = response.getData().getTopicList();
            //设置Topic序列号
            int offset = 0;
            // Numbering restarts at 1 on the start page; any other page continues after the
            // adapter's current count. Example: the adapter holds 10 topics and page 2 returns 3,
            // so they get indexes 11, 12 and 13.
            if (page != getStartPage()) {
                // With no adapter yet, a later page is also numbered from 1.
                if (adapter != null) {
                    offset = adapter.getCount();
                }
            }
            for (int i=0; i<topicList.size(); i++) {
                DiscoveryFoodModel.Data.Topic topic = topicList.get(i);
                // Indexes are 1-based: i starts at 0, so the first topic of the start page gets 1.
                topic.setIndex(i+offset+1);
            }
            return topicList;
        }
        // A missing response, missing data or an empty topic list returns null.
        return null;
    }

    @Override
    protected int getStartPage() {
        return 1;
    }

    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    protected BaseListAdapter<DiscoveryFoodModel.Data.Topic> createAdapter() {
        return new DiscoveryTopicAdapter();
    }
}
