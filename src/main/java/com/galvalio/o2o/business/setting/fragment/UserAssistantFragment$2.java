/*
 * Click listener for the online-help entry, routed through EventDispatcher.aroundClick in the same
 * way as the other assistant buttons. Its onClickAdvice needs a login plus two non-empty values:
 * the user's phone and the fragment's onlineCsLink, which is only set after the FAQ request
 * succeeds. Before that, or with no phone, a tap by a logged-in user does nothing.
 */
package com.galvalio.o2o.business.setting.fragment;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.h5.OnlineServiceH5Activity;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class UserAssistantFragment$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final UserAssistantFragment fragment;

    UserAssistantFragment$2(UserAssistantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, (Object) v);
            EventDispatcher instance = EventDispatcher.getInstance();
            Object[] objArr = new Object[]{this, v, makeJP};
            instance.aroundClick(new UserAssistantFragment2ClickRunner(objArr).linkClosureAndJoinPoint(69648));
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
        ajc$preClinit();
    }

    private static final /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("UserAssistantFragment.java", UserAssistantFragment$2.class);
        // Describes onClick(View) of this class as a method-execution join point; the same static
        // part is reused for every click.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.setting.fragment.UserAssistantFragment$2", "android.view.View", "v", "", "void"), 116);
    }

    static final /* synthetic */ void onClickAdvice(UserAssistantFragment$2 listener, View v, JoinPoint joinPoint) {
        if (WandaAccountManager.getInstance().isLogin()) {
            String phone = WandaAccountManager.getInstance().getUserPhone();
            // The query text is appended with no separator, so onlineCsLink must already end in ?
            // or &. A link ending in ? yields ...?skillQueue=cNormal&client=android&UID= followed
            // by the phone.
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(listener.fragment.onlineCsLink)) {
                OnlineServiceH5Activity.start(listener.fragment.getContext(), listener.fragment.onlineCsLink + "skillQueue=cNormal&client=android&UID=" + phone, false);
                return;
            }
            return;
        }
        // Reached only when not logged in, since the early returns above end every logged-in path.
        ServiceLocator.getService().getNavigator().startLogin(listener.fragment.getContext());
    }
}
