/*
 * Handles a date tap in the birthday picker. onClick records a trace entry, builds a join point
 * and hands a BirthDayClickClosure to the event dispatcher's aroundClick; that closure's run calls
 * onDateTagClick, which reads the chosen Calendar from the view's tag and passes year, month and
 * day to BirthDayEditHandler.setBirthday.
 */
package com.galvalio.o2o.business.profile.edit;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

@NBSInstrumented
class BirthDayClickListener implements View.OnClickListener {
    private final BirthDayEditHandler handler;

    BirthDayClickListener(BirthDayEditHandler handler) {
        this.handler = handler;
    }

    /**
     * Static with an explicit self so the closure can call it; a view with no Calendar tag is
     * ignored. Calendar.MONTH is zero-based and is passed unchanged, which matches setBirthday
     * giving it straight back to Calendar.set.
     */
    final static void onDateTagClick(BirthDayClickListener self, View v, JoinPoint jp) {
        Calendar calendar = (Calendar) v.getTag();
        if (calendar != null) {
            self.handler.setBirthday(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The join point uses this listener as both this and target and v as the argument; if
            // aroundClick throws, the trace exit call is skipped and the throwable goes on
            // unchanged.
            JoinPoint jp = Factory.makeJP(methodExecution, this, this, v);
            EventDispatcher.getInstance().aroundClick(new BirthDayClickClosure(new Object[]{this, v,
                    jp}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 原样重新抛出异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is erased, so the cast checks nothing and any Throwable, checked or not, leaves
        // onClick even though onClick declares none; the RuntimeException return type only lets
        // callers write throw, since the method never returns.
        throw (T) throwable;
    }

    /**
     * Must stay above the static block: static initializers run in text order, so this null is set
     * first and initPointcut then fills it, whereas below the block it would reset the field to
     * null.
     */
    private static JoinPoint.StaticPart methodExecution = null;

    static {
        initPointcut();
    }

    /**
     * AspectJ 切入点初始化
     */
    private static void initPointcut() {
        // Builds the static join-point part describing an onClick method that takes a View named v
        // and returns void; onClick reuses it for every click.
        Factory factory = new Factory("BirthDayEditHandler.java", BirthDayClickListener.class);
        methodExecution =
                factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "com.galvalio.o2o.business.profile.utils.BirthDayEditHandler$1", "android.view.View", "v", "", "void"), 49);
    }
}
