/*
 * Closure that, when proceeded, forwards the captured FeedbackView$1, clicked View and JoinPoint
 * to onClickBody_aroundBody2$advice. Misordered or mistyped state entries fail with
 * ClassCastException.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class FeedbackView1ClickAdvice extends AroundClosure {
    public FeedbackView1ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FeedbackView$1.onClickBody_aroundBody2$advice((FeedbackView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
