/*
 * Handles taps on the filter title. onClick builds an AspectJ join point for the click and packs
 * this listener, the view and that join point into a MenuClickClosure. It then hands the closure
 * to the EventDispatcher aspect's aroundClick, between the NBSEventTraceEngine enter and exit
 * calls. showPanel is the body that closure runs: it drops the popup 40 pixels below the clicked
 * view and marks the title selected.
 */
package com.galvalio.pay.framework.view.menu;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MenuFilterButtonClickListener implements View.OnClickListener {
    /**
     * Filled once by the static initializer, then reused on every click to make a fresh join
     * point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MenuFilterButton button;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MenuFilterButton.java", MenuFilterButtonClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.pay.framework.view.menu.MenuFilterButton$1", "android.view.View", "v",
                "", "void"), 67);
    }

    MenuFilterButtonClickListener(MenuFilterButton button) {
        this.button = button;
    }

    /**
     * Static and package-visible so MenuClickClosure can call it with the state it unpacks.
     */
    static final void showPanel(MenuFilterButtonClickListener listener, View view, JoinPoint joinPoint) {
        listener.button.popupWindow.showAsDropDown(view, 0, 40);
        listener.button.titleView.setSelected(true);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, view, joinPoint};
            dispatcher.aroundClick(new MenuClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Lets any throwable, checked or not, leave onClick unchanged, because onClick cannot
            // declare checked exceptions.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
