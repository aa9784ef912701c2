/*
 * Handles taps on a movie search result. onClick brackets the tap with trace-engine calls and
 * builds an AspectJ join point from the class-load static part. It then passes the dispatcher a
 * closure that carries listener, view and join point into handleClick. handleClick logs the movie
 * id. Only for a SearchTopicActivity context does it build a filmDetail router URI, post it as a
 * type 3 search-topic event and finish the activity.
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
class SearchMovieClickListener implements View.OnClickListener {
    /**
     * Filled by the static initializer before any instance can be built; every onClick reuses it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    final SearchTopicItemModel.MoviesItem item;
    /**
     * The controller is kept rather than its sourceId, so the value posted is whatever the
     * controller holds at tap time.
     */
    final SearchMovieItemController controller;

    static {
        initPointcut();
    }

    SearchMovieClickListener (SearchMovieItemController controller, SearchTopicItemModel.MoviesItem moviesItem) {
        this.controller = controller;
        item = moviesItem;
    }

    private static void initPointcut() {
        Factory factory = new Factory("SearchMovieController.java", SearchMovieClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.controller.search.SearchMovieController$1", "android.view.View", "v", "", "void"), 54);
    }

    static final void handleClick(SearchMovieClickListener listener, View v, JoinPoint thisJoinPoint) {
        // Logged before the context check, so taps from any other context are still counted.
        HomeStatTracker2.logSearchFilm(listener.item.movieId);
        Context context = v.getContext();
        if (context instanceof SearchTopicActivity) {
            SearchTopicActivity activity = (SearchTopicActivity) context;
            SearchTopicEventModel topicEvent = new SearchTopicEventModel();
            // The URI holds a single filmNo parameter, taken from the movie id.
            Uri uri = new RouterUriBuilder("filmDetail").useAlternateScheme()
                    .appendStringParam("filmNo", listener.item.movieId)
                    .build();
            // The same URI string feeds both the title-wrapped url text and the raw uri field.
            topicEvent.url = ResourceUtils.getString(R.string.text_search_topic_concat_url, listener.item.title, uri.toString());
            topicEvent.value = ResourceUtils.getString(R.string.text_search_topic_link, listener.item.title);
            topicEvent.uri = uri.toString();
            topicEvent.type = 3;
            topicEvent.sourceId = listener.controller.sourceId;
            EventBus.getDefault().post("search_topic_link_tag", topicEvent);
            // finish runs after the post, so the event leaves while the activity is still alive.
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
            dispatcher.aroundClick(new SearchMovieClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op, so the throwable is rethrown as is. The
        // RuntimeException return type only lets onClick write throw.
        throw (T) thrown;
    }
}
