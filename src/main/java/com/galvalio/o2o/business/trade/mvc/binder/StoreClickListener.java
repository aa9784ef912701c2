/*
 * Click listener for a whole store row that opens the store detail page. onClick wraps the click
 * in NBSEventTraceEngine enter and exit calls, builds a join point and gives a StoreClickAction to
 * the EventDispatcher aspect's aroundClick. When that proceeds, handleClick asks TradeService to
 * open the store with the row model's id, its plain-text name and its promotion titles as JSON.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.search.click.KeyboardUtil;
import com.galvalio.o2o.business.trade.model.FlashPayDataModel;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class StoreClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickPart = null;

    final FlashPayListPresenter presenter;
    /**
     * Captured when the row was bound, since each bind creates a new listener, so a click opens
     * the store shown by that bind.
     */
    final FlashPayDataModel model;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FlashPayListItemController.java", StoreClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.mvc.controller.FlashPayListItemController$1",
                "android.view.View", "v", "", "void"), 60);
    }

    StoreClickListener(FlashPayListPresenter presenter, FlashPayDataModel model) {
        this.presenter = presenter;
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
            dispatcher.aroundClick(new StoreClickAction(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * The name goes through toSpannedText and back to a String, as setTextOrHide does for display.
     * The JSON covers every rule of the model, including rules with NO_PROMOTION_TYPE that
     * bindDiscounts does not show.
     */
    static final void  handleClick(StoreClickListener listener, View v, JoinPoint point) {

        //跳转到商家详情
        TradeService.getInstance().getTrade().openStore(

                v.getContext(),
                String.valueOf(listener.model.getStoreId()),
                KeyboardUtil.toSpannedText(listener.model.getStoreName()).toString(),
                listener.presenter.buildPromotionTitlesJson(listener.model.getStoreRule()));
    }

    /**
     * Rethrows any Throwable undeclared through an unchecked cast to the erased type parameter.
     * The return type only lets onClick write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
