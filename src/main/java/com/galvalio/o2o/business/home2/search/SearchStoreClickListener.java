/*
 * Handles taps on a store search result. onClick brackets the tap with trace-engine calls and
 * builds an AspectJ join point from the class-load static part. It then passes the dispatcher a
 * closure holding listener, view and join point. handleClick logs the store id. When the view's
 * context is a SearchTopicActivity, it reuses the store's own url as the link, posts it as a type
 * 7 search-topic event and finishes the activity.
 */
package com.galvalio.o2o.business.home2.search;

import android.content.Context;
import android.view.View;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.SearchTopicActivity;
import com.galvalio.o2o.business.home2.model.SearchTopicEventModel;
import com.galvalio.o2o.business.home2.model.SearchTopicItemModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SearchStoreClickListener implements View.OnClickListener {
    /**
     * Set in the static initializer before any instance can exist.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final SearchTopicItemModel.StoreItem item;
    final SearchStoreItemController controller;

    static {
        initPointcut();
    }

    SearchStoreClickListener (SearchStoreItemController controller, SearchTopicItemModel.StoreItem storeItem) {
        this.controller = controller;
        item = storeItem;
    }

    private static void initPointcut() {
        Factory factory = new Factory("SearchStoreController.java", SearchStoreClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.controller.search.SearchStoreController$1", "android.view.View", "v", "", "void"), 53);
    }

    static final void handleClick(SearchStoreClickListener listener, View v, JoinPoint thisJoinPoint) {
        // The store id goes to the same logSearchTopic call the plaza listener uses, and is logged
        // before the context check.
        HomeStatTracker2.logSearchTopic(listener.item.storeId);
        Context context = v.getContext();
        if (context instanceof SearchTopicActivity) {
            SearchTopicActivity activity = (SearchTopicActivity)context;
            SearchTopicEventModel event = new SearchTopicEventModel();
            // No link is built here. The item's url string is passed through as is to both the
            // title-wrapped url and the uri field.
            String uri = listener.item.url;
            event.url = ResourceUtils.getString(R.string.text_search_topic_concat_url, listener.item.title, uri);
            event.value = ResourceUtils.getString(R.string.text_search_topic_link, listener.item.title);
            event.uri = uri;
            event.type = 7;
            // sourceId is read from the controller at tap time.
            event.sourceId = listener.controller.sourceId;
            EventBus.getDefault().post("search_topic_link_tag", event);
            // finish follows the post, so the event goes out while the activity is still alive.
            activity.finish();
        }

    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, joinPoint};
            // the click body runs through the dispatcher's around advice
            dispatcher.aroundClick(new SearchItemClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the throwable is rethrown unchanged.
        throw (T) thrown;
    }
}
