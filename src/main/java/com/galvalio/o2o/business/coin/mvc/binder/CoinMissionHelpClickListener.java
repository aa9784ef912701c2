/*
 * Handles a tap on a mission's help icon. onClick reports to NBSEventTraceEngine, builds a join
 * point from the static part set up at class load, and gives EventDispatcher.aroundClick a
 * CoinMissionTaskHelpClosure holding this listener, the view and the join point; that closure
 * calls handleClick. handleClick opens a CourtesyTaskHelpDialog for the captured mission.
 */
package com.galvalio.o2o.business.coin.mvc.binder;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.coin.model.CoinMissionDetailModel;
import com.galvalio.o2o.business.coin.mvc.view.CoinMissionListItemView;
import com.galvalio.o2o.business.coin.view.CourtesyTaskHelpDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CoinMissionHelpClickListener implements View.OnClickListener {
    final CoinMissionDetailModel model;
    final CoinMissionListBinder binder;
    final CoinMissionListItemView view;
    
    CoinMissionHelpClickListener(CoinMissionListBinder binder, CoinMissionDetailModel model, CoinMissionListItemView view){
        this.binder = binder;
        this.model = model;
        this.view = view;
    }
    
    /**
     * Uses the row view captured at bind time, not the clicked view, to reach the fragment
     * manager; a null model shows nothing.
     */
    static final void handleClick(CoinMissionHelpClickListener listener, View view, JoinPoint joinPoint) {
        if (listener.model != null) {
            CourtesyTaskHelpDialog mTaskHelpDialog = new CourtesyTaskHelpDialog();
            mTaskHelpDialog.setMission(listener.model);
            // The row's context must be a FragmentActivity; any other context makes this cast
            // throw ClassCastException.
            mTaskHelpDialog.showD(((FragmentActivity) listener.view.getContext()).getSupportFragmentManager());
        }
    }
    
    /**
     * Invoked once by the static block; stores a static part describing an onClick(View) execution
     * for onClick to reuse.
     */
    private static void initStaticParts() {
            Factory factory = new Factory("CoinMissionListController.java", CoinMissionHelpClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.coin.mvc.controller.CoinMissionListController$1", "android.view.View", "v", "", "void"), 40);
    }
    
    
        /**
         * Must stay above the static block: static initializers run in order, so moving this below
         * would reset the stored part to null.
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
            ProceedingJoinPoint invokeClosure = new CoinMissionTaskHelpClosure(new Object[] { obj, v, joinPoint })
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
