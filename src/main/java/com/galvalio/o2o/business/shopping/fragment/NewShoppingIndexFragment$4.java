/*
 * Click listener for the goods footer, attached by bindFooterClick. Its effect, in openActivity,
 * is to open the more-goods screen through ShoppingService's navigator with the owning fragment's
 * activity. Each click sits between NBSEventTraceEngine enter and exit calls. The listener, the
 * view and an AspectJ join point built from the shared static part are wrapped in a
 * NewShoppingIndex4ClickAdvice and passed to EventDispatcher.aroundClick.
 */
package com.galvalio.o2o.business.shopping.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.as.ShoppingService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class NewShoppingIndexFragment$4 implements View.OnClickListener {
    /**
     * Created once when the class loads and reused by every instance.
     */
    private static JoinPoint.StaticPart joinPointRef = null;
    final NewShoppingIndexFragment fragment;

    static {
        initJoinPoints();
    }

    NewShoppingIndexFragment$4(NewShoppingIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // the click is routed through the event dispatcher's around advice
            EventDispatcher.getInstance().aroundClick(new NewShoppingIndex4ClickAdvice(new Object[]{this, v, Factory.makeJP(joinPointRef, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Checked and unchecked throwables alike leave onClick unwrapped.
            throw sneakyThrow(throwable);
        }
    }


    private static void initJoinPoints() {
        // The static part names NewShoppingIndexFragment.java as its source and describes a
        // method-execution of this class's onClick(View v).
        Factory factory = new Factory(
                "NewShoppingIndexFragment.java",
                NewShoppingIndexFragment$4.class
        );
        joinPointRef = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.shopping.fragment.NewShoppingIndexFragment$4",
                        "android.view.View",
                        "v",
                        "",
                        "void"
                ),
                187
        );
    }

    static final void openActivity(NewShoppingIndexFragment$4 listener, View v, JoinPoint joinPoint) {
        // Navigates using the fragment's current activity.
        ShoppingService.getInstance().getNavigator().openMoreGoods(listener.fragment.getActivity());
    }

    /**
     * Erasure makes the cast to T a no-op, so the original Throwable is thrown as is, without a
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
