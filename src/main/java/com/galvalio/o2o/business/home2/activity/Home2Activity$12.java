/*
 * Opens the floating ball for the home screen on click, through FloatingBallController.open with
 * the owning activity. onClick brackets the dispatch with the click trace engine's enter and exit
 * hooks. Between them it builds an AspectJ join point from the class's static part and passes the
 * listener, the view and that join point to the click event dispatcher inside a Home2ClickClosure.
 */
package com.galvalio.o2o.business.home2.activity;

import android.view.View;

import com.galvalio.o2o.ffcommon.floatingball.controller.FloatingBallController;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class Home2Activity$12 implements View.OnClickListener {
    /**
     * Activity captured at construction and handed to the floating ball controller on click.
     */
    final Home2Activity activity;

    @Override
    public void onClick(View v) {
        try {
            // Exit is reached only if aroundOnClick returns; a throwable goes to the catch and is
            // rethrown as is.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher.aspectOf().aroundOnClick(new Home2ClickClosure(new Object[]{ this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    Home2Activity$12(Home2Activity activity){
        this.activity = activity;
    }
    static final void handleClick(Home2Activity$12 clickListener ,  View v , JoinPoint joinPoint)
    {
        FloatingBallController.open(clickListener.activity);

    }
    static {
        // Initializes the join point static part when the class loads, so makeJP in onClick never
        // sees it unset.
        initPointcut();
    }
    /**
     * Must stay without an initializer: it is declared after the static block, and an initializer
     * would overwrite what initPointcut stored.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;
    private static void initPointcut() {
        Factory factory = new Factory("Home2Activity.java", Home2Activity$12.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.home2.activity.Home2Activity$7",
                        "android.view.View", "v", "", "void"), 604);
    }

    /**
     * Throws its argument unchecked, so it never returns and the outer throw is unreachable.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
