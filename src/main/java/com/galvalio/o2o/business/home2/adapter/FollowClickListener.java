package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.api.SocialRequests;
import com.galvalio.o2o.business.home2.model.AddressBookFollowItemModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the follow button. followed is the value captured at bind time and is not read
 * from the model again on click.
 */
@NBSInstrumented
class FollowClickListener implements View.OnClickListener {
    final AddressBookFollowAdapter adapter;
    final long followed;
    final AddressBookFollowItemModel model;

    FollowClickListener(AddressBookFollowAdapter adapter, long followed, AddressBookFollowItemModel model) {
        this.adapter = adapter;
        this.followed = followed;
        this.model = model;
    }

    // The click runs through the event aspect, which then calls handleFollow.
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Built from the static part that the class initializer sets, so it is non-null by the
            // time a click arrives.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, clickJoinPoint};
            dispatcher.dispatchClick(new TopicAdapterClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Unchecked rethrow, so checked throwables pass out of onClick without wrapping.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns. The declared return type exists only for the "throw rethrow(...)" form.
        throw (T) thrown;
    }

    final static void handleFollow(FollowClickListener listener, View v, JoinPoint joinPoint) {
        // Only a contact with followed 0 sends a request, using "1" as the flag. Clicking an
        // already followed row does nothing here. Unfollowing goes through the cancel layout.
        if (0L == listener.followed) {
            HomeStatTracker.clickFeedAttentionAttention();
            SocialRequests.toggleFollowWithDialog(
                    v.getContext(),
                    listener.model.getContactUserId(),
                    "1",
                    new FollowCallback(listener));
        }
    }

    
    /**
     * Set once by the static initializer below, before any onClick can use it.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AddressBookFollowAdapter.java",
                FollowClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                                     factory.makeMethodSig("1",
                                                      "onClick",
                                                      "com.galvalio.o2o.business.home2.adapter.AddressBookFollowAdapter$2",
                                                      "android.view.View",
                                                      "v",
                                                      "",
                                                      "void"),
                                     107);
    }
}
