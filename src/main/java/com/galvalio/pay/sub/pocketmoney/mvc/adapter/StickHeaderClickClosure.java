/*
 * AspectJ around-closure whose run ignores its arguments and calls
 * PocketBillStickHeaderListAdapter$1.onClickBody with the listener, view and join point stored at
 * state indexes 0, 1 and 2.
 */
package com.galvalio.pay.sub.pocketmoney.mvc.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Desc: 点击事件处理闭包
 */
public class StickHeaderClickClosure extends AroundClosure {

    public StickHeaderClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object listener = this.state[0];
        View v = (View) this.state[1];
        JoinPoint thisJoinPoint = (JoinPoint) this.state[2];
        PocketBillStickHeaderListAdapter$1.onClickBody((PocketBillStickHeaderListAdapter$1) listener, v, thisJoinPoint);
        return null;
    }
}
