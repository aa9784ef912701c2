/*
 * Click listener for a whole goods row that only records a click stat. onClick follows the same
 * pattern as the buy button. It records a trace enter, builds a join point from the static part
 * set up in the static block, and passes a StatClickClosure to the event dispatcher's aroundClick,
 * which runs handleStatClick.
 */
package com.galvalio.o2o.business.freshman.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.business.freshman.stat.YiYuanStats;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

    @NBSInstrumented
    class StatClickListener implements View.OnClickListener {
        final GoodsModel goodsModel;
        final YiYuanBuyListItemController controller;

        StatClickListener(YiYuanBuyListItemController controller, GoodsModel goodsModel) {
            this.controller = controller;
            this.goodsModel = goodsModel;
        }

        // woven click entry: hands the click body to the click aspect through a closure
        @Override
        public void onClick(View v) {
            try {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
                EventDispatcher.getInstance().aroundClick(new StatClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
            } catch (Throwable thrown) {
                // Exceptions from the dispatcher bypass the trace exit and are rethrown as they
                // are.
                throw sneakyRethrow(thrown);
            }
        }

        // rethrows any throwable from the click aspect unchanged
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
            // The erased cast lets checked throwables escape onClick unwrapped.
            throw (T) thrown;
        }

        // join point static part for onClick
        private static JoinPoint.StaticPart clickJoinPoint = null;
        static {
            Factory factory = new Factory("YiYuanBuyListItemViewNewController.java", StatClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.freshman.mvc.controller.YiYuanBuyListItemViewNewController$2", "android.view.View", "v", "", "void"), 79);
        }

        // original click body, run by StatClickClosure
        static final void handleStatClick(StatClickListener listen, View v, JoinPoint joinPoint){
            // The index comes from the adapter's 1-based numbering, so the first row reports "1".
            YiYuanStats.logItemClick(listen.goodsModel.getId(), String.valueOf(listen.goodsModel.getIndex()));
        }
    }
