/*
 * Handles cart-button clicks for either BigBrandFragment or RankFragment. Each constructor sets
 * one fragment field and nulls the other, and onClick picks its path by whether the RankFragment
 * field is set. Each path wraps the click in NBSEventTraceEngine enter and exit calls, builds an
 * AspectJ JoinPoint from a static part made once in the static initializer, and passes a closure
 * over the listener, view and join point to EventDispatcher.aroundClick. onClickAdvice and
 * handleClick both route to the cart URI and differ only in the statistics they record.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ShoppingCartClickListener implements View.OnClickListener
{

    private static JoinPoint.StaticPart onClickJoinPoint;
    final BigBrandFragment bigBrandFragment;

    ShoppingCartClickListener(BigBrandFragment bigBrandFragment)
    {
        this.bigBrandFragment = bigBrandFragment;
        // Both fields are final, so each constructor assigns both; the null fragment field is what
        // sends onClick down the BigBrandFragment path.
        this.fragment = null;
    }

    // The cart button of the rank list (RankFragment); its body is onClickAdvice.
    private static JoinPoint.StaticPart onClickPointcut = null;
    final RankFragment fragment;

    ShoppingCartClickListener(RankFragment fragment) {
        this.fragment = fragment;
        this.bigBrandFragment = null;
    }

    static final void onClickAdvice(ShoppingCartClickListener listener, View v, JoinPoint joinPoint) {
        FFanRouter.route(v.getContext(), "wandafeifanapp://app/shoppingcart");
        HomeTrackUtils.trackHotGoodsCartClick();
    }

    private static void initJoinPoints()
    {
        // Each Factory names a source file and builds a method-execution static part for that
        // fragment's onClick(View); the static initializer runs this once, before any onClick can
        // use the parts.
        Factory factory = new Factory("BigBrandFragment.java", ShoppingCartClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.BigBrandFragment$3", "android.view.View", "v", "", "void"), 104);
        factory = new Factory("RankFragment.java", ShoppingCartClickListener.class);
        onClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.RankFragment$1", "android.view.View", "v", "", "void"), 50);
    }

    // Click body invoked through the around-advice closure
    static final void handleClick(ShoppingCartClickListener listener, View view, JoinPoint joinPoint)
    {
        FFanRouter.route(view.getContext(), "wandafeifanapp://app/shoppingcart");
        StatHelper.onEvent("APP_BRANDGOODSLIST1_SHOPPINGCART", PlazaDetailTracker.buildCommonParams());
    }

    @Override
    public void onClick(View view)
    {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The RankFragment path returns early so the BigBrandFragment dispatch below does not
            // also run; it gets the dispatcher through getInstance, the other path through
            // aspectOf.
            if (fragment != null) {
                JoinPoint joinPoint = Factory.makeJP(onClickPointcut, this, this, view);
                Object[] args = {this, view, joinPoint};
                EventDispatcher.getInstance().aroundClick(new RankFragment1Invoker(args).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {
                this, view, joinPoint
            };
            dispatcher.aroundClick((new BigBrandClickClosure(args)).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, leaves onClick unchanged and unwrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is erased at run time, so the original throwable is thrown as-is; the
        // RuntimeException return type only lets onClick write throw rethrow(...).
        throw (T) thrown;
    }

    static 
    {
        initJoinPoints();
    }
}
