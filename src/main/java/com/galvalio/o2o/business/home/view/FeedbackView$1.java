package com.galvalio.o2o.business.home.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.aq.SettingService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on FeedbackView, run through FeedbackView1ClickAdvice.
 */
@NBSInstrumented
class FeedbackView$1 implements View.OnClickListener {

    /**
     * Declared above the static block so its initializer does not erase what initJoinPoint sets.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        initJoinPoint();
    }

    final FeedbackView feedbackView;

    FeedbackView$1(FeedbackView feedbackView) {
        this.feedbackView = feedbackView;
    }

    /**
     * Logged-in users get the feedback page and everyone else gets the login page.
     */
    static final void onClickBody_aroundBody2$advice(FeedbackView$1 listener, View view, JoinPoint joinPoint) {
        if (WandaAccountManager.getInstance().isLogin()) {
            SettingService.getInstance().getSettingOperations().openFeedback(view.getContext());
        } else {
            ServiceLocator.getService().getNavigator().openLogin(view.getContext());
        }
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("FeedbackView.java", FeedbackView$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home.view.FeedbackView$1", "android.view.View", "v", "", "void"), 40);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            FeedbackView1ClickAdvice closure = new FeedbackView1ClickAdvice(new Object[] {
                this, view, Factory.makeJP(ajc$tjp_0, this, this, view)
            });
            EventDispatcher.getInstance().aroundClick(closure.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
