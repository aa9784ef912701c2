/*
 * Click listener for the follow button of a topic that was not yet followed when
 * TopicCallbacks.bind ran. Its onClick goes through an AspectJ join point, a FollowClickClosure
 * and EventDispatcher.aroundClick, bracketed by the trace engine's enter and exit calls, and the
 * closure ends in handleClick. handleClick either opens the topic detail or sends a follow
 * request. FollowResponseConsumer then applies that request's result back to the same model and
 * row view.
 */
package com.galvalio.o2o.business.home2.videonote;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.TopicDetailActivity;
import com.galvalio.o2o.business.home2.api.FollowTopicRequest;
import com.galvalio.o2o.business.home2.model.TopicItemModel;
import com.galvalio.o2o.business.home2.view.topic.TopicListItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FollowClickListener implements View.OnClickListener
{
    private static JoinPoint.StaticPart clickPointcut = null;
    
    static
    {
        initJoinPoints();
    }
    
    private static void initJoinPoints()
    {
        Factory factory = new Factory("AllTopicListController.java", FollowClickListener.class);

        clickPointcut = factory
                .makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "", "", "void"), 70);
    }

    /**
     * The shared action listener is notified first, with the clicked view v rather than the row
     * view; it is optional and skipped when null.
     */
    static final void handleClick(FollowClickListener listener, View v, JoinPoint joinPoint)
    {
        if (listener.callbacks.actionListener != null) {
            listener.callbacks.actionListener.onFollowClick(v, listener.model.ID);
        }
        // isFollow is read at click time, not at bind time. Once FollowResponseConsumer has marked
        // the model followed, a second tap on the same button opens the detail screen instead of
        // sending another request.
        if (listener.model.isFollow) {
            TopicDetailActivity.start(v.getContext(), listener.model.ID);
        } else {
            FollowTopicRequest.requestFollowTopic(listener.model.ID,"1").subscribe(new FollowResponseConsumer(listener));
        }
    }
    
    final TopicCallbacks callbacks;
    final TopicItemModel model;
    /**
     * Row view that FollowResponseConsumer updates after a successful follow.
     */
    final TopicListItemView view;
    
    FollowClickListener(TopicCallbacks callbacks, TopicItemModel model,TopicListItemView view) {
        this.callbacks = callbacks;
        this.model = model;
        this.view = view;
    }

    @Override
    public void onClick(View view)
    {
        try {
            NBSEventTraceEngine.onClickEventEnter(view,this);
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = new Object[] { this, view, joinPoint };
            dispatcher.aroundClick(new FollowClickClosure(args).linkClosureAndJoinPoint(69648));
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
