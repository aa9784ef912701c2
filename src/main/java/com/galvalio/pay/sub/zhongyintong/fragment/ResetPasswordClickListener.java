/*
 * Handles two taps: the forgot-password link on the modify-password page and a row on the password
 * settings page. Each constructor fills exactly one of fragment and settingFragment, and onClick
 * picks the path by whether settingFragment is null. Each path has its own join point and closure
 * class. Both paths have the same effect: they open ZhongyinTongResetPasswordFragment under
 * reset_pwd_tag when the host activity is a ZhongyinTongSettingActivity. handleClick reads
 * settingFragment and onClickAdvice reads fragment.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.activity.ZhongyinTongSettingActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ResetPasswordClickListener implements View.OnClickListener {

    // join point of the woven onClick
    private static JoinPoint.StaticPart modifyPasswordJoinPoint = null;

    final ZhongyinTongModifyPasswordFragment fragment;

    ResetPasswordClickListener(ZhongyinTongModifyPasswordFragment fragment) {
        this.fragment = fragment;
        // Both fields are final, so each constructor must also assign the field it does not use.
        this.settingFragment = null;
    }

    // The unbind item of the password settings page (ZhongyinTongPasswordSettingFragment); it
    // runs through ShopSubmitClickClosure.
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ZhongyinTongPasswordSettingFragment settingFragment;

    ResetPasswordClickListener(ZhongyinTongPasswordSettingFragment fragment) {
        this.settingFragment = fragment;
        this.fragment = null;
    }

    /**
     * This does the same as onClickAdvice but reads settingFragment, so it needs a listener built
     * with the settings-page constructor, where fragment is null.
     */
    static final void handleClick(ResetPasswordClickListener closure, View view, JoinPoint jp) {
        // instanceof is false for a null activity, so a detached fragment or any other host
        // activity makes the tap do nothing.
        if (closure.settingFragment.getActivity() instanceof ZhongyinTongSettingActivity){
            ((ZhongyinTongSettingActivity) closure.settingFragment.getActivity()).showFragment(Fragment.instantiate(closure.settingFragment.getContext(), ZhongyinTongResetPasswordFragment.class.getName()), "reset_pwd_tag", null, true);
        }

    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Returning here keeps a settings-page tap from building the modify-page join point or
            // closure.
            if (settingFragment != null) {
                JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
                EventDispatcher.getInstance().aroundClick(new ShopSubmitClickClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            JoinPoint joinPoint = Factory.makeJP(modifyPasswordJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundClick(new ResetPasswordClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * This reads fragment, so it only works on a listener made by the modify-page constructor;
     * there, settingFragment is null.
     */
    static final void onClickAdvice(ResetPasswordClickListener listener, View v, JoinPoint thisJoinPoint) {
        if (listener.fragment.getActivity() instanceof ZhongyinTongSettingActivity) {

            ((ZhongyinTongSettingActivity) listener.fragment.getActivity())
                    .showFragment(Fragment.instantiate(listener.fragment.getContext(), ZhongyinTongResetPasswordFragment.class.getName()),
                            "reset_pwd_tag", null, true);
        }
    }

    static {
        // Must stay after the modifyPasswordJoinPoint declaration. Static initializers run in textual order, so
        // the field's null initializer would otherwise overwrite the value.
        initJoinPoints();
    }

    /**
     * One Factory is built per source file name. JoinPoint.METHOD_EXECUTION is the constant for
     * the same "method-execution" kind that the first static part names as a literal.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ZhongyinTongModifyPasswordFragment.java", ResetPasswordClickListener.class);
        modifyPasswordJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongModifyPasswordFragment$1", "android.view.View", "view", "", "void"), 74);
        factory = new Factory("ZhongyinTongPasswordSettingFragment.java", ResetPasswordClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongPasswordSettingFragment$1", "android.view.View", "view", "", "void"), 47);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // This always throws. T is inferred as RuntimeException at the call site, so checked
        // throwables are rethrown without being declared.
        throw (T) thrown;
    }
}
