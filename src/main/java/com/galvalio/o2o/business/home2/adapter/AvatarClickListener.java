package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.CommonBlogActivity;
import com.galvalio.o2o.business.home2.model.AddressBookFollowItemModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for a row's avatar. It opens the contact's blog page using the model captured at
 * bind time.
 */
@NBSInstrumented
class AvatarClickListener implements View.OnClickListener {
    final AddressBookFollowAdapter adapter;
    final AddressBookFollowItemModel model;

    AvatarClickListener(AddressBookFollowAdapter adapter, AddressBookFollowItemModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    // The click runs through the event aspect, which then calls openProfile.
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // joinPoint comes from the static initializer, which runs when the class loads, so it
            // is set here.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, clickJoinPoint};
            dispatcher.dispatchClick(new BlogAdapterClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Passes any throwable, checked or not, out of onClick unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally. The return type only serves the "throw rethrow(...)" call.
        throw (T) thrown;
    }

    final static void openProfile(AvatarClickListener listener, View v, JoinPoint joinPoint) {
        // The activity starts before the click is logged, so if start throws, the stat is not
        // recorded.
        CommonBlogActivity.start(v.getContext(), listener.model.getContactUserId());
        HomeStatTracker.clickFeedAttentionAuthor();
    }

    /**
     * Filled by the static block below and read on every click.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AddressBookFollowAdapter.java",
                AvatarClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                                     factory.makeMethodSig("1",
                                                      "onClick",
                                                      "com.galvalio.o2o.business.home2.adapter.AddressBookFollowAdapter$3",
                                                      "android.view.View",
                                                      "v",
                                                      "",
                                                      "void"),
                                     130);
    }
}
