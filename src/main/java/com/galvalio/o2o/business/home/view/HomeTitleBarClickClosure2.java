/*
 * Carries an intercepted click's state. run passes the ScanCodeClickListener, the clicked View and
 * the JoinPoint to ScanCodeClickListener.handleClick.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeTitleBarClickClosure2 extends AroundClosure
{
    public HomeTitleBarClickClosure2(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        // Slot 0 is the listener, slot 1 the View and slot 2 the JoinPoint. args is ignored and
        // null is returned.
        Object[] state = this.state;
        ScanCodeClickListener ajc$this = (ScanCodeClickListener) state[0];
        View v = (View) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];
        ScanCodeClickListener.handleClick(ajc$this, v, thisJoinPoint);
        return null;
    }
}
