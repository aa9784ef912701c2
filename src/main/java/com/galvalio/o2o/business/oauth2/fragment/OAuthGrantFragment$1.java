/*
 * Click listener for the grant screen's button that sends each click through the event
 * dispatcher's around-click handling, wrapped in trace enter and exit calls. The static join point
 * part is built once when the class loads. onClick pairs it with this listener and the view to
 * make a runtime join point, then packs all three into a GrantClickClosure. The closure calls
 * onClickBody, which asks the owning fragment to submit the authorization.
 */
package com.galvalio.o2o.business.oauth2.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class OAuthGrantFragment$1 implements View.OnClickListener {
    /**
     * Shared by all instances and set by the static initializer, so it is already filled in when
     * any listener is created.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final OAuthGrantFragment fragment;

    OAuthGrantFragment$1(OAuthGrantFragment oAuthGrantFragment) {
        fragment = oAuthGrantFragment;
    }

    static {
    	initJoinPoints();
    }

    /**
     * Reached only through GrantClickClosure, which casts its state array back into these three
     * parameters.
     */
    static final void onClickBody(OAuthGrantFragment$1 listener, View v, JoinPoint joinPoint) {
        listener.fragment.submitAuthorization();
    }

	private static void initJoinPoints() {
		Factory factory = new Factory("OAuthGrantFragment.java", OAuthGrantFragment$1.class);
		joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.oauth2.fragment.OAuthGrantFragment$1", "android.view.View", "v", "", "void"), 53);
	}

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);

            JoinPoint joinPoint = Factory.makeJP(OAuthGrantFragment$1.joinPoint, this, this, v);
            // The array order this, v, joinPoint must match the indices that GrantClickClosure.run
            // reads.
            EventDispatcher.getInstance().aroundClick(new GrantClickClosure(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));

            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves onClick as it was thrown, and in that
            // case onClickEventExit is skipped.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
