/*
 * Click handler for a card's delete button in MyFFanCardAdapter that removes the bound item from
 * the menu. onClick records the click with the trace engine and builds an AspectJ join point from
 * the static part prepared at class load. It then passes {listener, view, joinPoint} inside a
 * MyFFanCardAdapterClickClosure to EventDispatcher.aroundClick. That closure's run unpacks the
 * array and calls handleClick, which passes the adapter's context and the item to
 * MenuManageActivity.removeMenuItem.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.MenuManageActivity;
import com.galvalio.pay.sub.main.model.LifeServiceListModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CardItemClickListener implements View.OnClickListener {
    /**
     * Shared by all instances and filled once by the static initializer, so it is set before any
     * onClick can read it.
     */
    private static JoinPoint.StaticPart staticPart = null;

    final MyFFanCardAdapter adapter;
    final LifeServiceListModel.LifeServiceItem item;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("MyFFanCardAdapter.java", CardItemClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.MyFFanCardAdapter$1", "android.view.View",
                "v", "", "void"), 72);
    }

    CardItemClickListener(MyFFanCardAdapter adapter, LifeServiceListModel.LifeServiceItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Called from MyFFanCardAdapterClickClosure.run with the array built in onClick; the view and
     * join point are not read here.
     */
    static final void handleClick(CardItemClickListener listener, View view, JoinPoint joinPoint) {
        MenuManageActivity activity = (MenuManageActivity) listener.adapter.context;
        MenuManageActivity.removeMenuItem(listener.adapter.context, listener.item);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The closure's run reads index 0 as the listener, 1 as the view and 2 as the join
            // point, so this order must match it.
            Object[] state = {this, view, joinPoint};
            // 点击经切面分发，实际处理在handleClick中
            dispatcher.aroundClick(new MyFFanCardAdapterClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable error) {
            // T is inferred as RuntimeException here, so any caught Throwable, checked or not,
            // leaves onClick unchanged without a throws clause.
            throw rethrow(error);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
