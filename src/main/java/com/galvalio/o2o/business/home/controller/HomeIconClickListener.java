/*
 * Handles taps on home tab icons. onClick reports to the NBS trace engine, builds a join point and
 * hands a closure to EventDispatcher.aroundClick. handleClick, run through that closure, calls the
 * binder's callback. It then moves the selection held in IconAdapter.tagCache for the binder's
 * adapter to this listener's icon.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home.adapter.IconAdapter;
import com.galvalio.o2o.business.home.view.IconImageView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeIconClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final HomeIconBinder binder;
    final IconImageView iconView;

    HomeIconClickListener(HomeIconBinder binder, IconImageView iconView) {
        this.binder = binder;
        this.iconView = iconView;
    }

    // Click body, run by the event dispatcher through the closure
    static final void handleClick(HomeIconClickListener listener, View view, JoinPoint joinPoint) {
        if (listener.binder.callback != null) {
            listener.binder.callback.onIconClick(view);
        }

        // Requires bind to have stored a holder for this adapter in tagCache first.
        IconAdapter.IconViewHolder viewHolder = (IconAdapter.IconViewHolder) IconAdapter.tagCache.get(listener.binder.adapter);
        // The previously selected icon moves to leftIcon and the listener's icon becomes
        // rightIcon, even when the check below changes nothing.
        viewHolder.leftIcon = viewHolder.rightIcon;
        viewHolder.rightIcon = listener.iconView;
        // Example: A is selected with tag a, then B with tag b is clicked. leftIcon becomes A and
        // rightIcon B, the tag becomes b, A is deselected and B selected. Clicking B again leaves
        // the tags equal and changes nothing.
        if (viewHolder.leftIcon != null && viewHolder.tag != listener.iconView.getTag()) {
            viewHolder.tag = listener.iconView.getTag();
            viewHolder.leftIcon.setSelected(false);
            viewHolder.rightIcon.setSelected(true);
        }

    }
    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("HomeIconsController.java", HomeIconClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.controller.HomeIconsController$1", "android.view.View", "v", "", "void"), 43);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);

            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new HomeIconClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            // Skipped when anything above throws; sneakyThrow then rethrows the throwable
            // unchanged.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
