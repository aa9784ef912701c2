/*
 * Closure whose run unpacks state as listener, view and join point, in that order, passes them to
 * BackClickListener.handleClick and returns null.
 */
package com.galvalio.pay.sub.feifanbao.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GalvalioBaoClickClosure extends AroundClosure {
    public GalvalioBaoClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BackClickListener.handleClick((BackClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
