/*
 * Consumes topic-search events from RxJava; an event whose source id matches
 * MyBlogCommentsActivity, ignoring case, is stored as the selected topic and clears the canceled
 * flag, but only while the comment input exists.
 */
package com.galvalio.o2o.business.home2.activity;

import com.galvalio.o2o.business.home2.model.SearchTopicEventModel;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class MyBlogCommentsActivity$1 implements Consumer {
    final MyBlogCommentsActivity activity;
    
    MyBlogCommentsActivity$1(final MyBlogCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(@NonNull Object o) throws Exception {
        // A value of any other type makes this cast throw ClassCastException.
        handleTopicEvent((SearchTopicEventModel) o);
    }
    
    public void handleTopicEvent(@NonNull final SearchTopicEventModel searchTopicEventModel) throws Exception {
        if (searchTopicEventModel != null && this.activity.commentInput != null && "MyBlogCommentsActivity".equalsIgnoreCase(searchTopicEventModel.sourceId)) {
            this.activity.selectedTopic = searchTopicEventModel;
            this.activity.topicSearchCanceled = false;
        }
    }
}
