/*
 * A click listener for HomeFeedbackView's feedback text, run through AspectJ join points. onClick
 * wraps the click in NBS trace enter and exit calls and builds a closure from the listener, the
 * view and a join point made from the static part. It then passes the closure to
 * EventDispatcher.aroundClick. onClickBody holds the click's work: it reports the click for
 * tracking, then opens feedback if the user is logged in or the login screen if not.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.aq.SettingService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeFeedbackView$1 implements View.OnClickListener {

    final HomeFeedbackView feedbackView;
    final Context context;


    HomeFeedbackView$1(HomeFeedbackView feedbackView, Context context) {
        this.feedbackView = feedbackView;
        this.context = context;
    }


    /**
     * Tracking runs before the login check, so the click is reported whether the user reaches
     * feedback or is sent to log in.
     */
    static final void onClickBody(HomeFeedbackView$1 listener, View view, JoinPoint joinPoint)
    {
        listener.feedbackView.reportFeedback();
        if(WandaAccountManager.getInstance().isLogin())
            SettingService.getInstance().getSettingOperations().openFeedback(listener.context);
        else
            ServiceLocator.getService().getNavigator().openLogin(listener.context);
    }


    private static void initJoinPoint()
    {
        Factory factory = new Factory("HomeFeedbackView.java", HomeFeedbackView$1.class);
        // The static part describes onClick(View) as a method-execution join point, so these
        // signature strings must stay in line with onClick's declaration.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.view.HomeFeedbackView$1", "android.view.View", "v", "", "void"), 50);
    }


    @Override
    public void onClick(View view)
    {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // the click body runs through the closure inside the dispatcher's around advice
            HomeFeedbackViewClickClosure ajcclosure3 = new HomeFeedbackViewClickClosure(new Object[] {
                this, view, Factory.makeJP(ajc$tjp_0, this, this, view)
            });

            // If aroundClick throws, onClickEventExit is skipped and the throwable is rethrown
            // unchanged through sneakyRethrow.
            EventDispatcher.getInstance().aroundClick(ajcclosure3.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    // throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static initializers run in textual order. This null assignment runs before the static block
     * below, so initJoinPoint's value is the one that remains.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static
    {
        initJoinPoint();
    }
}
