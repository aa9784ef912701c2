/*
 * Handles a click on a topic's follow button. onClick wraps the handling in trace-engine enter and
 * exit calls and hands a FirstClickClosure, built from this listener, the view and an AspectJ join
 * point, to EventDispatcher.aroundClick. handleFollowClick takes those same three arguments. It
 * reads the current state from the button label, flips the topic model's flag at once, and sends a
 * request whose result FollowTopicResultConsumer uses to update the button.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.DiscoveryFoodModel;
import com.galvalio.o2o.business.home.utils.FoodItemStatUtils;
import com.galvalio.o2o.business.home.view.DiscoveryFoodTopicItemView;
import com.galvalio.o2o.business.home2.api.FollowTopicRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DishCollectClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused on every click to create the join point
     * passed to the dispatcher.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final DiscoveryFoodModel.Data.Topic topic;
    final DiscoveryFoodTopicItemView view;
    final DiscoveryFoodTopicController controller;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("DiscoveryFoodTopicController.java", DishCollectClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.DiscoveryFoodTopicController$1",
                "android.view.View", "v", "", "void"), 61);
    }

    DishCollectClickListener(DiscoveryFoodTopicController controller,DiscoveryFoodModel.Data.Topic topic,DiscoveryFoodTopicItemView view){
        this.controller = controller;
        this.topic = topic;
        this.view = view;
    }

    static final void handleFollowClick(DishCollectClickListener listener, View v, JoinPoint joinPoint)
    {
        // 点击统计
        FoodItemStatUtils.trackTopicAttention(listener.topic.getID());

        // 关注/取消关注
        final boolean followed = listener.controller.isFollowed(listener.view);
        // The model flag is flipped immediately, while the button label is left to
        // FollowTopicResultConsumer once the response arrives.
        listener.topic.setIsFollow(!followed);
        // A topic currently followed sends "0" and an unfollowed one sends "1". The old state goes
        // to the consumer so it can set the opposite label.
        FollowTopicRequest.requestFollowTopic(listener.topic.getID(), (followed) ? "0" : "1").subscribe(new FollowTopicResultConsumer(listener, followed));
    }

    @Override
    public void onClick(View v) {
        // Any throwable from the dispatch is rethrown unchanged through sneakyThrow, so checked
        // exceptions escape onClick without being declared or wrapped.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, joinPoint};
            // the click body runs through the event aspect
            dispatcher.aroundClick(new FirstClickClosure(args).linkClosureAndJoinPoint(69648));
            // Reached only on a normal return; a throw skips the exit call.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
