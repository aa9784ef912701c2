package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the shopping cart button. The click body runs inside EventDispatcher's around
 * advice.
 */
@NBSInstrumented
class ShoppingCartClickListener implements View.OnClickListener
{

    private static JoinPoint.StaticPart onClickJoinPoint;
    final BigBrandFragment this$0;

    ShoppingCartClickListener(BigBrandFragment bigbrandfragment)
    {
        this$0 = bigbrandfragment;
    }

    private static void initJoinPoints()
    {
        Factory factory = new Factory("BigBrandFragment.java", ShoppingCartClickListener.class);
        // The signature text and the number 104 identify this join point to the aspect and must
        // stay as they are for it to match.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.BigBrandFragment$3", "android.view.View", "v", "", "void"), 104);
    }

    // Click body invoked through the around-advice closure
    static final void handleClick(ShoppingCartClickListener listener, View view, JoinPoint joinpoint)
    {
        // Routes to the shopping cart URI first, then records the click event.
        FFanRouter.route(view.getContext(), "wandafeifanapp://app/shoppingcart");
        StatHelper.onEvent("APP_BRANDGOODSLIST1_SHOPPINGCART", PlazaDetailTracker.getStatParams());
    }

    @Override
    public void onClick(View view)
    {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinpoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // Listed in the same order as the parameters of handleClick.
            Object[] args = {
                this, view, joinpoint
            };
            dispatcher.aroundClick((new BigBrandClickClosure(args)).linkClosureAndJoinPoint(69648));
            // Skipped when aroundClick throws, because the throwable is rethrown at once.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Generic erasure makes this cast unchecked, so any throwable, checked or not, leaves
        // unchanged. The caller's "throw" only marks the end of the flow for the compiler.
        throw (T) thrown;
    }

    static 
    {
        // Runs once at class load, so the join point exists before the first click.
        initJoinPoints();
    }
}
