/*
 * Click listener for the login-and-grant screen's button, with the same structure as the grant
 * listener. onClick builds a runtime join point from the static part and hands a LoginClickClosure
 * to the event dispatcher's around-click handling, between trace enter and exit calls. The closure
 * calls performLoginClick, which checks the phone and password fields and logs in only when both
 * are valid.
 */
package com.galvalio.o2o.business.oauth2.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galvalio.event.dispatch.EventDispatcher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class OAuthLoginAndGrantFragment$2 implements View.OnClickListener {
    /**
     * Set once by the static initializer and shared by every listener instance.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final OAuthLoginAndGrantFragment fragment;

    static {
    	initJoinPoints();
    }

    OAuthLoginAndGrantFragment$2(OAuthLoginAndGrantFragment oAuthLoginAndGrantFragment) {
        fragment = oAuthLoginAndGrantFragment;
    }

    /**
     * validateInputs shows any field error itself, so a false result only has to skip the login
     * call. The inputs are read again from the views for doLogin.
     */
    static final void performLoginClick(OAuthLoginAndGrantFragment$2 listener, View v, JoinPoint joinPoint) {
        if (listener.fragment.validateInputs()) {
            listener.fragment.doLogin(listener.fragment.usernameView.getUserName(), listener.fragment.passwordView.getInput());
        }
    }

	private static void initJoinPoints() {
		Factory factory = new Factory("OAuthLoginAndGrantFragment.java", OAuthLoginAndGrantFragment$2.class);
		joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.oauth2.fragment.OAuthLoginAndGrantFragment$2", "android.view.View", "v", "", "void"), 84);
	}

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);

            JoinPoint joinPoint = Factory.makeJP(OAuthLoginAndGrantFragment$2.joinPoint, this, this, v);
            // The state order this, v, joinPoint must match the casts in LoginClickClosure.run.
            EventDispatcher.getInstance().aroundClick(new LoginClickClosure(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Checked throwables pass through undeclared, and the trace exit call is skipped for
            // them.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
