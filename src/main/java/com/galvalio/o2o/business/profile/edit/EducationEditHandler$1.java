/*
 * Click listener for the education picker. Each click passes through tracing and the event
 * dispatcher before the choice is submitted. onClick builds a join point from the static part
 * prepared at class load, then wraps itself, the view and that join point in an
 * EducationClickClosure for EventDispatcher.aroundClick. The closure calls handleClick, which
 * forwards a one-based index to the owning handler.
 */
package com.galvalio.o2o.business.profile.edit;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class EducationEditHandler$1 implements View.OnClickListener {
    final EducationEditHandler outer;

    EducationEditHandler$1(EducationEditHandler aEducationEditHandler) {
        outer = aEducationEditHandler;
    }

    static final void handleClick(EducationEditHandler$1 _this, View view, JoinPoint jp) {
        // The view's tag must be an Integer, or the cast or the unboxing throws. A tag of 0
        // becomes index 1, and a tag of 2 becomes 3.
        int index = ((Integer) view.getTag())+1;
        _this.outer.submitEducation(index);
       
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            dispatcher.aroundClick(new EducationClickClosure(new Object[]{this, view, joinPoint})
            .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves onClick unchanged, and onClickEventExit is
            // skipped in that case.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is and the
        // method never returns normally.
        throw (T) thrown;
    }


    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        // Runs once when the class loads, so onClickJoinPoint is set before any click.
        EducationEditHandler$1.initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory vf = new Factory("EducationEditHandler.java", EducationEditHandler$1.class);
        onClickJoinPoint = vf.makeSJP("method-execution",
                vf.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.profile.utils.EducationEditHandler$1",
                "android.view.View", "v", "", "void"), 34);
    }
}
