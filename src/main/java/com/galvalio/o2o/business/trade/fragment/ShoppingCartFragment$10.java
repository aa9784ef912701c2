/*
 * Handles the tap on the "go shopping" button of the empty-cart view. If the fragment holds a
 * redirectUrl from the last cart response, it routes there. Otherwise it opens the shopping home
 * page. Either way it then finishes the host activity. onClick reports the tap to the tracing
 * engine and passes a closure built from this listener, the view and a join point to
 * EventDispatcher. onClick_aroundBody0 holds the navigation steps themselves.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.ffservice.as.ShoppingService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//ViewOnClickListener
@NBSInstrumented
class ShoppingCartFragment$10 implements View.OnClickListener {
    /**
     * Static description of the onClick execution. ajc$preClinit fills it once during class
     * initialization, so it is set before any onClick builds a join point from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ShoppingCartFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ShoppingCartFragment.java", ShoppingCartFragment$10.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.trade.fragment.ShoppingCartFragment$2", "android.view.View", "view", "", "void"), 249);
    }

    ShoppingCartFragment$10(final ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClick_aroundBody0(ShoppingCartFragment$10 listener, View view, JoinPoint joinPoint) {
        // redirectUrl starts as "" and is set only from a cart response that carries a non-empty
        // URL. With no URL from the server, this check falls back to the default shopping home.
        if (TextUtils.isEmpty(listener.fragment.redirectUrl)) {
            ShoppingService.getInstance().getShoppingOperations().openShoppingHome(view.getContext());
        } else {
            FFanRouter.route(view.getContext(), listener.fragment.redirectUrl);
        }

        // 跳转后结束当前页面

        listener.fragment.getActivity().finish();
    }

    @Override
    public void onClick(View view) {
        try {
            // 事件进入
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // The tap is not handled inline. A closure holding this listener, the view and a join
            // point built from clickJoinPoint goes to EventDispatcher.aroundClick, between the
            // enter and exit calls of the tracing engine.
            EventDispatcher.getInstance().aroundClick(new ShoppingCartFragment10ClickClosure(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
            // 事件结束
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any Throwable from the dispatch, checked or not, is rethrown as it is, with no
            // wrapping.
            throw rethrow(throwable);
        }
    }

    /**
     * Generic erasure turns the cast to T into a no-op, so a checked exception escapes without a
     * throws clause on onClick. The RuntimeException return type only lets callers write "throw
     * rethrow(...)", and it is never actually returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
