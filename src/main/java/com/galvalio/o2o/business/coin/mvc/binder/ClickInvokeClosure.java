/*
 * Adapts an AspectJ AroundClosure so that running it calls ExchangeClickHandler.handleClick with
 * the handler, the clicked View and the JoinPoint taken from state slots 0, 1 and 2. The args
 * passed to run are ignored and the result is always null.
 */
package com.galvalio.o2o.business.coin.mvc.binder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickInvokeClosure extends AroundClosure {

    public ClickInvokeClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ExchangeClickHandler.handleClick((ExchangeClickHandler) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
