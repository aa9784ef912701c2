/*
 * Back-button listener for the picker: each click is wrapped in a join point and routed through
 * EventDispatcher.aroundClick with an advice object carrying this listener, the view and the join
 * point, while handleBackClick holds the back action itself.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.app.Activity;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ViewContextUtils;

@NBSInstrumented
class AlbumPickFragment$5 implements View.OnClickListener {
    final AlbumPickFragment fragment;
    /**
     * Static part of the join point, filled once by initJoinPoints in the static initializer
     * before any click can arrive.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AlbumPickFragment.java", AlbumPickFragment$5.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.AlbumPickFragment$2", "android.view.View", "v", "", "void"), 193);
    }

    AlbumPickFragment$5(AlbumPickFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Finds the Activity through ViewContextUtils and asks it to go back; if onBackPressed throws
     * an Exception the activity is finished instead, and with no Activity found nothing happens.
     */
    static final void handleBackClick(AlbumPickFragment$5 listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        Activity activity = ViewContextUtils.findActivity(v);
        if (activity != null) {
            try {
                activity.onBackPressed();
            } catch (Exception e) {
                activity.finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        org.aspectj.lang.JoinPoint clickJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, v);

        try {
            EventDispatcher.getInstance().aroundClick(new AlbumPickFragment5Advice(new Object[]{this, v, clickJoinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves onClick unchanged and unwrapped, and
            // onClickEventExit is skipped in that case.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
