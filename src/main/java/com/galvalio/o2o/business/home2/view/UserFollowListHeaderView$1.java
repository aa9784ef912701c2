/*
 * Handles clicks on the address-book text through the app's click aspect instead of calling the
 * action directly. Each click is wrapped in trace-engine enter and exit calls and gets a join
 * point built from the shared static part. The click becomes a UserFollowClickClosure that
 * EventDispatcher.aroundClick may proceed with, and proceeding runs navigateToAddressBook.
 * headerView is kept so the click body can reach the header's context.
 */
package com.galvalio.o2o.business.home2.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.AddressBookActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class UserFollowListHeaderView$1 implements View.OnClickListener {
    /**
     * Built once when the class loads and shared by all instances; every click builds its join
     * point from it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final UserFollowListHeaderView headerView;

    static {
        initStaticParts();
    }

    // Builds the static join point describing onClick for the click aspect.
    private static void initStaticParts() {
        Factory factory = new Factory("UserFollowListHeaderView.java",
                UserFollowListHeaderView$1.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.view.UserFollowListHeaderView$1",
                "android.view.View", "v", "", "void"), 62);
    }

    UserFollowListHeaderView$1(UserFollowListHeaderView headerView) {
        this.headerView = headerView;
    }

    /**
     * Click body run by UserFollowClickClosure. It starts the activity from the header's context
     * via headerView, not the clicked view.
     */
    static final void navigateToAddressBook(UserFollowListHeaderView$1 listener, View view, JoinPoint joinPoint) {
        AddressBookActivity.start(listener.headerView.getContext());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The listener is passed as both this and target, and the clicked view as the single
            // argument.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The order must match the casts in UserFollowClickClosure.run: listener, view, join
            // point.
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new UserFollowClickClosure(args).linkClosureAndJoinPoint(69648));
            // Skipped when aroundClick throws; the catch then rethrows the same throwable without
            // wrapping it.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // The throw statement lets the compiler see the block end here, because sneakyThrow
            // throws before it could return.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
