/*
 * A closure that the click aspect runs for a radio tap. run ignores its argument, takes the
 * listener, view and join point from the captured state array, and calls
 * AllRepaymentRadioClickListener.handleClick.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AllRepaymentRadioClickTask extends AroundClosure {
    public AllRepaymentRadioClickTask(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AllRepaymentRadioClickListener.handleClick((AllRepaymentRadioClickListener) state[0],(View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
