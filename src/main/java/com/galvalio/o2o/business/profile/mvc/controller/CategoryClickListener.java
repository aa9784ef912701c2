/*
 * Handles a tap on a message-center category row. If an account is logged in, it opens the message
 * list; otherwise it opens the login screen. onClick records entry with the NetworkBench trace
 * engine and builds a join point from the static part prepared when the class loads. It then hands
 * a CategoryClickClosure to EventDispatcher.aroundClick, and the closure's run method is the only
 * path shown that reaches handleCategoryClick. Any throwable escaping the dispatcher is rethrown
 * unchecked.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import android.view.View;

import com.galvalio.account.activity.LoginActivity;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.profile.activity.MyMessageListActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CategoryClickListener implements View.OnClickListener {

    /**
     * Set once by the static initializer and shared by every click. Each click builds its own join
     * point from this description.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final MessageCenterCategoryController controller;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MessageCenterCagetoryController.java", CategoryClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.mvc.controller.MessageCenterCagetoryController$1",
                "android.view.View", "v", "", "void"), 39);
    }

    CategoryClickListener(MessageCenterCategoryController controller) {
        this.controller = controller;
    }

    /**
     * v supplies the Context for both launches. The choice of screen rests only on the account
     * manager's login state at the moment of the click.
     */
    static final void handleCategoryClick(final CategoryClickListener listener, final View v, JoinPoint joinPoint) {
        if (WandaAccountManager.getInstance().isLogin()) {
            MyMessageListActivity.launch(v.getContext());
        } else {
            LoginActivity.launch(v.getContext());
        }
    }

    @Override
    public void onClick(final View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] state = {this, v, joinPoint};
            // the click body runs through the closure inside the dispatcher's around advice
            dispatcher.aroundClick(new CategoryClickClosure(state).linkClosureAndJoinPoint(69648));
            // Exit is recorded only when aroundClick returns normally. A throw skips this call and
            // goes straight to the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // onClick cannot declare checked exceptions, so any throwable from the advice is
            // passed through sneakyThrow instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)"; no value
        // is ever returned.
        throw (T) thrown;
    }
}
