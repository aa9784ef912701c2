/*
 * Handles clicks on the follow label of a topic that was not followed at bind time. onClick routes
 * through TopicFollowClickClosure and EventDispatcher.aroundClick to onClickAdvice. That body
 * records a follow click and notifies the optional callback. It then opens the detail screen if
 * the model is already followed, or else sends a follow request whose result
 * TopicItemController$3$1 applies to the view, model and controller held here.
 */
package com.galvalio.o2o.business.home2.cmsitem;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.TopicDetailActivity;
import com.galvalio.o2o.business.home2.api.FollowTopicRequest;
import com.galvalio.o2o.business.home2.model.classify.CategoryItemModel;
import com.galvalio.o2o.business.home2.utils.PubCategoryStats;
import com.galvalio.o2o.business.home2.view.topic.TopicListItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @Package com.galvalio.o2o.business.home2.controller.classify
 */

@NBSInstrumented
class TopicItemController$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final TopicItemController controller;
    final CategoryItemModel model;
    /**
     * This is kept so that the response handler can update this item's follow label and anchor the
     * popup on it.
     */
    final TopicListItemView view;

    TopicItemController$3(TopicItemController controller, CategoryItemModel model, TopicListItemView view) {
        this.controller = controller;
        this.model = model;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The state order must match the casts in TopicFollowClickClosure.run.
            TopicFollowClickClosure closure = new TopicFollowClickClosure(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)});
            EventDispatcher.getInstance().aroundClick(closure.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Click body, invoked through the dispatcher's around advice
    static final void onClickAdvice(TopicItemController$3 listener, View v, JoinPoint joinPoint) {
        PubCategoryStats.trackFollowClick(listener.model.ID);
        if (listener.controller.itemCallback != null) {
            listener.controller.itemCallback.onFollowClick(v, listener.model.ID);
        }

        // isFollow is read at click time, not bind time. After a successful follow the handler
        // sets it, so a second click on the same listener opens the detail screen instead of
        // requesting again.
        if (listener.model.isFollow) {
            TopicDetailActivity.start(v.getContext(), listener.model.ID);
        } else {
            // The "1" argument is passed as given, and the handler receives this listener to reach
            // the view, model and controller.
            FollowTopicRequest.requestFollowTopic(listener.model.ID, "1").subscribe(new TopicItemController$3$1(listener));
        }

    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TopicItemController.java", TopicItemController$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.controller.classify.TopicItemController$3", "android.view.View", "", "", "void"), 72);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
