/*
 * Handles taps on a plaza search result. onClick wraps the tap in trace-engine calls and makes an
 * AspectJ join point from the static part prepared at class load. It then gives the dispatcher a
 * closure holding listener, view and join point, and handleClick runs through that closure.
 * handleClick logs the item id. When the view's context is a SearchTopicActivity, it builds a
 * plaza/detail router URI, posts it as a type 8 search-topic event and finishes the activity.
 */
package com.galvalio.o2o.business.home2.search;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.SearchTopicActivity;
import com.galvalio.o2o.business.home2.model.SearchTopicEventModel;
import com.galvalio.o2o.business.home2.model.SearchTopicItemModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker2;
import com.galvalio.o2ocommon.base.ffservice.router.RouterUriBuilder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SearchPlazaClickListener implements View.OnClickListener {
    /**
     * Set by the static initializer, which runs before the constructor can be called.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final SearchTopicItemModel.PlazaItem item;
    final SearchPlazaItemController controller;

    static {
        initPointcut();
    }

    SearchPlazaClickListener (SearchPlazaItemController controller, SearchTopicItemModel.PlazaItem plazaItem) {
        this.controller = controller;
        item = plazaItem;
    }

    private static void initPointcut() {
        Factory factory = new Factory("SearchPlazaController.java", SearchPlazaClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.controller.search.SearchPlazaController$1", "android.view.View", "v", "", "void"), 59);
    }

    static final void handleClick(SearchPlazaClickListener listener, View v, JoinPoint thisJoinPoint) {
        // The item's id is logged, not its plazaId, and it is logged before the context check.
        HomeStatTracker2.logSearchTopic(listener.item.id);
        Context context = v.getContext();
        if (context instanceof SearchTopicActivity) {
            SearchTopicActivity activity = (SearchTopicActivity)context;
            SearchTopicEventModel event = new SearchTopicEventModel();
            // City id, plaza id and plaza name become three string parameters, appended after the
            // alternate scheme is chosen.
            Uri uri = new RouterUriBuilder("plaza/detail").useAlternateScheme()
                    .appendStringParam("cityId", listener.item.cityId)
                    .appendStringParam("plazaId", listener.item.plazaId)
                    .appendStringParam("plazaName", listener.item.plazaName)
                    .build();

            // One URI string fills both the title-wrapped url and the raw uri field.
            event.url = ResourceUtils.getString(R.string.text_search_topic_concat_url, listener.item.title, uri.toString());
            event.value = ResourceUtils.getString(R.string.text_search_topic_link, listener.item.title);
            event.uri = uri.toString();
            event.type = 8;
            // sourceId is read from the controller now, at tap time, not when the listener was
            // made.
            event.sourceId = listener.controller.sourceId;
            EventBus.getDefault().post("search_topic_link_tag", event);
            // The post precedes finish, so the event is out while the activity still runs.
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
            dispatcher.aroundClick(new SearchPlazaClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so any throwable, checked or not, leaves onClick
        // unchanged.
        throw (T) thrown;
    }
}
