/*
 * Listener for the picker's title view: a click goes through the same join point and
 * EventDispatcher.aroundClick wrapping as the other listeners, and handleTitleClick opens the
 * folder popup for the fragment it was built with.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AlbumPickFragment$6 implements View.OnClickListener {
    /**
     * The fragment whose popup is shown; set once in the constructor.
     */
    final AlbumPickFragment fragment;
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AlbumPickFragment.java", AlbumPickFragment$6.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.AlbumPickFragment$3", "android.view.View", "view", "", "void"), 221);
    }

    AlbumPickFragment$6(AlbumPickFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Passes the clicked view to showFolderPopup, which anchors the popup below the action bar
     * root rather than at this view.
     */
    static final void handleTitleClick(AlbumPickFragment$6 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        listener.fragment.showFolderPopup(view);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        org.aspectj.lang.JoinPoint clickJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, view);

        try {
            EventDispatcher.getInstance().aroundClick(new AlbumPickFragment6Advice(new Object[]{this, view, clickJoinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Rethrows whatever aroundClick throws without wrapping, so checked exceptions escape
            // onClick too.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
