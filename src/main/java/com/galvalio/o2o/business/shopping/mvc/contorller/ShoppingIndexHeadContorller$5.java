/*
 * Handles clicks on the fifth header slot, the more entry, which bind shows only when there are
 * four or more top categories. onClick opens an NBS click trace, builds a join point from a static
 * part made once at class load, and passes EventDispatcher.aroundClick a
 * ShoppingIndexHeadMoreClickClosure holding this listener, the view and the join point. The
 * closure's run calls handleMoreClick, which logs the click for the current city and opens the
 * more categories screen.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.network.debug.CityHolder;
import com.galvalio.o2o.business.shopping.helper.ShoppingStatHelper;
import com.galvalio.o2ocommon.ffservice.as.ShoppingService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ShoppingIndexHeadContorller$5 implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final ShoppingIndexHeadContorller owner;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ShoppingIndexHeadContorller.java",
                ShoppingIndexHeadContorller$5.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory
                .makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.shopping.mvc.contorller.ShoppingIndexHeadContorller$5",
                        "android.view.View", "v", "", "void"), 146);
    }

    ShoppingIndexHeadContorller$5(ShoppingIndexHeadContorller owner) {
        this.owner = owner;
    }

    static final void handleMoreClick(ShoppingIndexHeadContorller$5 listener, View v,
            JoinPoint joinPoint) {
        // Logs only the city id; no category is chosen and the goods filter is not changed.
        ShoppingStatHelper.logHomeCategoryIconMore(CityHolder.getInstance().getCityId());
        ShoppingService.getInstance().getShoppingOperations().openMoreCategories(v.getContext());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = { this, view, joinPoint };
            // The order this, view, joinPoint must match the casts in
            // ShoppingIndexHeadMoreClickClosure.run.
            dispatcher.aroundClick(new ShoppingIndexHeadMoreClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast is erased and T is inferred as RuntimeException at the call site, so the caught
     * throwable is rethrown unwrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
