/*
 * Handles clicks on the ZhongyinTongPasswordSettingFragment item labelled with the
 * modify-trade-password string. onClick traces the click with NBSEventTraceEngine, builds a join
 * point from the static clickJoinPoint and passes an ArticleSubmitClickClosure to
 * EventDispatcher.aroundClick. handleClick asks the host ZhongyinTongSettingActivity to show a new
 * ZhongyinTongModifyPasswordFragment.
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

/**
 * 修改密码点击响应处理
 */
@NBSInstrumented
class ModifyPasswordClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ZhongyinTongPasswordSettingFragment fragment;

    ModifyPasswordClickListener(ZhongyinTongPasswordSettingFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new ArticleSubmitClickClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    static final void handleClick(ModifyPasswordClickListener listener, View view, JoinPoint jp) {
        // The fragment is shown only when the host is a ZhongyinTongSettingActivity. Under any
        // other host, or when getActivity returns null because the fragment is detached, the click
        // does nothing.
        if (listener.fragment.getActivity() instanceof ZhongyinTongSettingActivity){
            ((ZhongyinTongSettingActivity) listener.fragment.getActivity()).showFragment(Fragment.instantiate(listener.fragment.getContext(), ZhongyinTongModifyPasswordFragment.class.getName()), "modify_pwd_tag", null, true);
        }

    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw rethrow(t). The method never
        // returns, and the unchecked cast lets any Throwable leave onClick unchanged.
        throw (T) thrown;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ZhongyinTongPasswordSettingFragment.java", ModifyPasswordClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongPasswordSettingFragment$2", "android.view.View", "view", "", "void"), 59);
    }

    static {
        initJoinPoints();
    }
}
