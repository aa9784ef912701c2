/*
 * A closure that the click aspect runs to carry out a row tap. run ignores its argument, takes the
 * listener, view and join point from the state array captured in the constructor, and calls
 * AllRepaymentItemClickListener.handleClick.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AllRepaymentItemClickTask extends AroundClosure {
    public AllRepaymentItemClickTask(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AllRepaymentItemClickListener.handleClick((AllRepaymentItemClickListener) state[0],(View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
