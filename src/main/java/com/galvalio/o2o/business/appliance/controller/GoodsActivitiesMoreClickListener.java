/*
 * Handles the more link on the selected-goods section. onClick packs the listener, the View and a
 * fresh JoinPoint into a GoodsListClosure and hands it to EventDispatcher's around advice,
 * bracketed by NetworkBench click tracing. When the closure runs, onClickBody records the
 * goods-more stat and opens the store goods list through ShoppingService, titled from a string
 * resource and using the clicked View's context.
 */
package com.galvalio.o2o.business.appliance.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.appliance.helper.ApplianceStats;
import com.galvalio.o2o.business.shopping.ShoppingType;
import com.galvalio.o2ocommon.ffservice.as.ShoppingService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class GoodsActivitiesMoreClickListener implements View.OnClickListener {
    final GoodsActivitiesController controller;

    GoodsActivitiesMoreClickListener(GoodsActivitiesController controller) {
        this.controller = controller;
    }

    static final void onClickBody(GoodsActivitiesMoreClickListener controller, View v, JoinPoint joinPoint) {
        ApplianceStats.trackGoodsAreaMore();
        // The arguments after the title are fixed, so every tap opens the same list no matter
        // which goods were shown.
        ShoppingService.getInstance().getShoppingOperations().openGoodsList(v.getContext(),
                ShoppingType.TYPE_STORE_GOODS,
                v.getContext().getString(R.string.choice_goodslist_title2),
                0, "default", 113);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.aspectOf().onClickAround(new GoodsListClosure(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow lets checked throwables leave onClick, which declares none, by casting them
            // to an erased type parameter.
            throw rethrow(throwable);
        }
    }

    // rethrows the advice's checked Throwable unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("GoodsActivitiesController.java", GoodsActivitiesMoreClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.appliance.controller.GoodsActivitiesController$1", "android.view.View", "view", "", "void"), 80);
    }
    /**
     * Left without an initializer, so a later initializer in textual order cannot reset the value
     * set from the static block above.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
}
