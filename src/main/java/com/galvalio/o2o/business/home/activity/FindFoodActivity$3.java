/*
 * Click listener for a FindFoodActivity view whose action calls the activity's onActionClick.
 * onClick does not run that action itself. It reports entry and exit to NBSEventTraceEngine and
 * builds a join point from the static part set when the class loads. It then hands a closure
 * holding the listener, the view and the join point to EventDispatcher.aroundClick. runClickAction
 * takes those same three values.
 */
package com.galvalio.o2o.business.home.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FindFoodActivity$3
  implements View.OnClickListener
{
  
    final FindFoodActivity activity;
    
    
    FindFoodActivity$3(FindFoodActivity activity)
    {
        this.activity = activity;
    }
    
    /**
     * Set by initStaticParts in the static initializer, so it is non-null before any click
     * arrives.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    
    public void onClick(View v)
    {
        
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new FindFood3ClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, checked or not, even though onClick
            // declares no exceptions.
            throw sneakyThrow(throwable);
        }
    }
    
    static final void runClickAction(FindFoodActivity$3 listener, View view, JoinPoint joinPoint)
    {
        
        listener.activity.onActionClick();
    }

    
    static 
    {
        initStaticParts();
    }

    private static void initStaticParts()
    {
        Factory factory = new Factory("FindFoodActivity.java", FindFoodActivity$3.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.activity.FindFoodActivity$3",
                        "android.view.View", "v", "", "void"), 189);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // T is erased, so no cast happens at runtime and the original throwable propagates. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
