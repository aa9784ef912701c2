/*
 * Handles a tap on a life-service header row by routing to a stored URL. onClick wraps the tap in
 * NBSEventTraceEngine enter and exit calls. Between them it passes EventDispatcher.aroundClick a
 * closure holding the listener, the view and a join point. onClickAdvice performs the routing only
 * when the URL is non-empty. A static initializer builds the join point's static part once, when
 * the class loads.
 */
package com.galvalio.pay.sub.main.view;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class LifeServiceTypeGroupClickListener implements View.OnClickListener {

    final LifeServiceTypeGroup owner;
    final String url;

    LifeServiceTypeGroupClickListener(LifeServiceTypeGroup owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    static final void onClickAdvice(LifeServiceTypeGroupClickListener target, View v, JoinPoint jp) {
        // A null or empty URL means the tap does nothing.
        if (!TextUtils.isEmpty(target.url)) {
            FFanRouter.route(v.getContext(), target.url);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // If aroundClick throws, control jumps to the catch block, so onClickEventExit is
            // skipped for that click.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(new LifeServiceTypeGroupClickClosure(new
                    Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable from the advice chain unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * This declaration must stay above the static block. Static initializers run in textual order,
     * so placing it below would reset the value to null after initJoinPoints had set it.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LifeServiceTypeGroup.java", LifeServiceTypeGroupClickListener.class);
        // Describes onClick as a method-execution join point taking one View and returning void,
        // which Factory.makeJP combines with each click's target and argument.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.main.view" +
                ".LifeServiceTypeGroup$1", "android.view.View", "v", "", "void"), 91);
    }
}
