/*
 * RxJava consumer that stores search-topic events meant for RecommendDetailActivity on the
 * activity and clears its waitingForTopic flag.
 */
package com.galvalio.o2o.business.home2.activity;

import com.galvalio.o2o.business.home2.model.SearchTopicEventModel;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class RecommendDetailActivity$2 implements Consumer {
   
    final RecommendDetailActivity activity;
    
    RecommendDetailActivity$2(RecommendDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void accept(@NonNull Object o) throws Exception {
        // Casts without checking, so any other item type throws ClassCastException.
        onSearchTopicEvent((SearchTopicEventModel)o);
    }
    
    public void onSearchTopicEvent(@NonNull SearchTopicEventModel event) throws Exception {
        // The sourceId match ignores case. Null events and events from other sources are dropped.
        if(event != null && "RecommendDetailActivity".equalsIgnoreCase(event.sourceId)){
            activity.searchTopicEvent = event;
            activity.waitingForTopic = false;
        }
    }
    
}
