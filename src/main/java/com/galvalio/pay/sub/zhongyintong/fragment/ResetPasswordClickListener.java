package com.galvalio.pay.sub.zhongyintong.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.sub.zhongyintong.activity.ZhongyinTongSettingActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the reset-password screen when the forgot-password text is tapped.
 */
@NBSInstrumented
class ResetPasswordClickListener implements View.OnClickListener {

    // join point of the woven onClick
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final ZhongyinTongModifyPasswordFragment fragment;

    ResetPasswordClickListener(ZhongyinTongModifyPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new ResetPasswordClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // aroundClick may throw checked throwables that onClick cannot declare. They leave
            // unwrapped, and onClickEventExit is then skipped.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickAdvice(ResetPasswordClickListener outerThis, View v, JoinPoint thisJoinPoint) {
        // Acts only inside ZhongyinTongSettingActivity; in any other host the tap does nothing.
        // Fragment.instantiate needs a public no-argument constructor on the target class.
        if (outerThis.fragment.getActivity() instanceof ZhongyinTongSettingActivity) {

            ((ZhongyinTongSettingActivity) outerThis.fragment.getActivity())
                    .showFragment(Fragment.instantiate(outerThis.fragment.getContext(), ZhongyinTongResetPasswordFragment.class.getName()),
                            "reset_pwd_tag", null, true);
        }
    }

    static {
        // Must stay after the ajc$tjp_0 declaration. Static initializers run in textual order, so
        // the field's null initializer would otherwise overwrite the value.
        ajc$preClinitAns();
    }

    private static void ajc$preClinitAns() {
        Factory factory = new Factory("ZhongyinTongModifyPasswordFragment.java", ResetPasswordClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongModifyPasswordFragment$1", "android.view.View", "view", "", "void"), 74);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
