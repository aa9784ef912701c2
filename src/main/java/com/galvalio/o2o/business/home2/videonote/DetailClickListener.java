/*
 * Click listener for the follow button of a topic that was already followed when
 * TopicCallbacks.bind ran; it opens that topic's detail screen. onClick builds an AspectJ join
 * point from the static part prepared once in the class initializer. It packs this, the view and
 * the join point into a DetailClickClosure and hands that to EventDispatcher.aroundClick, between
 * the trace engine's enter and exit calls. The closure's run is what reaches handleClick, which
 * does the navigation.
 */
package com.galvalio.o2o.business.home2.videonote;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.TopicDetailActivity;
import com.galvalio.o2o.business.home2.model.TopicItemModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DetailClickListener implements View.OnClickListener
{
    private static JoinPoint.StaticPart clickPointcut = null;
    
    static
    {
        initJoinPoints();
    }
    
    private static void initJoinPoints()
    {
        Factory factory = new Factory("AllTopicListController.java", DetailClickListener.class);

        clickPointcut = factory
                .makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"), 59);
    }

    /**
     * Takes the context from the clicked view and the topic ID from the stored model; the join
     * point is not read here.
     */
    static final void handleClick(DetailClickListener listener, View v, JoinPoint joinPoint)
    {
        TopicDetailActivity.start(v.getContext(), listener.model.ID);
    }
    
    final TopicCallbacks callbacks;
    final TopicItemModel model;
    
    DetailClickListener(TopicCallbacks callbacks, TopicItemModel model) {
        this.callbacks = callbacks;
        this.model = model;
    }

    @Override
    public void onClick(View view)
    {
        try {
            NBSEventTraceEngine.onClickEventEnter(view,this);
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = new Object[] { this, view, joinPoint };
            dispatcher.aroundClick(new DetailClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows the advice's throwable unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
