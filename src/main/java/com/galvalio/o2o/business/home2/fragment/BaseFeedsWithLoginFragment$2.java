/*
 * Click listener on the feed's not-logged-in view. onClick builds a JoinPoint from the static part
 * prepared at class load and passes LoginClickClosure, which carries the listener, the view and
 * that JoinPoint, to EventDispatcher's onClickEvent. The login step sits in openLogin, reached
 * through onClickBody. It asks the service locator's navigator to open login using the clicked
 * view's Context.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 登录
 *
 */
@NBSInstrumented
class BaseFeedsWithLoginFragment$2 implements View.OnClickListener {
/**
 * The owning fragment, set once in the constructor; openLogin itself needs only the view.
 */
final BaseFeedsWithLoginFragment fragment;

    @Override
    public void onClick(View v) {
        try {
            // Trace enter and exit calls bracket the dispatch; an exception from the dispatch
            // skips the exit call.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            Object[] args = {this, v, point};
            dispatcher.onClickEvent(new LoginClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, checked ones included, through the unchecked cast
            // in sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    static final void openLogin(BaseFeedsWithLoginFragment$2 listener,View v,JoinPoint point) {
    // Uses v.getContext(), so the login screen opens from whichever Context the clicked view
    // belongs to.
    ServiceLocator.getService().getNavigator().openLogin(v.getContext());

}

    BaseFeedsWithLoginFragment$2(BaseFeedsWithLoginFragment fragment) {
this.fragment = fragment;
}

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

/**
 * The static part of onClick's join point is built once when the class loads and reused by every
 * click.
 */
private static JoinPoint.StaticPart joinPoint = null;static {initJoinPoint();}private static void initJoinPoint() {Factory factory = new Factory("BaseFeedsWithLoginFragment.java", BaseFeedsWithLoginFragment$2.class);joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.BaseFeedsWithLoginFragment$2", "android.view.View", "v", "", "void"), 77);}

    // Same click body under the name its around-closure calls.
    static final void onClickBody(BaseFeedsWithLoginFragment$2 listener, View v, JoinPoint joinPoint) {
        openLogin(listener, v, joinPoint);
    }
}
