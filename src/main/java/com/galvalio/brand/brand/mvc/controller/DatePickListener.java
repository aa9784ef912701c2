/*
 * Receives the date picker's confirm tap for a birthday row. onClick wraps the tap in tracing and
 * passes a DatePickClosure to the dispatcher's around-click hook, and the closure's run calls
 * pickDate. pickDate formats the chosen Calendar with the TimeFormatUtil from
 * AttributeClickListener and writes it into that listener's row.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.utils.TimeFormatUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

@NBSInstrumented
class DatePickListener implements View.OnClickListener {
    final AttributeClickListener attributeListener;
    final TimeFormatUtil util;

    DatePickListener(AttributeClickListener listener, TimeFormatUtil util) {
        this.attributeListener = listener;
        this.util = util;
    }

    @Override
    public void onClick(View v){
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            dispatcher.aroundClick(new DatePickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    static final void pickDate(DatePickListener ref, View v, JoinPoint joinPoint) {
        // The picked Calendar is expected as the tapped view's tag; any other tag type throws
        // ClassCastException.
        Calendar calendar = (Calendar) v.getTag();
        // A null tag leaves the row unchanged.
        if (calendar != null) {
            // Uses a null hint and editable flag true, matching how the controller sets up
            // non-mobile rows.
            ref.attributeListener.itemView.setData(ref.attributeListener.item.getTitle(), null, ref.util.formatDate(calendar.getTimeInMillis()), true);
        }
    }

    // 透传受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     *  AspectJ逻辑
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private static void initStaticParts() {
        Factory factory = new Factory("BrandMemberInfoApplyViewController.java", DatePickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BrandMemberInfoApplyViewController$3$1", "android.view.View", "v", "", "void"), 205);
    }

    static {
        // This runs after the earlier = null initializer, so onClickStaticPart is set before any
        // onClick builds a join point.
        initStaticParts();
    }

}
