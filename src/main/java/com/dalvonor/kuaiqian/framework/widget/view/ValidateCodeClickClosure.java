/*
 * Carries ValidateCodeView's click state through the around-click dispatch; run casts state[0],
 * state[1] and state[2] back to the view, the clicked view and the join point, then calls
 * handleSendClick.
 */
package com.dalvonor.kuaiqian.framework.widget.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ValidateCodeClickClosure extends AroundClosure {
    public ValidateCodeClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        ValidateCodeView.handleSendClick((ValidateCodeView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
