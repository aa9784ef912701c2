/*
 * AspectJ around-closure whose run ignores its arguments and calls
 * PocketBillItemBinder$1.onClickBody, using state index 0 as listener, 1 as view and 2 as join
 * point.
 */
package com.galvalio.pay.sub.pocketmoney.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Desc: item 点击事件处理闭包
 */
public class ItemClickClosure extends AroundClosure {

    public ItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object listener = this.state[0];
        View v = (View) this.state[1];
        JoinPoint thisJoinPoint = (JoinPoint) this.state[2];
        PocketBillItemBinder$1.onClickBody((PocketBillItemBinder$1) listener, v, thisJoinPoint);
        return null;
    }
}
