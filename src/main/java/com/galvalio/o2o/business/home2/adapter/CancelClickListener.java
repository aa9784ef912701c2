/*
 * Handles the cancel (unfollow) control on an address-book follow row. onClick wraps this
 * listener, the clicked view and a join point in a Home2ClickClosure and passes it to
 * EventDispatcher.dispatchClick, bracketed by the NBS trace calls. handleCancel takes those same
 * three values: it logs a stat, sends an unfollow request through SocialRequests with a
 * CancelFollowCallback, and then resets the row view. The single join-point static part is built
 * when the class loads.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.api.SocialRequests;
import com.galvalio.o2o.business.home2.model.AddressBookFollowItemModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.home2.view.AddressBookFollowItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CancelClickListener implements View.OnClickListener {
    final AddressBookFollowAdapter adapter;
    final AddressBookFollowItemModel model;
    /**
     * Can be null, and handleCancel checks it before resetting the row.
     */
    final AddressBookFollowItemView view;

    CancelClickListener(AddressBookFollowAdapter adapter, AddressBookFollowItemModel model,
            AddressBookFollowItemView view) {
        this.adapter = adapter;
        this.model = model;
        this.view = view;
    }

    // The click runs through the event aspect, which then calls handleCancel.
    @Override
    public void onClick(View v) {
        // Throwables are rethrown unchanged through rethrow. The exit trace call runs only when
        // dispatch returns normally.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, clickJoinPoint};
            dispatcher.dispatchClick(new Home2ClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Passes "0" where the follow handlers pass "1". The callback gets this listener so it can
     * handle the result.
     */
    final static void handleCancel(CancelClickListener listener, View v, JoinPoint joinPoint) {
        HomeStatTracker.clickFeedAttentionCancel();
        SocialRequests.toggleFollowWithDialog(
                v.getContext(),
                listener.model.getContactUserId(),
                "0",
                new CancelFollowCallback(listener));
        // initData runs right after the request call returns and does not depend on the request's
        // outcome, so the row is reset even if the unfollow later fails.
        if (listener.view != null) {
            listener.view.initData();
        }
    }

    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoints();
    }

    /**
     * Builds the one static part that onClick uses for each join point it creates.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AddressBookFollowAdapter.java",
                CancelClickListener.class);
           joinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.galvalio.o2o.business.home2.adapter.AddressBookFollowAdapter$1","android.view.View","v","","void"),83);
    }
}
