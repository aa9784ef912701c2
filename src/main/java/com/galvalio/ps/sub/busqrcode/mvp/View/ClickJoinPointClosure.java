/*
 * AspectJ around-closure that runs the click body of BusQrcodeShowView$1 when the dispatcher
 * proceeds.
 */
package com.galvalio.ps.sub.busqrcode.mvp.View;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickJoinPointClosure extends AroundClosure {
    public ClickJoinPointClosure(Object[] args) {
        super(args);
    }

    /**
     * Ignores its argument and reads the array kept from the constructor: listener, view, join
     * point. It returns null because onClick returns nothing.
     */
    @Override
    public Object run(Object[] args) {
        Object[] contextState = this.state;
        BusQrcodeShowView$1.onClickBody((BusQrcodeShowView$1) contextState[0], (View) contextState[1], (JoinPoint) contextState[2]);
        return null;
    }
}
