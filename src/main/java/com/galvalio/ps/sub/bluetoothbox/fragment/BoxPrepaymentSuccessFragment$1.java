/*
 * Click listener for the check-order button of BoxPrepaymentSuccessFragment. onClick opens a
 * NetworkBench click trace and builds an AspectJ join point from a static part prepared once in
 * the class initializer. It then hands EventDispatcher.aroundClick an advice object carrying this
 * listener, the view and that join point. postEventAndFinish takes those same three values: it
 * posts a successful BusCardResult on the shared Rx bus, launches the common router from the
 * fragment's context, and then asks the fragment to finish its activity.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.common.event.BusCardResult;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BoxPrepaymentSuccessFragment$1 implements View.OnClickListener {
    /**
     * Owning fragment; supplies the context for the router and the activity to finish.
     */
    final BoxPrepaymentSuccessFragment fragment;

    BoxPrepaymentSuccessFragment$1(BoxPrepaymentSuccessFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The order is post, then launch, then finish; the view and join point arguments are not read
     * here.
     */
    static final void postEventAndFinish(BoxPrepaymentSuccessFragment$1 listener, View view, JoinPoint joinPoint) {
        ServiceProvider.getRxBus().getBus().post(new BusCardResult(true, null));
        ServiceProvider.getCommonService().getRouter().launch(listener.fragment.getContext(), null);
        listener.fragment.tryFinishActivity();
    }

    static {
        // Runs once when the class loads, so joinPointStaticPart is set before any onClick reads
        // it.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BoxPrepaymentSuccessFragment.java", BoxPrepaymentSuccessFragment$1.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.bluetoothbox.fragment.BoxPrepaymentSuccessFragment$1", "android.view.View", "v", "", "void"), 52);
    }

    private static JoinPoint.StaticPart joinPointStaticPart;

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // Each click gets a fresh join point that pairs the shared static part with this
            // listener, as both this and target, and the clicked view as its argument.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new BoxPrepaymentSuccess1ClickAdvice(new Object[] {this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, leaves onClick unwrapped; rethrow never
            // returns, and the outer throw only closes the path.
            throw rethrow(throwable);
        }
    }

    // Rethrows the throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
