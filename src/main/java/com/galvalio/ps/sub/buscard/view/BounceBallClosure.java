/*
 * An AspectJ around closure that unpacks its captured state as a holder, a view and a join point,
 * and runs BounceBallHolder.handleClick with them, returning null.
 */
package com.galvalio.ps.sub.buscard.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BounceBallClosure extends AroundClosure {
    public BounceBallClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BounceBallHolder.handleClick((BounceBallHolder) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
