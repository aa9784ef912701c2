/*
 * Click listener for the star tab of UnknownFoodFragment, which requires login. onClick sends the
 * click through EventDispatcher's around advice inside a closure. When that closure runs
 * onClickBody, a logged-in user gets the star tab at once. Otherwise the fragment's loginListener
 * is registered and login starts, and the listener opens the tab only after a successful login.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class UnknownFoodFragment$4 implements View.OnClickListener {
    /**
     * Created once in the static block through initJoinPoints and shared by every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final UnknownFoodFragment fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UnknownFoodFragment.java", UnknownFoodFragment$4.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home.fragment.UnknownFoodFragment$4", "android.view.View",
                "v", "", "void"), 103);
    }

    UnknownFoodFragment$4(UnknownFoodFragment fragment) {
        this.fragment = fragment;
    }

    // Actual click logic, invoked through the around-advice closure.
    static final void onClickBody(UnknownFoodFragment$4 listener, View view, JoinPoint joinPoint) {
        // The login check and the login start go through two different account managers.
        if (!WandaAccountManager.getInstance().isLogin()) {
            // The listener must be registered before startLogin, so that its onSuccess can open
            // the star tab after the login completes.
            ServiceLocator.getService().getNavigator().addAccountChangeListener(listener.fragment.loginListener);
            GalvalioAccountManager.getInstance().startLogin(listener.fragment.getContext());
        } else {
            // selectStarTab dims all tabs, shows page 3 and highlights tvStar.
            listener.fragment.selectStarTab();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // Routes the click through the event aspect before running onClickBody.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The listener, view and join point are stored in the order that the closure unpacks
            // them by index.
            Object[] state = {this, view, joinPoint};
            dispatcher.onClickAround(new UnknownFoodFragmentClickClosure4(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, because T is inferred as RuntimeException.
            throw rethrowUnchecked(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
