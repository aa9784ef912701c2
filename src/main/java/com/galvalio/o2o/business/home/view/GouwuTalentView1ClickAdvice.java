/*
 * Around-closure for GouwuTalentView$1. Its run forwards the captured listener, View and JoinPoint
 * to handleClick_aroundBody2$advice and then returns null, whatever args it receives.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class GouwuTalentView1ClickAdvice extends AroundClosure {
    public GouwuTalentView1ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GouwuTalentView$1.handleClick_aroundBody2$advice((GouwuTalentView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
