package com.galvalio.pay.sub.bankcard.fragment;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.stat.StatHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The "add a bank card" row under the cards: checks the real name before a card is added.
 */
class SelectPayBankCardFragment$3 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final SelectPayBankCardFragment fragment;

    static {
        Factory factory = new Factory("SelectPayBankCardFragment.java", SelectPayBankCardFragment$3.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.bankcard.fragment.SelectPayBankCardFragment$3", "android.view.View", "v", "", "void"), 123);
    }

    SelectPayBankCardFragment$3(SelectPayBankCardFragment fragment) {
        this.fragment = fragment;
    }

    /** The click body, run by the event dispatcher through SelectPayBankCardClickClosure. */
    static final void dispatchClick(SelectPayBankCardFragment$3 listener, View v, JoinPoint joinPoint) {
        // 添加银行卡被点击
        StatHelper.onEvent("CARD_CHGBANKCARD_ADDCARD");
        listener.fragment.checkRealNameInfo();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        EventDispatcher.getInstance().aroundClick(new SelectPayBankCardClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
