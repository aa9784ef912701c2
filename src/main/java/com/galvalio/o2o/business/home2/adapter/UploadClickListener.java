package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.db.entity.Draft;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on a draft's upload button: hands the draft to the DraftClickListener to be published.
 */
@NBSInstrumented
class UploadClickListener implements View.OnClickListener {

    final DraftListAdapter adapter;
    final Draft draft;

    UploadClickListener(DraftListAdapter adapter, Draft draft) {
        this.adapter = adapter;
        this.draft = draft;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.getInstance().aroundClick(new UploadClickClosure(new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(UploadClickListener listener, View view, JoinPoint joinPoint) {
        if (listener.adapter.clickListener != null) {
            listener.adapter.clickListener.onDraftClick(listener.draft);
        }
    }

    // Rethrows any throwable from the click advice without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        Factory factory = new Factory("DraftListAdapter.java", UploadClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home2.adapter.UploadClickListener", "android.view.View", "view", "", "void"), 0);
    }
}
