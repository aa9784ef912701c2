package com.galvalio.o2o.business.trade.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.galvalio.account.GalvalioAccountManager2;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.callback.AccountListener;
import com.galvalio.o2o.business.account.model.GalvalioMemberModel;
import com.galvalio.o2o.business.trade.entity.CouponProductInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.business.trade.view.CommonSelectSpecConfirmView;
import com.galvalio.o2o.business.trade.view.CommonSelectSpecPhoneInputView;
import com.galvalio.o2o.business.trade.view.CommonSelectSpecPointBalanceView;
import com.galvalio.o2o.business.trade.view.CommonSelectSpecSelectView;
import com.galvalio.o2o.ffcommon.utils.PhoneUtils;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener taken out of TradeCommonSelectSpecFragment; the click body, handleClick, runs when the dispatcher's around
 * advice proceeds through TradeCommonSelectSpecFragment2Advice.
 */
@NBSInstrumented
class TradeCommonSelectSpecFragment$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPointPart;
    final TradeCommonSelectSpecFragment fragment;

    static {
        Factory factory = new Factory("TradeCommonSelectSpecFragment.java", TradeCommonSelectSpecFragment$2.class);
        onClickJoinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.trade.fragment.TradeCommonSelectSpecFragment$2", "android.view.View", "v", "", "void"), 0);
    }

    TradeCommonSelectSpecFragment$2(TradeCommonSelectSpecFragment fragment) {
        this.fragment = fragment;
    }

    static final void handleClick(TradeCommonSelectSpecFragment$2 listener, View v, JoinPoint joinPoint) {
        TradeService.getInstance().getTrade()
                .startPhoneInput(listener.fragment, 1003, listener.fragment.phoneInputView.getInputTip());

    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPointPart, this, this, view);
            // The state stays ordered as listener, view, join point; TradeCommonSelectSpecFragment2Advice reads it by index.
            EventDispatcher.getInstance().aroundClick(
                    new TradeCommonSelectSpecFragment2Advice(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
