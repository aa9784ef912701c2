/*
 * Click listener for the dialog's next-store button. It follows the same flow as the select
 * listener, but the closure type is StorePickClickClosureTwo and the value reported is
 * ButtonType.NEXT. onClick creates a JoinPoint from the static part built in the static
 * initializer and wraps it, with the listener and view, for EventDispatcher.aroundClick. The
 * NBSEventTraceEngine enter and exit calls surround that dispatch.
 */
package com.galvalio.brand.food.mvc.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class HomeRecommendStorePickDialog$2
        implements View.OnClickListener
{
    /**
     * Created once when the class loads, and shared by every instance.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    /**
     * The dialog is held so that its buttonListener is read at click time, not when the listener
     * is constructed.
     */
    final HomeRecommendStorePickDialog dialog;

    static
    {
        initJoinPoints();
    }

    private static void initJoinPoints()
    {
        Factory factory = new Factory("HomeRecommendStorePickDialog.java",
                HomeRecommendStorePickDialog$2.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.brand.food.mvc.view.HomeRecommendStorePickDialog$2",
                "android.view.View", "v", "", "void"), 99);
    }

    HomeRecommendStorePickDialog$2(HomeRecommendStorePickDialog dialog)
    {
        this.dialog = dialog;
    }

    // Click body run by the around advice through the closure.
    static final void onNextClick(HomeRecommendStorePickDialog$2 listener, View view, JoinPoint joinPoint)
    {
        // Clicks are silently dropped while the dialog has no buttonListener.
        if (listener.dialog.buttonListener != null) {
            listener.dialog.buttonListener.onButtonClicked(HomeRecommendStorePickDialog.ButtonType.NEXT);
        }
    }

    @Override
    public void onClick(View view)
    {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The order listener, view, joinPoint lines up with the parameters of onNextClick.
            Object[] args = {this, view, joinPoint};
            dispatcher.aroundClick(new StorePickClickClosureTwo(args).linkClosureAndJoinPoint(69648));
            // If the dispatch throws, this exit call does not run.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable, checked or not, propagates unwrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
