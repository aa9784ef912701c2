/*
 * Carries the listener, clicked view and join point, in that order in state, and when run passes
 * them to BusQrcodeRecordListAdapter$1.dispatchClick; args is ignored and the result is always
 * null.
 */
package com.galvalio.ps.sub.busqrcode.mvc.adapter;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ClickClosure extends AroundClosure {

    public ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BusQrcodeRecordListAdapter$1.dispatchClick(
                (BusQrcodeRecordListAdapter$1) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
