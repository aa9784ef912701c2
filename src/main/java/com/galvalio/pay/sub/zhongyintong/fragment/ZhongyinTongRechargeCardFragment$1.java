/*
 * Handles a click on the confirm button of the recharge card screen. onClick reports the click to
 * NBSEventTraceEngine, builds an AspectJ JoinPoint from the static part prepared at class load,
 * and hands the listener, the view and the join point to EventDispatcher.aroundClick. onClickBody
 * holds the check itself: it compares the entered amount with the fragment's rechargeLimit, then
 * either shows a toast or opens ZhongyinTongPayDetailActivity. It reads the fragment's
 * package-private amountItem and rechargeLimit fields directly.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.ZhongyinTongPayDetailActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.math.BigDecimal;

@NBSInstrumented
class ZhongyinTongRechargeCardFragment$1 implements View.OnClickListener {
    /**
     * Set once by the static initializer, so it is ready before the first click builds a join
     * point from it.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    final ZhongyinTongRechargeCardFragment fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ZhongyinTongRechargeCardFragment.java",
                ZhongyinTongRechargeCardFragment$1.class);
        onClickJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.zhongyintong.fragment.ZhongyinTongRechargeCardFragment$1",
                                "android.view.View", "view", "",
                                "void"),
                        48);
    }

    ZhongyinTongRechargeCardFragment$1(ZhongyinTongRechargeCardFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(ZhongyinTongRechargeCardFragment$1 listener, View v, JoinPoint joinPoint) {
        // When the arguments carried no limit, the whole body is skipped and the click opens
        // nothing.
        if(listener.fragment.rechargeLimit != null) {
            try{
                BigDecimal rechargeAmount = new BigDecimal(listener.fragment.amountItem.getmInput().getText().toString());
                BigDecimal limitAmount = new BigDecimal(listener.fragment.rechargeLimit);
                // The limit string is compared against the amount times 100. With a limit of
                // 50000, input 500.01 gives 50001 − 50000 = 1 > 0 and shows the toast, while 500
                // gives 0 and continues.
                if (rechargeAmount.multiply(new BigDecimal(100)).subtract(limitAmount).doubleValue() > 0.0) {
                    ToastUtils2.showToast(listener.fragment.getString(R.string.zyt_recharge_limit));
                    return;
                }
            }catch(Exception e){                        
            }
            
            // If either BigDecimal fails to parse, the empty catch lets execution reach this line,
            // and the detail screen opens with the raw input. The fragment's onActivityResult
            // waits for request code 1036.
            ZhongyinTongPayDetailActivity.startForResult(listener.fragment, 1036, listener.fragment.amountItem.getmInput().getText().toString());
        }
    }

    @Override
    public void onClick(View v1) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v1, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this,
                    this, v1);

            EventDispatcher.getInstance().aroundClick(
                    new ZhongyinTongRechargeCardClickAdvice(new Object[] { this, v1, joinPoint }).linkClosureAndJoinPoint(69648));

            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the caught Throwable unchanged, whether checked or not, without wrapping it. The
     * generic cast is erased at runtime, and the RuntimeException return type only lets callers
     * write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
