/*
 * Click listener for a feed cover in the topic grid. onClick runs between NBSEventTraceEngine
 * enter and exit calls. In between, it wraps itself, the view and a runtime join point in a
 * TopicGridCoverClickClosure and passes that closure to EventDispatcher.aroundClick. Running the
 * closure calls openRecommendDetail, which launches the detail screen and records the click. The
 * static join-point part is built once, when the class loads.
 */
package com.galvalio.o2o.business.home2.view.topic;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.RecommendDetailActivity;
import com.galvalio.o2o.business.home2.model.TopicModel;
import com.galvalio.o2o.business.home2.utils.HomeStatUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CoverClickListener implements View.OnClickListener {
    /**
     * Supplies the topic id for the click statistics.
     */
    final TopicItemView.GridAdapter adapter;
    /**
     * Feed whose content id, type and category are used on click.
     */
    final TopicModel.Feeds feeds;

    CoverClickListener(TopicItemView.GridAdapter adapter, TopicModel.Feeds feeds) {
        this.adapter = adapter;
        this.feeds = feeds;
    }

    // The click is routed through the click aspect, which runs openRecommendDetail.
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The state order must match the casts in TopicGridCoverClickClosure.run: listener at
            // 0, view at 1, join point at 2.
            EventDispatcher.getInstance().aroundClick(new TopicGridCoverClickClosure(new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Checked throwables pass through unwrapped, since onClick cannot declare them.
            throw rethrow(throwable);
        }
    }

    /**
     * The topic id is read from the adapter at click time, so it reflects the latest setTopicId on
     * the enclosing TopicItemView.
     */
    static final void openRecommendDetail(CoverClickListener coverClickListener, View v, JoinPoint joinPoint) {
        RecommendDetailActivity.launch(v.getContext(), coverClickListener.feeds.getContentId());
        HomeStatUtils.trackTopicAllArticleClick(coverClickListener.feeds.getContentId(), coverClickListener.feeds.getFeedType(), coverClickListener.feeds.getFeedCategory(), coverClickListener.adapter.getTopicId());
    }

    // Rethrows the throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }


    static {
        registerJoinPoints();
    }

    /**
     * Leave this field without an initializer. One would run after the static block above and
     * reset the value stored there.
     */
    private static JoinPoint.StaticPart joinPoint;

    private static void registerJoinPoints() {
        Factory factory = new Factory("TopicItemView.java", CoverClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.view.topic.TopicItemView$GridAdapter$3", "android.view.View", "v", "", "void"), 238);
    }
}
