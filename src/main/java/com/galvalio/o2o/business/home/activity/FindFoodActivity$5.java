/*
 * Click listener for a FindFoodActivity view whose action opens FindFoodManifestActivity through
 * the account manager and then records a tracking event. onClick packs the listener, the view and
 * a join point into a closure for EventDispatcher.aroundClick, reporting to NBSEventTraceEngine
 * around that call. runClickAction takes the same three values and builds its intent from the
 * view's context.
 */
package com.galvalio.o2o.business.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FindFoodActivity$5
  implements View.OnClickListener
{
  
    final FindFoodActivity activity;
    
    
    FindFoodActivity$5(FindFoodActivity activity)
    {
        this.activity = activity;
    }
    
    /**
     * Assigned by initStaticParts when the class loads, so onClick never builds a join point from
     * null.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    
    public void onClick(View v)
    {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new FindFood5ClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
        
    }
    
    static final void runClickAction(FindFoodActivity$5 listener, View view, JoinPoint joinPoint)
    {
        Intent intent;
        intent = new Intent(view.getContext(), FindFoodManifestActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(view.getContext() instanceof Activity))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent goes to launchAfterLogin of the account manager singleton rather than
        // straight to startActivity.
        GalvalioAccountManager.getInstance().launchAfterLogin(view.getContext(), intent);
        // Runs once launchAfterLogin returns, whatever that call chose to do with the intent.
        HomeTrackUtils.trackMomentCollectListClick();
        return;
    }

    
    static 
    {
        initStaticParts();
    }

    private static void initStaticParts()
    {
        Factory factory = new Factory("FindFoodActivity.java", FindFoodActivity$5.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.activity.FindFoodActivity$5",
                        "android.view.View", "v", "", "void"), 209);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
