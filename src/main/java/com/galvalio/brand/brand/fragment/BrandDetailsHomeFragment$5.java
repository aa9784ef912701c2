/*
 * Click listener for the member entry shown when nobody is logged in, installed by
 * renderMemberEntry. A tap passes through the same tracing wrapper and EventDispatcher.aroundClick
 * as the other entry listeners. onClickBody registers the fragment's shared account listener with
 * the navigator and only then starts the login flow. Because of that order, a successful login
 * reaches reloadBaseInfo, which redraws the entry for the logged-in state.
 */
package com.galvalio.brand.brand.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//未登录时点击会员入口跳转登录
@NBSInstrumented
    class BrandDetailsHomeFragment$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Used for the account listener and for the context that starts login.
     */
    final BrandDetailsHomeFragment fragment;

    BrandDetailsHomeFragment$5(BrandDetailsHomeFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(BrandDetailsHomeFragment$5 listener, View view, JoinPoint thisJoinPoint) {
        // getAccountListener hands back one lazily created instance, so repeated taps register the
        // same object each time.
        ServiceLocator.getService().getNavigator().setLoginCallback(listener.fragment.getAccountListener());
        // The callback is set first so that it is already in place when login completes.
        ServiceLocator.getService().getNavigator().startLogin(listener.fragment.getContext());
    }
    static {
        initJoinPoints();
    }


    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Order matches onClickBody: listener, view, join point.
            Object[] args = {this, view, thisJoinPoint};
            dispatcher.aroundClick(new BrandDetailsHomeFragment5Closure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable from the dispatch leaves unchanged through rethrow, skipping
            // onClickEventExit.
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory Factory = new Factory("BrandDetailsHomeFragment.java", BrandDetailsHomeFragment$5.class);
        // Built once per class when it is initialized.
        joinPoint = Factory.makeSJP("method-execution", Factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.fragment.BrandDetailsHomeFragment$13", "android.view.View", "view", "", "void"), 587);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
