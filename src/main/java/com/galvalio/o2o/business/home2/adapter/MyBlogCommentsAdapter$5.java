/*
 * Handles a tap on a whole comments row by asking the adapter to show its action sheet. It passes
 * the holder's current adapter position and the bound model. onClick builds a join point from the
 * static part created at class load. It gives a closure of listener, view and join point to
 * EventDispatcher.aroundClick, wrapped in NBSEventTraceEngine enter and exit calls.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.holder.ItemViewHolder;
import com.galvalio.o2o.business.home2.model.MyBlogCommentsItemModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MyBlogCommentsAdapter$5 implements View.OnClickListener {
    final MyBlogCommentsAdapter adapter;
    /**
     * The holder is kept, not a position, so the position can be read when the click happens.
     */
    final ItemViewHolder holder;
    final MyBlogCommentsItemModel model;

    MyBlogCommentsAdapter$5(MyBlogCommentsAdapter adapter, ItemViewHolder holder, MyBlogCommentsItemModel model) {
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
    }

    /**
     * getAdapterPosition is read at click time, so it reflects where the row sits now rather than
     * where it was bound.
     */
    static final void onItemClick(MyBlogCommentsAdapter$5 listener, View view, JoinPoint joinPoint) {
        listener.adapter.showActionDialog(view, listener.holder.getAdapterPosition(), listener.model);
    }

    /**
     * Runs once at class load to fill joinPoint for later onClick calls.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MyBlogCommentsAdapter.java", MyBlogCommentsAdapter$5.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.MyBlogCommentsAdapter$5", "android.view.View", "v", "", "void"), 144);
    }

    static {
        MyBlogCommentsAdapter$5.initJoinPoints();
    }

    @Override
	public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The listener fills both the this and target slots; the clicked row view is the
            // argument.
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(
                    new ClickClosureE(new Object[]{this, view, linkClosureAndJoinPoint})
                            .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Lets onClick rethrow checked throwables unchanged by casting to erased T.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

	/**
	 * Assigned by the static block and left untouched by this uninitialized declaration.
	 */
	static private JoinPoint.StaticPart joinPoint;
}
