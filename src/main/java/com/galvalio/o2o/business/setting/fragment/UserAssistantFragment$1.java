/*
 * Click listener for the assistant screen's feedback button. onClick wraps the tap in a join point
 * and a closure and passes them to EventDispatcher.aroundClick, while the real work sits in
 * onClickAdvice, which the closure calls when it is run. The static part it needs is built once at
 * class initialization. A logged-in user is sent to the feedback-type selection screen, and anyone
 * else is sent to login instead.
 */
package com.galvalio.o2o.business.setting.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.setting.activity.FeelbackTypeSelectActivity;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class UserAssistantFragment$1 implements View.OnClickListener {
    /**
     * Filled by ajc$preClinit from the static initializer, so it is set before any onClick can use
     * it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final UserAssistantFragment fragment;

    UserAssistantFragment$1(UserAssistantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, (Object) v);
            EventDispatcher instance = EventDispatcher.getInstance();
            Object[] objArr = new Object[]{this, v, makeJP};
            // aroundClick receives the packed closure; onClickAdvice runs only if and when the
            // closure's run is called.
            instance.aroundClick(new UserAssistantClickClosure(objArr).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // sneakyThrow itself throws, so the original Throwable leaves onClick unwrapped,
            // whether checked or not; the throw keyword here only marks the path as ending.
            throw sneakyThrow(thrown);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }

    private static final /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("UserAssistantFragment.java", UserAssistantFragment$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.setting.fragment.UserAssistantFragment$1", "android.view.View", "v", "", "void"), 105);
    }

    static final /* synthetic */ void onClickAdvice(UserAssistantFragment$1 listener, View v, JoinPoint joinPoint) {
        if (WandaAccountManager.getInstance().isLogin()) {
            FeelbackTypeSelectActivity.start(listener.fragment.getContext());
        } else {
            ServiceLocator.getService().getNavigator().startLogin(listener.fragment.getContext());
        }
    }
}
