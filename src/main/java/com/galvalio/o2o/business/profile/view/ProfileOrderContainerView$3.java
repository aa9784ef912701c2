/*
 * Click listener for the comments item: onClick hands a ProfileOrderClick3Closure holding this
 * listener, the view and a join point to EventDispatcher.aroundClick, between trace-engine enter
 * and exit calls. The static handleClick opens the comment list through the service navigator
 * using the container view's Context. The join point's static part is created once at class
 * initialization.
 */
package com.galvalio.o2o.business.profile.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.mycomment.activity.CommentListActivity;
import com.galvalio.o2o.business.profile.edit.ProfileStatistics;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ProfileOrderContainerView$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    final ProfileOrderContainerView container;

    static {
        // Sets onClickStaticPart when the class loads, so every onClick has it available.
        initStaticParts();
    }

    ProfileOrderContainerView$3(ProfileOrderContainerView container) {
        this.container = container;
    }

    /**
     * Navigation to the comment list happens whether or not the account is logged in; only the
     * statistic call is gated on login.
     */
    static final void handleClick(ProfileOrderContainerView$3 me, View view, JoinPoint jointPoint) {
        ServiceLocator.getService().getNavigator().navigate(me.container.getContext(),
            CommentListActivity.createIntent(me.container.getContext()));
        if (WandaAccountManager.getInstance().isLogin()) {
            ProfileStatistics.trackCommentsClick();
        }
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ProfileOrderContainerView.java", ProfileOrderContainerView$3.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
            "com.galvalio.o2o.business.profile.view.ProfileOrderContainerView$3", "android.view.View", "v", "",
            "void"), 117);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.getInstance().aroundClick(new ProfileOrderClick3Closure(new Object[] {
                this, view, Factory.makeJP(onClickStaticPart, this, this, view)
            }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Propagates the original throwable without wrapping it, including checked ones.
            throw rethrow(throwable);
        }
    }

    // Passes any throwable from the click dispatch on unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
