/*
 * Handles a tap on a mission's action link. onClick reports to NBSEventTraceEngine, builds a join
 * point from the class-load static part, and passes EventDispatcher.aroundClick a
 * ClickInvokeClosure holding this handler, the view and that join point. handleClick sends a
 * tracking event named by the binder's statTag when it is set, then jumps to the mission's target.
 */
package com.galvalio.o2o.business.coin.mvc.binder;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.coin.model.CoinMissionDetailModel;
import com.galvalio.o2o.business.coin.utils.CoinJumpHelper;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
class ExchangeClickHandler implements View.OnClickListener {
    final CoinMissionDetailModel model;
    final CoinMissionListBinder binder;
    
    ExchangeClickHandler(CoinMissionListBinder binder, CoinMissionDetailModel model){
        this.binder = binder;
        this.model = model;
    }
    
    static final void handleClick(ExchangeClickHandler handler, View view, JoinPoint joinPoint) {
        // The event is tracked only when the binder's statTag is non-empty, and the tag itself is
        // the event name; the jump below happens either way.
        if (!TextUtils.isEmpty(handler.binder.statTag)) {
            Map<String, String> values = new HashMap<String, String>();
            values.put("task_id", String.valueOf(handler.model.getItemId()));
            StatHelper.trackEvent(handler.binder.statTag);
        }
        
        // The jump target comes from the model through CoinJumpHelper, the same helper the binder
        // used to decide whether this link was shown.
        CoinJumpHelper.jumpByMission(view, handler.model);
    }
    
    /**
     * Runs once from the static block; its static part describes an onClick(View) execution whose
     * parameter is named view.
     */
    private static void initStaticParts() {
            Factory factory = new Factory("CoinMissionListController.java", ExchangeClickHandler.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.coin.mvc.controller.CoinMissionListController$2", "android.view.View", "view", "", "void"), 161);
    }
    
    
        /**
         * Static initializers run in text order, so this must stay above the block, or its null
         * initializer would undo initStaticParts.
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
            ProceedingJoinPoint invokeClosure = new ClickInvokeClosure(new Object[] { obj, v, joinPoint })
                    .linkClosureAndJoinPoint(69648);
            dispatcher.aroundClick(invokeClosure);
            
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
