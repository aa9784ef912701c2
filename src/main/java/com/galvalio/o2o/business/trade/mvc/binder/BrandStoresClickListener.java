/*
 * Click listener for the footer that opens the full list of a brand's stores. onClick wraps the
 * click in NBSEventTraceEngine enter and exit calls, builds an AspectJ join point, and passes a
 * BrandStoresClickAction to the EventDispatcher aspect's aroundClick. When the aspect proceeds,
 * the closure calls handleClick, which asks BrandService to open the brand stores page for the
 * model's brand name and id. Any Throwable from this path is rethrown unchanged.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.trade.model.FlashPayDataModel;
import com.galvalio.o2ocommon.ffservice.brand.BrandService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandStoresClickListener implements View.OnClickListener {

    /**
     * Static join point description, built once in the static initializer before any click, then
     * passed to Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart onClickPart = null;

    final FlashPayListPresenter presenter;

    final View view;

    final FlashPayDataModel model;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FlashPayListItemController.java", BrandStoresClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.mvc.controller.FlashPayListItemController$4",
                "android.view.View", "view", "", "void"), 182);
    }

    BrandStoresClickListener(FlashPayListPresenter presenter, View view, FlashPayDataModel model) {
        this.presenter = presenter;
        this.view = view;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            //交给切面分发，最终执行handleClick
            JoinPoint point = Factory.makeJP(onClickPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, point};
            dispatcher.aroundClick(new BrandStoresClickAction(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    static final void  handleClick(BrandStoresClickListener listener, View v, JoinPoint point) {

        // Uses the context of the footer view captured at construction; in FlashPayListPresenter
        // this listener is set on that same footer, so it matches the clicked view.
        BrandService.getInstance().getApi().openBrandStores(

                listener.view.getContext(),
                listener.model.getBrandName(),
                listener.model.getBrandId(),
                "brand_stores");

    }

    /**
     * Rethrows any Throwable, checked or not, without declaring it: the cast to the erased type
     * parameter is unchecked, so the original exception propagates as is. The RuntimeException
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
