/*
 * List adapter for topic rows that builds a new TopicCallbacks binder for each position. Its
 * action listener only reports follow clicks to HomeStatUtils, and item clicks and bind events do
 * nothing.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home2.model.TopicItemModel;
import com.galvalio.o2o.business.home2.utils.HomeStatUtils;
import com.galvalio.o2o.business.home2.videonote.TopicCallbacks;
import com.galvalio.o2o.business.home2.view.topic.TopicListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class TopicListAdapter extends BaseListAdapter<TopicItemModel> {

    @Override
    protected ViewProvider createItemViewHolder(ViewGroup parent, int viewType) {
        return TopicListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createDetailAdapter(int position) {
        TopicCallbacks callback = new TopicCallbacks();

        // A new stateless anonymous listener is made for each binder, so every row reports a
        // follow click the same way with its own topicId.
        callback.setActionListener(new TopicCallbacks.TopicActionListener() {
            @Override
            public void onItemClick(View view, String topicId) {

            }

            @Override
            public void onFollowClick(View view, String topicId) {
                HomeStatUtils.trackTopicAllFollowClick(topicId);
            }

            @Override
            public void onItemBound(View view, String data) {

            }
        });

        return callback;
    }

}
