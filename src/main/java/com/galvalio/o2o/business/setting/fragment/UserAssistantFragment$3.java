/*
 * Click listener for the telephone-help entry. onClick packs itself, the view and a join point
 * into a closure for EventDispatcher.aroundClick, and onClickAdvice dials the customer service
 * number taken from string resources. Unlike the feedback and online-help buttons, it checks no
 * login.
 */
package com.galvalio.o2o.business.setting.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.utils.PhoneUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class UserAssistantFragment$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final UserAssistantFragment fragment;

    UserAssistantFragment$3(UserAssistantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The join point is built per click from the static part, with this as both this and
            // target, and v as the argument.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, (Object) v);
            EventDispatcher instance = EventDispatcher.getInstance();
            Object[] objArr = new Object[]{this, v, makeJP};
            instance.aroundClick(new UserAssistantFragment3ClickRunner(objArr).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs before any instance exists, so ajc$tjp_0 is never null inside onClick.
        ajc$preClinit();
    }

    private static final /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("UserAssistantFragment.java", UserAssistantFragment$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.setting.fragment.UserAssistantFragment$3", "android.view.View", "v", "", "void"), 131);
    }

    static final /* synthetic */ void onClickAdvice(UserAssistantFragment$3 listener, View v, JoinPoint joinPoint) {
        // Uses the application context to place the call but the fragment's resources for the
        // number, so the fragment must still be attached when the closure runs.
        PhoneUtils.callPhone(AppContextHolder.getAppContext(), listener.fragment.getResources().getString(R.string.customer_service_number));
    }
}
