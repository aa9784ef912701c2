/*
 * Handles a tap on the confirm-pay button by asking the user for a pay password. The tap is traced
 * and passed to EventDispatcher.aroundClick inside a ThemeItemClickClosure along with a join
 * point. openPasswordInput starts InputPayPasswordActivity from the fragment with title and tip
 * strings and request code 1023.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ZhongyinTongPayDetailFragment$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ZhongyinTongPayDetailFragment fragment;
    static final void openPasswordInput(ZhongyinTongPayDetailFragment$1 listener,View view, JoinPoint joinPoint) {
        // 1023 is the request code ZhongyinTongPayDetailFragment.onActivityResult matches to
        // submit the recharge with the returned password extra.
        InputPayPasswordActivity.startActivity(listener.fragment, ResourceUtils.getString(R.string.pay_input_pay_password_for_pay_title), ResourceUtils.getString(R.string.pay_input_pay_password_for_pay_tip), 1023);
    }
    
    ZhongyinTongPayDetailFragment$1(ZhongyinTongPayDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // clickJoinPoint is set by the static initializer at class load, so it exists before the
            // first click.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            EventDispatcher instance =  EventDispatcher.getInstance();
            Object[] objArr = new Object[]{this, view, joinPoint};
            instance.aroundClick(new ThemeItemClickClosure(objArr).linkClosureAndJoinPoint(69648));
            // Skipped when aroundClick throws, because the catch rethrows without reaching it.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ZhongyinTongPayDetailFragment.java", ZhongyinTongPayDetailFragment$1.class);
        // Describes a public void onClick(View) on this class for the join point.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongPayDetailFragment$1", "android.view.View", "view", "", "void"), 72);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets checked throwables pass through unchanged; the RuntimeException
        // return type only serves throw rethrow(...) at the call site.
        throw (T) thrown;
    }
}
