/*
 * Click listener for the buy-ticket button, which PaySuccessDiscountFragment attaches only to
 * trade code 7160 orders. It records the click, then either routes through the fragment's scheme
 * string or falls back to opening the cinema service when there is no scheme. Clicks take the same
 * path as the look-order listener: onClick wraps itself, the view and a join point from
 * clickJoinPoint into a closure for EventDispatcher.aroundClick, between the NBS trace calls.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.trade.utils.MovieSalePkUtils;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PaySuccessDiscountFragment$3 implements View.OnClickListener {

    /**
     * Static join-point description for onClick, built once in the static initializer.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        createJoinPoints();
    }

    final PaySuccessDiscountFragment fragment;

    /**
     * Throws t unchanged without wrapping it, so checked throwables also escape onClick.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * scheme is read at click time, not construction time. It is null until the fragment's
     * order-form response has been handled, so clicks before that take the cinema path;
     * TextUtils.isEmpty treats null and "" alike. Unlike the look-order listener, this does not
     * finish the activity.
     */
    static final void handleClick(PaySuccessDiscountFragment$3 listener, View view, JoinPoint joinPoint) {
        MovieSalePkUtils.trackBuyTicketClick();
        if (TextUtils.isEmpty(listener.fragment.scheme)) {
            // 如果取不到 scheme，走影院服务
            CinemaServiceHolder.getModule().getService().openCinema(view.getContext());
        } else {
            FFanRouter.route(view.getContext(), listener.fragment.scheme);
        }
    }

    private static void createJoinPoints() {
        Factory factory = new Factory("PaySuccessDiscountFragment.java", PaySuccessDiscountFragment$3.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.fragment.PaySuccessDiscountFragment$3", "android.view.View", "v", "", "void"), 156);
    }

    /**
     * Keeps only the fragment, so later changes to its scheme field are seen by each click.
     */
    PaySuccessDiscountFragment$3(PaySuccessDiscountFragment paySuccessDiscountFragment) {
        this.fragment = paySuccessDiscountFragment;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            EventDispatcher.getInstance().aroundClick(new PaySuccessDiscountFragment3ClickClosure(new Object[]{this, view, Factory.makeJP(clickJoinPoint, (Object) this, (Object) this, view)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
}
