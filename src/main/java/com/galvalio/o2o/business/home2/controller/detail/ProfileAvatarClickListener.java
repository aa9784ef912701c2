/*
 * Handles taps on the author avatar in the profile header. onClick builds a join point, packs the
 * listener, the view and the join point into a state array for ProfileAvatarClosure and passes it
 * to EventDispatcher.aroundClick, with trace-engine enter and exit calls around that. The closure
 * calls handleClick, which leaves all the work to DetailProfileController.openBlog. openBlog
 * tracks the tap and opens the author's blog page.
 */
package com.galvalio.o2o.business.home2.controller.detail;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ProfileAvatarClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;

    final DetailProfileController controller;

    static {
        initJoinPointStaticPart();
    }

    private static void initJoinPointStaticPart() {
        Factory factory = new Factory("DetailProfileViewController.java", ProfileAvatarClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.controller.detail.DetailProfileViewController$1",
                        "android.view.View", "v", "", "void"), 90);
    }

    ProfileAvatarClickListener(DetailProfileController controller) {
        this.controller = controller;
    }

    /**
     * The view and join point are not read; what opens depends only on the author id stored by the
     * controller's bind.
     */
    static final void handleClick(ProfileAvatarClickListener listener, View v, JoinPoint joinPoint) {
        listener.controller.openBlog();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // ProfileAvatarClosure.run unpacks this array by index, so the order listener, view,
            // join point must stay as it is.
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new ProfileAvatarClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // If anything above throws, onClickEventExit is skipped and the throwable propagates
            // unchanged.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
