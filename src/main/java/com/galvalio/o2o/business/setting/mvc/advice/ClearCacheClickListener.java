/*
 * Opens the clear-cache confirmation dialog when the clear-cache row is clicked. The listener
 * keeps both the controller and the row view it is registered on, so that the controller can
 * rewrite that row's size text after clearing. ClearCacheClosure carries the listener, view and
 * join point from onClick through EventDispatcher into handleClearCacheClick. Instances are
 * created in SettingController.bindUpgradeInfo, not in attachView.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.content.Context;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.setting.mvc.view.SettingListItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ClearCacheClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart = null;
    
    final SettingController controller ;
    /**
     * The row whose size text becomes 0.00MB once the cache is cleared; SettingController passes
     * the same view this listener is set on.
     */
    final SettingListItemView clearCacheItem;

    static {
        initStaticPart();
    }

    // Describes the onClick execution join point handed to the event dispatcher.
    private static void initStaticPart() {
        Factory factory = new Factory("SettingController.java", ClearCacheClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.setting.mvc.controller.SettingController$10",
                "android.view.View", "v", "", "void"), 229);
    }

    ClearCacheClickListener(
            SettingController controller, final SettingListItemView clearCacheItem) {
        this.controller = controller;
        this.clearCacheItem = clearCacheItem;
    }

    /**
     * Delegates to the controller, which shows the dialog through its stored activity, so
     * SettingController.setActivity must have run before the first click.
     */
    static final void handleClearCacheClick(ClearCacheClickListener clickListener, View view, JoinPoint joinPoint){
        Context context = view.getContext();
        clickListener.controller.showClearCacheDialog(context, clickListener.clearCacheItem);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, joinPoint};
            // Nothing here touches the cache; the dispatched closure leads to
            // handleClearCacheClick, and clearing waits for confirmation in the dialog.
            dispatcher.dispatch(new ClearCacheClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
