/*
 * Closes the blog cover editor when the bound view is clicked. onClick wraps the work in the click
 * trace engine's enter and exit calls and builds an AspectJ join point for this execution. It then
 * packs the listener, the view and the join point into a closure and hands that closure to the
 * click event dispatcher. handleClick finishes the owning activity.
 */
package com.galvalio.o2o.business.home2.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BlogCoverEditActivity$2 implements View.OnClickListener {
    /**
     * Owning activity, set once at construction; handleClick reaches it through this field.
     */
    final BlogCoverEditActivity activity;
    @Override
    public void onClick(View v) {
        // onClickEventExit runs only when the dispatcher returns normally; if it throws, the catch
        // rethrows and the exit call is skipped.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher.aspectOf().aroundOnClick(new BlogCoverEditClickClosure2(new Object[]{ this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    BlogCoverEditActivity$2(BlogCoverEditActivity activity){
        this.activity = activity;
    }
    static final void handleClick(BlogCoverEditActivity$2 clickListener ,  View v , JoinPoint joinPoint)
    {
        clickListener.activity.finish();

    }
    static {
        // Runs once when the class loads, before any instance exists, so joinPointStaticPart is
        // set before the first onClick passes it to makeJP.
        initPointcut();
    }
    /**
     * Has no initializer. Static initializers run in text order, so an initializer here would
     * overwrite the value that the static block above has just set.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;
    private static void initPointcut() {
        Factory factory = new Factory("BlogCoverEditActivity.java", BlogCoverEditActivity$2.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.home2.activity.BlogCoverEditActivity$2",
                        "android.view.View", "v", "", "void"), 103);
    }

    /**
     * Always throws. T is inferred as an unchecked type at the call, so checked throwables leave
     * onClick unwrapped, and the outer throw is never reached.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
