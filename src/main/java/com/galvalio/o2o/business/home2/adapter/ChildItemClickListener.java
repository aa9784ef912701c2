/*
 * Click handler for a child service icon in ProfileMoreChildAdapter that opens the item's URL
 * through FFanRouter. onClick registers the click with the trace engine and creates a join point
 * from the class's static part. It then hands {listener, view, joinPoint} in a
 * ProfileMoreChildItemClosure to EventDispatcher.aroundClick, whose run calls handleClick. The
 * adapter attaches this listener only when it is not in edit mode.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.sub.main.model.LifeServiceListModel;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击二级目录监听器
 *
 */

@NBSInstrumented
class ChildItemClickListener implements View.OnClickListener {
    /**
     * Built once when the class loads and shared by every click of every instance.
     */
    private static JoinPoint.StaticPart staticPart = null;

    final ProfileMoreChildAdapter adapter;
    final LifeServiceListModel.LifeServiceItem item;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ProfileMoreChildAdapter.java", ChildItemClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.ProfileMoreChildAdapter$2",
                "android.view.View", "view", "", "void"), 90);
    }

    ChildItemClickListener(ProfileMoreChildAdapter adapter, LifeServiceListModel.LifeServiceItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Routing uses the clicked view's context and the item's URL as stored; the adapter field is
     * kept but not read here.
     */
    static final void handleClick(ChildItemClickListener listener, View view, JoinPoint joinPoint) {
        FFanRouter.routeUrl(view.getContext(), listener.item.getUrl());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Slot order is the contract with ProfileMoreChildItemClosure.run: listener, view,
            // then join point.
            Object[] state = {this, view, joinPoint};
            // 点击经切面分发，实际处理在handleClick中
            dispatcher.aroundClick(new ProfileMoreChildItemClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable error) {
            // Unchecked cast trick: any Throwable is rethrown as is, with T taken as
            // RuntimeException at this call.
            throw rethrow(error);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
