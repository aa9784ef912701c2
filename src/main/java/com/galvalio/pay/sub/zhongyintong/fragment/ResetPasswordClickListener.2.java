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
 * 重置密码点击响应处理
 */
@NBSInstrumented
class ResetPasswordClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ZhongyinTongPasswordSettingFragment fragment;

    ResetPasswordClickListener(ZhongyinTongPasswordSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new ShopSubmitClickClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    /**
     * Acts only when hosted by ZhongyinTongSettingActivity. In any other activity the tap does
     * nothing. Each tap instantiates a new fragment with no arguments under reset_pwd_tag.
     */
    static final void handleClick(ResetPasswordClickListener closure, View view, JoinPoint jp) {
        if (closure.fragment.getActivity() instanceof ZhongyinTongSettingActivity){
            ((ZhongyinTongSettingActivity) closure.fragment.getActivity()).showFragment(Fragment.instantiate(closure.fragment.getContext(), ZhongyinTongResetPasswordFragment.class.getName()), "reset_pwd_tag", null, true);
        }

    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ZhongyinTongPasswordSettingFragment.java", ResetPasswordClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongPasswordSettingFragment$1", "android.view.View", "view", "", "void"), 47);
    }

    static {
        initJoinPoints();
    }
}
