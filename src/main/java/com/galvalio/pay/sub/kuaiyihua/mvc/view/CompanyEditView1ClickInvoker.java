/*
 * AspectJ around-closure that replays a captured click by handing its stored listener, view and
 * join point to PositionPickClickListener.handleClick.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ AroundClosure
 */
public class CompanyEditView1ClickInvoker extends AroundClosure {

    public CompanyEditView1ClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Uses the state captured at construction; the args passed to run are ignored and null is
        // returned.
        Object[] state = this.state;
        PositionPickClickListener.handleClick((PositionPickClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
