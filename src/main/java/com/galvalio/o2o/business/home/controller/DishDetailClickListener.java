/*
 * Handles a click on a whole topic card by opening topic detail for the topic id and recording a
 * list event. onClick wraps a dispatch to EventDispatcher.aroundClick in trace-engine enter and
 * exit calls. It passes a SecondClickClosure holding this listener, the view and a join point.
 * handleTopicClick takes those same three arguments and reads the controller's sourceType to
 * choose the event id.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.model.DiscoveryFoodModel;
import com.galvalio.o2o.business.home.utils.FoodItemStatUtils;
import com.galvalio.o2o.business.home2.activity.TopicDetailActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class DishDetailClickListener implements View.OnClickListener {
    /**
     * Created once per class load from a static signature description and shared by all instances.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final DiscoveryFoodModel.Data.Topic topic;
    final DiscoveryFoodTopicController controller;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("DiscoveryFoodTopicController.java", DishDetailClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.DiscoveryFoodTopicController$2",
                "android.view.View", "v", "", "void"), 84);
    }

    DishDetailClickListener(DiscoveryFoodTopicController controller,DiscoveryFoodModel.Data.Topic topic){
        this.controller = controller;
        this.topic = topic;
    }

    /**
     * The launch happens before tracking, so a launch that throws skips the event.
     */
    static final void handleTopicClick(DishDetailClickListener listener, View v, JoinPoint joinPoint) {
        TopicDetailActivity.launch(v.getContext(), listener.topic.getID());

        // sourceType 0 uses the topic-list event id and every other value uses the homepage one;
        // the topic's index goes along with the id.
        if (listener.controller.sourceType == 0) {
            FoodItemStatUtils.trackTopicListEvent("APP_PUB_CATETOPIC_LIST_TOPIC", listener.topic.getID(), listener.topic.getIndex());
        } else {
            FoodItemStatUtils.trackTopicListEvent("APP_PUB_HOMEPAGE_CATE_CATETOPIC", listener.topic.getID(), listener.topic.getIndex());
        }

    }

    @Override
    public void onClick(View v) {
        // Checked throwables from the dispatch are rethrown untouched by sneakyThrow.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, joinPoint};
            // the click body runs through the event aspect
            dispatcher.aroundClick(new SecondClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Thanks to the erased unchecked cast, the throwable leaves as its own type, and no return
        // value is ever produced.
        throw (T) thrown;
    }
}
