/*
 * Handles a tap on an exchange-list row. onClick brackets the work with NBSEventTraceEngine enter
 * and exit calls, creates a join point from the class-load static part, and passes
 * EventDispatcher.aroundClick a CoinExchangeListClickClosure carrying this listener, the view and
 * the join point. handleClick, called by that closure, sends a logged-in user to the coupon list
 * and records a tracking event with the model's content id; a logged-out user gets the login
 * screen instead.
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
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CoinExchangeListClickListener implements View.OnClickListener {
    final CoinExchangeHistoryResultModel.CoinExchangeHistoryDataModel model;
    final CoinExchangeListBinder binder;
    
    CoinExchangeListClickListener(CoinExchangeListBinder binder, CoinExchangeHistoryResultModel.CoinExchangeHistoryDataModel model){
        this.binder = binder;
        this.model = model;
    }
    
    /**
     * Branches on the account's login state at click time, not at bind time.
     */
    static final void handleClick(CoinExchangeListClickListener listener, View v, JoinPoint joinPoint) {
        if (WandaAccountManager.getInstance().isLogin()) {
            CouponService.getInstance().getApi().openCouponList(v.getContext());
            CoinTrackUtils.trackExpenseCoupon(listener.model.getContentId());
        } else {
            LoginActivity.launch(v.getContext());
        }
    }
    
    /**
     * Called from the static block once per class load; the static part it stores names an
     * onClick(View) returning void.
     */
    private static void initStaticParts() {
            Factory factory = new Factory("CoinExchangeListController.java", CoinExchangeListClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.coin.mvc.controller.CoinExchangeListController$1", "android.view.View", "v", "", "void"), 40);
    }
    
    
        /**
         * Must stay above the static block, since static initializers run top to bottom and a
         * later null assignment would overwrite the stored part.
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
            org.aspectj.lang.ProceedingJoinPoint invokeClosure = new CoinExchangeListClickClosure(new Object[] { obj, v, joinPoint })
                    .linkClosureAndJoinPoint(69648);
            dispatcher.aroundClick(invokeClosure);
            
    NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws, so this throw only ends the statement; the caught
            // throwable propagates unchanged.
            throw rethrowUnchecked(thrown);
        }
}

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
