/*
 * Carries the binder, view and join point of a function click in its state array; when the
 * dispatcher runs it, it calls FunctionBinder.onItemClicked with them in that order.
 */
package com.galvalio.pay.sub.main.mvc.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FunctionClickClosure extends AroundClosure {

    public FunctionClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FunctionBinder.onItemClicked(((FunctionBinder) state[0]), ((View) state[1]), ((JoinPoint)state[2]));
        return null;
    }
}
