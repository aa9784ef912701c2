package com.galvalio.pay.sub.zhongyintong.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for ZhongyinTongVirtualCardDetailFragment.3.onClickBody; state holds the listener, the view and the
 * join point, in that order.
 */
public class CardDetailPhoneSupportClosure extends AroundClosure {
    public CardDetailPhoneSupportClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ZhongyinTongVirtualCardDetailFragment$3.onClickBody((ZhongyinTongVirtualCardDetailFragment$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
