/*
 * Around closure for a film order click: run ignores its own arguments and hands stored listener,
 * view and join point to FilmOrderItemView$1.handleOrderClick, returning null.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FilmOrderItemClickRunner extends AroundClosure {
    public FilmOrderItemClickRunner(Object[] args) {
        super(args);
    }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FilmOrderItemView$1.handleOrderClick((FilmOrderItemView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
