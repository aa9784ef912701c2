/*
 * Handles the pick dialog's cancel button: it only closes the dialog. The click goes through the
 * tracer and the event dispatcher's aroundClick like the other dialog buttons, with a static part
 * built once at class load.
 */
package com.galvalio.o2o.business.ugc.storeimage.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class UploadStoreImageFragment$2$3 implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart = null;

    static final void handleCancelClick(UploadStoreImageFragment$2$3 self, View view, JoinPoint joinPoint) {
        // dismissPickDialog also sets fragment.pickDialog to null, so the next non-zero change
        // event from the adapter builds a fresh dialog.
        self.listener.fragment.dismissPickDialog();
    }

    @Override
    public void onClick(View v) {
        try {
            // Trace enter and exit bracket the dispatch, and exit runs only if aroundClick returns
            // normally.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] bindings = {this, v, joinPoint};
            // 点击事件交由切面分发
            dispatcher.aroundClick(new UploadFragmentOnClick23Closure(bindings).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow rethrows whatever the dispatch throws, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T lets a checked Throwable escape undeclared. The return type exists only so
        // callers can write throw.
        throw (T) thrown;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("UploadStoreImageFragment.java", UploadStoreImageFragment$2$3.class);
        // A public onClick(View) returning void on this class, made once at class load.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.ugc.storeimage.fragment.UploadStoreImageFragment$2$3", "android.view.View", "v", "", "void"), 203);
    }

    static {
        initStaticPart();
    }

    UploadStoreImageFragment$2$3(UploadStoreImageFragment$2 listener) {
        this.listener = listener;
    }

    final UploadStoreImageFragment$2 listener;
}
