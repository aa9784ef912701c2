/*
 * AspectJ around-closure whose run ignores its argument and calls NoLineClickSpan.openLink with
 * state[0] as the span, state[1] as the View and state[2] as the JoinPoint, returning null.
 */
package com.galvalio.ps.sub.busqrcode.provider;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QrcodeAuditClickClosure extends AroundClosure {
    public QrcodeAuditClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] obj) {
        Object[] state = this.state;
        QrcodeAuditViewProvider.NoLineClickSpan.openLink((QrcodeAuditViewProvider.NoLineClickSpan) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
