/*
 * AspectJ around-closure that carries the controller, clicked view and join point, packed in that
 * order by LifeServiceController.onClick. run ignores its arguments, forwards the three to
 * handleServiceClick and returns null.
 */
package com.galvalio.pay.sub.main.mvc.binder;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class LifeServiceClickClosure extends AroundClosure {
    public LifeServiceClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LifeServiceController.handleServiceClick((LifeServiceController)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
