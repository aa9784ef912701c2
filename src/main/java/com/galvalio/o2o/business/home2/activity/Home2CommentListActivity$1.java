package com.galvalio.o2o.business.home2.activity;

import com.galvalio.o2o.business.home2.model.SearchTopicEventModel;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class Home2CommentListActivity$1 implements Consumer {
    final Home2CommentListActivity this$0;
    
    Home2CommentListActivity$1(final Home2CommentListActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void accept(@NonNull Object o) throws Exception {
        handleTopicEvent((SearchTopicEventModel) o);
    }
    
    public void handleTopicEvent(@NonNull final SearchTopicEventModel searchTopicEventModel) throws Exception {
        // Only events whose sourceId matches this activity's name, ignoring case, are taken. They
        // are also ignored while commentInput is null. Taking one clears the canceled flag.
        if (searchTopicEventModel != null && this.this$0.commentInput != null && "Home2CommentListActivity".equalsIgnoreCase(searchTopicEventModel.sourceId)) {
            this.this$0.selectedTopic = searchTopicEventModel;
            this.this$0.topicSearchCanceled = false;
        }
    }
}
