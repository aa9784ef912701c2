/*
 * Handles a tap on an exchange-history row. onClick reports entry and exit to NBSEventTraceEngine,
 * builds a join point from the static part prepared when the class loads, and hands the dispatcher
 * a CoinExchangeHistoryClickClosure holding this listener, the view and that join point. The
 * closure calls handleClick, which for a logged-in user opens the coupon list and tracks the row's
 * content id, and otherwise launches the login screen.
 */
package com.galvalio.o2o.business.coin.mvc.binder;

import android.view.View;

import com.galvalio.account.activity.LoginActivity;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.coin.model.CoinExchangeHistoryResultModel;
import com.galvalio.o2o.business.coin.utils.CoinTrackUtils;
import com.galvalio.o2ocommon.ffservice.coupon.CouponService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CoinExchangeHistoryClickListener implements View.OnClickListener {
    final CoinExchangeHistoryResultModel.CoinExchangeHistoryDataModel model;
    final CoinExchangeHistoryBinder binder;
    
    CoinExchangeHistoryClickListener(CoinExchangeHistoryBinder binder, CoinExchangeHistoryResultModel.CoinExchangeHistoryDataModel model){
        this.binder = binder;
        this.model = model;
    }
    
    /**
     * Static and given the listener explicitly, so the closure can call it from its state array;
     * both launches use the clicked view's context.
     */
    static final void handleClick(CoinExchangeHistoryClickListener listener, View v, JoinPoint joinPoint) {
        if (WandaAccountManager.getInstance().isLogin()) {
            CouponService.getInstance().getApi().openCouponList(v.getContext());
            CoinTrackUtils.trackExpenseCoupon(listener.model.getContentId());
        } else {
            LoginActivity.launch(v.getContext());
        }
    }
    
    /**
     * Runs once from the static block below and describes an onClick(View) method execution
     * returning void; onClick reads the resulting static part for every join point.
     */
    private static void initStaticParts() {
            Factory factory = new Factory("CoinExchangeHistoryController.java", CoinExchangeHistoryClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.coin.mvc.controller.CoinExchangeHistoryController$1", "android.view.View", "v", "", "void"), 40);
    }
    
    
        /**
         * Keep this declaration above the static block: static initializers run in text order, so
         * a null initializer placed after the block would erase what initStaticParts stored.
         */
        private static JoinPoint.StaticPart onClickStaticPart = null;

        static {
            initStaticParts();
        }

        
@Override
public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v,this);
            
JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object obj = this;
            ProceedingJoinPoint invokeClosure = new CoinExchangeHistoryClickClosure(new Object[] { obj, v, joinPoint })
                    .linkClosureAndJoinPoint(69648);
            // handleClick is not called directly; it is reached only through the closure given to
            // aroundClick.
            dispatcher.aroundClick(invokeClosure);
            
    // Reached only when the dispatch returns normally; a throwable skips it and goes to the catch.
    NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
}

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
