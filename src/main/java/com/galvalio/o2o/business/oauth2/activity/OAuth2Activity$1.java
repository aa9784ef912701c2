package com.galvalio.o2o.business.oauth2.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.oauth2.ErrorStatus;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Close button listener: returns a user-cancel result and closes the page.
 */
@NBSInstrumented
class OAuth2Activity$1 implements View.OnClickListener {
    /**
     * Join point for onClick, set once when the class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final OAuth2Activity activity;

    static {
        OAuth2Activity$1.ajc$preClinit();
    }

    OAuth2Activity$1(OAuth2Activity activity) {
        this.activity = activity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OAuth2Activity.java", OAuth2Activity$1.class);
        OAuth2Activity$1.ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.oauth2.activity.OAuth2Activity$1", "android.view.View", "v", "", "void"), 46);
    }

    /**
     * The work is wrapped in OAuth2ActivityClickClosure; EventDispatcher.aroundClick runs onClickBody through it.
     */
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispatcher.getInstance().aroundClick(new OAuth2ActivityClickClosure(new Object[]{this, v, Factory.makeJP(OAuth2Activity$1.ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static final void onClickBody(OAuth2Activity$1 listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent();
        intent.putExtra("grant_error_code", ErrorStatus.USER_CANCEL.getErrorCode());
        listener.activity.setResult(Activity.RESULT_OK, intent);
        listener.activity.finish();
    }

    /**
     * Rethrows any throwable unchanged without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
