/*
 * Click listener that shows a bubble popup at a stored anchor view, with the click routed through
 * a click aspect and trace hooks. The static initializer builds one JoinPoint.StaticPart for
 * onClick when the class loads. Each onClick puts the listener, the view and a fresh JoinPoint
 * into a ListDialogClickClosure and hands it to EventDispatcher.aroundClick. showPopupWindow runs
 * only when that closure's run is invoked. NBSEventTraceEngine enter and exit calls wrap the
 * dispatch.
 */
package com.galvalio.o2o.business.userprofile.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.view.BubblePopupWindow;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.concurrent.TimeUnit;

@NBSInstrumented
class ListDialogDemoActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;

    final ListDialogDemoActivity activity;
    /**
     * This is the popup anchor, captured at construction; showPopupWindow anchors to it, not to
     * the clicked view it is passed.
     */
    final View view;

    private static void initJoinPoints() {
        Factory factory = new Factory("ListDialogDemoActivity.java",
            ListDialogDemoActivity$1.class);
        joinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.userprofile.view.ListDialogDemoActivity$1", "android.view.View",
                "view", "", "void"), 28);
    }
    static {
        initJoinPoints();
    }

    ListDialogDemoActivity$1(ListDialogDemoActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    static final void showPopupWindow(ListDialogDemoActivity$1 clickListener, View view, JoinPoint joinPoint) {
        // The layout is inflated with a null parent because the popup window, not a view
        // hierarchy, holds this content.
        View contentView = LayoutInflater.from(clickListener.activity).inflate(R.layout.layout_pop_window_view, null);
        BubblePopupWindow bubblePopupWindow = new BubblePopupWindow(clickListener.activity, contentView)
                .setInteractive(true)
                .dismissAfter(5L, TimeUnit.SECONDS);
        // The popup is built as interactive with a 5-second dismissAfter, then shown with LEFT
        // gravity and offsets of -30, -30 from the stored view.
        bubblePopupWindow.showAtGravity(clickListener.view, Gravity.LEFT, -30, -30);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher.getInstance().aroundClick(new ListDialogClickClosure(new Object[] { this, view, clickJoinPoint }).linkClosureAndJoinPoint(69648));
            // The exit hook is reached only if aroundClick returns normally; if it throws, the
            // catch rethrows without calling it.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow is declared to return RuntimeException only so this throw statement
            // compiles; it throws the given throwable and never returns.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable from the click aspect unchanged, checked or not.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
