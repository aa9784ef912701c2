package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.PublishNotesActivity;
import com.galvalio.o2o.db.entity.Draft;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on a draft row: in edit mode it toggles the row's check mark, else it reopens the draft
 * in the editor.
 */
@NBSInstrumented
class ItemClickListener implements View.OnClickListener {

    final DraftListAdapter adapter;
    final Draft draft;
    final DraftListAdapter.DraftViewHolder holder;

    ItemClickListener(DraftListAdapter adapter, Draft draft, DraftListAdapter.DraftViewHolder holder) {
        this.adapter = adapter;
        this.draft = draft;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.getInstance().aroundClick(new ItemClickClosure(new Object[]{this, view, Factory.makeJP(joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(ItemClickListener listener, View view, JoinPoint joinPoint) {
        if (!listener.adapter.editable) {
            PublishNotesActivity.start(view.getContext(), listener.draft);
            return;
        }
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
        Factory factory = new Factory("DraftListAdapter.java", ItemClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.home2.adapter.ItemClickListener", "android.view.View", "view", "", "void"), 0);
    }
}
