/*
 * Handles a click on the search screen's empty-result view by sending the typed keyword out as a
 * search-topic event and closing the host activity. onClick traces the click, builds a join point
 * from the static part set up at class load, and hands an advice holding this listener, the view
 * and that join point to EventDispatcher.aroundClick. handleLinkClick reads the fragment's keyword
 * and sourceType fields, so it uses their values at the moment it runs.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.business.home2.model.SearchTopicEventModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SearchTopicFragment$1 implements View.OnClickListener{
    /**
     * Static join-point description shared by all instances; the static initializer sets it once,
     * before any onClick can use it.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final SearchTopicFragment fragment;

    static {
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("SearchTopicFragment.java", SearchTopicFragment$1.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.SearchTopicFragment$1", "android.view.View", "v", "", "void"), 70);
    }

    SearchTopicFragment$1(SearchTopicFragment fragment){
        this.fragment = fragment;
    }

    /**
     * Builds the event with type 5, no url or uri, the fragment's keyword as value and its
     * sourceType as sourceId, posts it under the tag search_topic_link_tag, and only then finishes
     * the activity.
     */
    static final void handleLinkClick(SearchTopicFragment$1 listener, android.view.View v, JoinPoint point) {
        SearchTopicEventModel eventModel = new SearchTopicEventModel();
        eventModel.url = null;
        eventModel.value = listener.fragment.keyword;
        eventModel.uri = null;
        eventModel.type = 5;
        eventModel.sourceId = listener.fragment.sourceType;
        EventBus.getInstance().post("search_topic_link_tag", eventModel);
        listener.fragment.getActivity().finish();
    }

    @Override
    public void onClick(android.view.View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            final Object[] os = {this, v, thisJoinPoint};
            dispatcher.aroundClick(new SearchTopicFragment1Advice(os).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, is rethrown unwrapped; onClickEventExit is then
            // skipped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
