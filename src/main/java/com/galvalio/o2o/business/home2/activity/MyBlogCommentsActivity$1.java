package com.galvalio.o2o.business.home2.activity;

import com.galvalio.o2o.business.home2.model.SearchTopicEventModel;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class MyBlogCommentsActivity$1 implements Consumer {
    final MyBlogCommentsActivity this$0;
    
    MyBlogCommentsActivity$1(final MyBlogCommentsActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void accept(@NonNull Object o) throws Exception {
        // A non-null item of any other type fails this cast with ClassCastException.
        handleTopicEvent((SearchTopicEventModel) o);
    }
    
    public void handleTopicEvent(@NonNull final SearchTopicEventModel searchTopicEventModel) throws Exception {
        // Only events whose sourceId matches this activity's name, ignoring case, are taken, and
        // only while commentInput exists.
        if (searchTopicEventModel != null && this.this$0.commentInput != null && "MyBlogCommentsActivity".equalsIgnoreCase(searchTopicEventModel.sourceId)) {
            this.this$0.selectedTopic = searchTopicEventModel;
            this.this$0.topicSearchCanceled = false;
        }
    }
}
