/*
 * Click listener for a FindFoodActivity view whose action closes the activity. Like its siblings,
 * onClick wraps the listener, the view and a join point in a closure and passes it to
 * EventDispatcher.aroundClick between NBSEventTraceEngine enter and exit calls. runClickAction
 * receives those same three values and ignores the view and the join point.
 */
package com.galvalio.o2o.business.home.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class FindFoodActivity$4
  implements View.OnClickListener
{
  
    final FindFoodActivity activity;
    
    
    FindFoodActivity$4(FindFoodActivity activity)
    {
        this.activity = activity;
    }
    
    /**
     * Filled once by the static initializer below, before the first onClick can build a join point
     * from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    
    public void onClick(View v)
    {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            dispatcher.aroundClick(new FindFood4ClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    
    static final void runClickAction(FindFoodActivity$4 listener, View view, JoinPoint joinPoint)
    {
        
        // Finishes the activity captured in the constructor, not whatever activity the clicked
        // view belongs to.
        listener.activity.finish();
    }

    
    static 
    {
        initStaticParts();
    }

    private static void initStaticParts()
    {
        Factory factory = new Factory("FindFoodActivity.java", FindFoodActivity$4.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.activity.FindFoodActivity$4",
                        "android.view.View", "v", "", "void"), 203);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Because T is erased, the throwable passes out unchanged; the return type exists only so
        // the caller can write a throw statement.
        throw (T) thrown;
    }
}
