/*
 * An AspectJ around-closure that replays one icon click; its state array carries the listener, the
 * view and the join point.
 */
package com.galvalio.o2o.business.plaza.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面闭包，执行 MyListener 的点击逻辑
 */
public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = state;
        // The state order must match the array built in MyListener.onClick: listener, then view,
        // then join point.
        PlazaDetailIconV1Adapter.MyListener.dispatchClick((PlazaDetailIconV1Adapter.MyListener) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
