/*
 * Lists topics page by page, with the topic whose id matches the key_id argument moved to the
 * front of each fetched page. Arguments are read before loading: pre_page feeds the exposure
 * tracking sent on every resume, and key_id feeds moveToFront. Each page comes from HomeDataApi
 * and is shown through TopicListAdapter by the base list fragment.
 */
package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.adapter.TopicListAdapter;
import com.galvalio.o2o.business.home.model.TopicListModel;
import com.galvalio.o2o.business.home.utils.HomeDataApi;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题列表
 */
public class TopicListFragment extends AsyncLoadListFragment<TopicListModel.Data.TopicItem> {
    /**
     * Value of the pre_page argument, passed to exposure tracking on each resume; null when the
     * argument is absent.
     */
    private String prePage;
    /**
     * Id of the topic to put first; null or empty leaves every page in server order.
     */
    private String keyId;

    @Override
    protected void onParseArgs(@NonNull Bundle args) {
        super.onParseArgs(args);
        if (args != null) {
            prePage = args.getString("pre_page");
            keyId = args.getString("key_id");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        HomeTrackUtils.trackCateTopicListExposure(prePage);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_food_topic_list_layout;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // Adds 25 pixels of bottom padding to the refresh view's parent, but only when that parent
        // exists and is a ViewGroup.
        if (mRefreshView != null && mRefreshView.getParent() != null
            && mRefreshView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRefreshView.getParent()).setPadding(0, 0, 0, 25);
        }
    }

    @Override
    protected DataSource<TopicListModel.Data.TopicItem> createDataSource() {
        return new DataSource<TopicListModel.Data.TopicItem>() {
            @Override
            protected List<TopicListModel.Data.TopicItem> fetchPage(int pageSize, int page) {
                List<TopicListModel.Data.TopicItem> resultList = new ArrayList<>();
                // The offset is pageSize times page: with pageSize 20, page 2 asks for 20 items
                // starting at item 40.
                final TopicListModel topicListModel = HomeDataApi.fetchTopicList(pageSize * page,
                    pageSize);
                // A null model or null data returns the empty list created above, so the result is
                // never null.
                if (topicListModel != null && topicListModel.data != null) {
                    // Reordering is applied to each page on its own, so a match on a later page
                    // moves only to the front of that page.
                    resultList = moveToFront(topicListModel.data.list, keyId);
                }
                return resultList;
            }
        };
    }

    /**
     * 将指定的话题，提到首位
     */
    private List<TopicListModel.Data.TopicItem> moveToFront(@NonNull List<TopicListModel.Data.TopicItem> list,
        String keyId) {
        if (!TextUtils.isEmpty(keyId) && !list.isEmpty()) {
            // With several matches the last one wins. With no match, position stays 0, and
            // removing and reinserting that item leaves the order unchanged. Example: ids a, b, c
            // with keyId c become c, a, b. The list passed in is changed in place and returned.
            int position = 0;
            for (int i = 0; i < list.size(); i++) {
                if (keyId.equals(list.get(i).id)) {
                    position = i;
                }
            }
            TopicListModel.Data.TopicItem topicItem = list.get(position);
            list.remove(position);
            list.add(0, topicItem);
        }
        return list;
    }

    @Override
    protected BaseListAdapter2<TopicListModel.Data.TopicItem> createAdapter() {
        return new TopicListAdapter();
    }
}
