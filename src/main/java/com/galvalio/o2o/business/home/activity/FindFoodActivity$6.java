/*
 * Click listener for a FindFoodActivity view whose action opens FoodMapActivity and records a
 * map-click tracking event. onClick packs the listener, the view and a join point into a closure
 * and gives it to EventDispatcher.aroundClick, calling NBSEventTraceEngine before and after.
 * runClickAction receives those same three values and uses only the view.
 */
package com.galvalio.o2o.business.home.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FindFoodActivity$6
  implements View.OnClickListener
{
  
    final FindFoodActivity activity;
    
    
    FindFoodActivity$6(FindFoodActivity activity)
    {
        this.activity = activity;
    }
    
    /**
     * Filled by the static block below when the class loads, so it is set before any click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    
    public void onClick(View v)
    {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new FindFood6ClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    
    static final void runClickAction(FindFoodActivity$6 listener, View view, JoinPoint joinPoint)
    {
        // Launches from the clicked view's context, not from the activity field this listener
        // holds.
        FoodMapActivity.launch(view.getContext());
        // Tracking follows the launch call, so it runs only if launch returns without throwing.
        HomeTrackUtils.trackMomentMapClick();
    }

    
    static 
    {
        initStaticParts();
    }

    private static void initStaticParts()
    {
        Factory factory = new Factory("FindFoodActivity.java", FindFoodActivity$6.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.activity.FindFoodActivity$6",
                        "android.view.View", "v", "", "void"), 224);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // T is erased, so the throwable leaves unchanged and the caller's throw statement never
        // runs.
        throw (T) thrown;
    }
}
