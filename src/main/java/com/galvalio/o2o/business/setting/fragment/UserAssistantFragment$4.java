/*
 * Click listener for the latest-feedback row, bound by
 * UserAssistantFragment.bindLastFeelbackClick. onClick hands a closure to
 * EventDispatcher.aroundClick, and onClickAdvice opens the feedback list. The row is only visible
 * after loadLastFeelback finds a record, which it requests only for logged-in users.
 */
package com.galvalio.o2o.business.setting.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.setting.activity.FeelbackListActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class UserAssistantFragment$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final UserAssistantFragment fragment;

    UserAssistantFragment$4(UserAssistantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // v is the only argument recorded in the join point, and the same static part serves
            // every click.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, (Object) v);
            EventDispatcher instance = EventDispatcher.getInstance();
            Object[] objArr = new Object[]{this, v, makeJP};
            instance.aroundClick(new UserAssistantFragment4ClickRunner(objArr).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any Throwable from aroundClick, including one from the handler, leaves onClick as it
            // is, without a wrapping exception.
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
        Factory factory = new Factory("UserAssistantFragment.java", UserAssistantFragment$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.setting.fragment.UserAssistantFragment$4", "android.view.View", "v", "", "void"), 141);
    }

    static final /* synthetic */ void onClickAdvice(UserAssistantFragment$4 listener, View v, JoinPoint joinPoint) {
        // Passes the host Activity rather than a Context, and makes no login check.
        FeelbackListActivity.start(listener.fragment.getActivity());
    }
}
