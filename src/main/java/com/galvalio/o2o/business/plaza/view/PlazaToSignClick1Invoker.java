/*
 * AspectJ around closure for a click. run ignores its own args, takes the target, clicked View and
 * JoinPoint from state, calls the static onClickBody handler, and returns null.
 */
package com.galvalio.o2o.business.plaza.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlazaToSignClick1Invoker extends AroundClosure {
    public PlazaToSignClick1Invoker(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) { Object[] state = this.state; final PlazaToSignView$1 target = (PlazaToSignView$1) state[0];View view = (View) state[1]; PlazaToSignView$1.onClickBody(target, view, (JoinPoint) state[2]); return null; }
}
