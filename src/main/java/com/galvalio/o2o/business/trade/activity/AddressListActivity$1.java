/*
 * Click listener that opens the add-receive-address screen for a result on behalf of the owning
 * address list activity. onClick does not do the work itself. It reports entry to
 * NBSEventTraceEngine, builds an AspectJ join point from the static part made in the static
 * initializer, and hands EventAspect's around-click advice an AddressListClickClosure. When the
 * advice proceeds, the closure's run calls back into handleClick. The exit report is made only
 * when the advice returns without throwing.
 */
package com.galvalio.o2o.business.trade.activity;

import android.view.View;

import com.galvalio.event.aspect.EventAspect;
import com.galvalio.o2o.business.receiveaddress.activity.AddReceiveAddressActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AddressListActivity$1 implements View.OnClickListener {
    /**
     * Set once by the constructor and read by handleClick to start the next screen.
     */
    final AddressListActivity activity;

    AddressListActivity$1(AddressListActivity activity) {
        this.activity = activity;
    }

    public void onClick(android.view.View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The join point records this listener as both this and target, with the clicked view
            // as its single argument, matching the onClick signature built in the static block.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The closure state order is listener, view, join point, and
            // AddressListClickClosure.run reads those same indices, so the two must change
            // together. handleClick runs only if the advice proceeds.
            EventAspect.aspectOf().aroundClick(
                new AddressListClickClosure(new Object[]{this, view, joinPoint})
                        .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow itself throws, so its return value is never used; this throw only ends
            // the branch for Java's flow rules.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The real click body starts the add-address screen for a result with request code 3321 and a
     * null last argument; view and joinPoint are not used.
     */
    static final void handleClick(AddressListActivity$1 listener, View view,
            JoinPoint joinPoint) {
        AddReceiveAddressActivity.startForResult(listener.activity, 3321, null);
    }

    // Rethrows checked exceptions from the advice without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once at class load, so onClickStaticPart exists before any click can reach makeJP.
        Factory factory = new Factory("AddressListActivity.java",
                com.galvalio.o2o.business.trade.activity.AddressListActivity$1.class);
        onClickStaticPart = factory
                .makeSJP(
                        "method-execution",
                        factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.activity.AddressListActivity$1", "android.view.View",
                                "v", "", "void"), 69);
    }

    /**
     * One static part is shared by every instance of this listener, since it describes the method
     * rather than a single click.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;
}
