/*
 * Listens for topic-search events as an RxJava Consumer; when an event names
 * Home2CommentListActivity as its source and the comment input exists, the event becomes the
 * activity's selected topic and the canceled flag is cleared.
 */
package com.galvalio.o2o.business.home2.activity;

import com.galvalio.o2o.business.home2.model.SearchTopicEventModel;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class Home2CommentListActivity$1 implements Consumer {
    final Home2CommentListActivity activity;
    
    Home2CommentListActivity$1(final Home2CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(@NonNull Object o) throws Exception {
        // Any object other than a SearchTopicEventModel or null fails this cast with a
        // ClassCastException.
        handleTopicEvent((SearchTopicEventModel) o);
    }
    
    public void handleTopicEvent(@NonNull final SearchTopicEventModel searchTopicEventModel) throws Exception {
        if (searchTopicEventModel != null && this.activity.commentInput != null && "Home2CommentListActivity".equalsIgnoreCase(searchTopicEventModel.sourceId)) {
            this.activity.selectedTopic = searchTopicEventModel;
            this.activity.topicSearchCanceled = false;
        }
    }
}
