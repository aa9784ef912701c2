/*
 * List adapter for topic items. Every item fetch goes through getTopicItem, which stamps the
 * current position onto the item before TopicListController binds it into a TopicListItemView.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.controller.TopicListController;
import com.galvalio.o2o.business.home.model.TopicListModel;
import com.galvalio.o2o.business.home.view.TopicListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class TopicListAdapter extends BaseListAdapter {
    @Override
    public Object getItem(int i) {
        return getTopicItem(i);
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return TopicListItemView.inflate(parent);
    }


    /**
     * The data must hold TopicItem objects or the cast throws. The index is rewritten on every
     * fetch, so after the list changes, mIndex follows the item's latest position.
     */
    public TopicListModel.Data.TopicItem getTopicItem(int i){
        TopicListModel.Data.TopicItem item = (TopicListModel.Data.TopicItem) super.getItem(i);
        item.mIndex = i;
        return item;
    }

    @Override
    protected BaseBinder<?, TopicListModel.Data.TopicItem> createController(int viewType) {
        return new TopicListController();
    }
}
