/*
 * Listener for the gender picker's done button. Between the tracing enter and exit calls, onClick
 * wraps itself, the view and a join point in a GenderConfirmClosure and hands it to
 * EventDispatcher.aroundClick. The closure calls handleClick, which closes the dialog and submits
 * the selected position through the owning GenderEditHandler.
 */
package com.galvalio.o2o.business.profile.edit;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class GenderEditHandler$1 implements View.OnClickListener {
    final GenderEditHandler outer;

    GenderEditHandler$1(GenderEditHandler aGenderEditHandler) {
        outer = aGenderEditHandler;
    }

    static final void handleClick(GenderEditHandler$1 _this, View view, JoinPoint jp) {
        // dismissDialog clears only the dialog field, so wheelView and options can still be read
        // afterwards.
        _this.outer.dismissDialog();

        int position = _this.outer.wheelView.getCurrentItem();
        // Keeps the position inside the options array. With three options, only positions 0 to 2
        // are submitted, and any other position just closes the dialog without a request.
        if (position < 0 || position >= _this.outer.options.length) {
            return;
        }

        _this.outer.submitGender(position);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            dispatcher.aroundClick(new GenderConfirmClosure(new Object[]{this, view, joinPoint})
            .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable propagates unchanged, and onClickEventExit is skipped in that case.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }


    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        // Runs once at class load, so onClickJoinPoint is ready before the first click.
        GenderEditHandler$1.initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory vf = new Factory("GenderEditHandler.java", GenderEditHandler$1.class);
        onClickJoinPoint = vf.makeSJP("method-execution",
                vf.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.profile.utils.GenderEditHandler$1",
                "android.view.View", "v", "", "void"), 79);
    }
}
