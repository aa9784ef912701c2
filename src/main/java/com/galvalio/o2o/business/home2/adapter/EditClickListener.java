package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.db.entity.Draft;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on a draft's check mark in edit mode: toggles the mark.
 */
@NBSInstrumented
class EditClickListener implements View.OnClickListener {

    final DraftListAdapter adapter;
    final Draft draft;
    final DraftListAdapter.DraftViewHolder holder;

    EditClickListener(DraftListAdapter adapter, Draft draft, DraftListAdapter.DraftViewHolder holder) {
        this.adapter = adapter;
        this.draft = draft;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.getInstance().aroundClick(new EditClickClosure(new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(EditClickListener listener, View view, JoinPoint joinPoint) {
        int position = listener.holder.getAdapterPosition();
        if (position != -1) {
            listener.adapter.toggleChecked(listener.draft, position);
        }
    }

    // Rethrows any throwable from the click advice without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        Factory factory = new Factory("DraftListAdapter.java", EditClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home2.adapter.EditClickListener", "android.view.View", "view", "", "void"), 0);
    }
}
