/*
 * Carries an intercepted click's state. run passes the PayCodeClickListener, the clicked View and
 * the JoinPoint to PayCodeClickListener.handleClick.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeTitleBarClickClosure3 extends AroundClosure
{
    public HomeTitleBarClickClosure3(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        // Slot 0 is the listener, slot 1 the View and slot 2 the JoinPoint. args is ignored and
        // null is returned.
        Object[] state = this.state;
        PayCodeClickListener ajc$this = (PayCodeClickListener) state[0];
        View v = (View) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];
        PayCodeClickListener.handleClick(ajc$this, v, thisJoinPoint);
        return null;
    }
}
