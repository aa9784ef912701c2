/*
 * Click handler for the add button on a child service entry in ProfileMoreChildAdapter. onClick
 * notes the click with the trace engine and builds a join point from the static part prepared once
 * at class load. It then wraps {listener, view, joinPoint} in a ProfileMoreChildAddClosure for
 * EventDispatcher.aroundClick. That closure's run calls handleClick, which adds the item to the
 * menu under the adapter group's name unless the item is already selected.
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
class ChildAddClickListener implements View.OnClickListener {
    /**
     * Static and set once in the static block; every listener instance uses the same join point
     * description.
     */
    private static JoinPoint.StaticPart staticPart = null;

    final ProfileMoreChildAdapter adapter;
    final LifeServiceListModel.LifeServiceItem item;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ProfileMoreChildAdapter.java", ChildAddClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.adapter.ProfileMoreChildAdapter$1",
                "android.view.View", "v", "", "void"), 80);
    }

    ChildAddClickListener(ProfileMoreChildAdapter adapter, LifeServiceListModel.LifeServiceItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * An item whose isSelect() is true is left alone, so a second tap on an already added entry
     * does nothing. The view supplies the context, and the adapter's group supplies the group name
     * for MenuManageActivity.addMenuItem.
     */
    static final void handleClick(ChildAddClickListener listener, View view, JoinPoint joinPoint) {
        if (!listener.item.isSelect()) {
            MenuManageActivity.addMenuItem(view.getContext(), listener.adapter.group.getGroupName(), listener.item);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // ProfileMoreChildAddClosure.run casts these three slots by position: listener, view,
            // join point.
            Object[] state = {this, view, joinPoint};
            // 点击经切面分发，实际处理在handleClick中
            dispatcher.aroundClick(new ProfileMoreChildAddClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable error) {
            // The generic rethrow lets a checked Throwable escape without being wrapped or
            // declared.
            throw rethrow(error);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
