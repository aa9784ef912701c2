/*
 * Closure the click aspect runs to finish a list item click: it unpacks the listener, view and
 * join point from its stored state in that order and passes them to
 * ListItemClickListener.handleClick.
 */
package com.galvalio.o2o.framework.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseListClickClosure extends AroundClosure {
    public BaseListClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ListItemClickListener.handleClick((ListItemClickListener)state[0],(View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
