/*
 * Click listener set on the folder popup's content view. Each click is wrapped in a join point and
 * passed to EventDispatcher.aroundClick inside an AlbumPickClickClosure, and the static
 * dismissFolderPopup closes the owning fragment's popup. The join point's static part is built
 * once, when the class loads.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AlbumPickFragment$2 implements View.OnClickListener {
    final AlbumPickFragment fragment;
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AlbumPickFragment.java", AlbumPickFragment$2.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.AlbumPickFragment$10", "android.view.View", "v", "", "void"), 956);
    }

    AlbumPickFragment$2(AlbumPickFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Dismisses the popup held in the fragment's folderPopup field; the view and join point
     * arguments are not read.
     */
    static final void dismissFolderPopup(AlbumPickFragment$2 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        listener.fragment.folderPopup.dismiss();
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        org.aspectj.lang.JoinPoint clickJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, view);

        try {
            // The closure gets this listener, the view and the join point in that order;
            // onClickEventExit runs only if aroundClick returns normally.
            EventDispatcher.getInstance().aroundClick((new AlbumPickClickClosure(new Object[]{this, view, clickJoinPoint})).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the caught Throwable unchanged and unwrapped, checked ones included; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
