package com.galvalio.o2o.business.coin.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.coin.utils.CoinJumpHelper;
import com.galvalio.o2o.business.member.view.roundview.RoundTextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of the help dialog's go-to-task button: jumps to the mission's target. The click is routed through EventDispatcher with an AspectJ join point; applyMissionState holds the
 * logic.
 */
@NBSInstrumented
class CourtesyTaskHelpDialog$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        Factory factory = new Factory("CourtesyTaskHelpDialog.java", CourtesyTaskHelpDialog$1.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.coin.view.CourtesyTaskHelpDialog$1", "android.view.View",
                "v", "", "void"), 0);
    }

    final CourtesyTaskHelpDialog dialog;
    final RoundTextView goToTaskView;

    CourtesyTaskHelpDialog$1(CourtesyTaskHelpDialog dialog, RoundTextView goToTaskView) {
        this.dialog = dialog;
        this.goToTaskView = goToTaskView;
    }

    static final void applyMissionState(CourtesyTaskHelpDialog$1 listener, View v, JoinPoint joinPoint) {
        CoinJumpHelper.jumpByMission(listener.goToTaskView, listener.dialog.mission);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(
                    new CourtesyTaskHelpDialog1ClickAdvice(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
