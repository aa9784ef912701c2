/*
 * Carries an intercepted click's state. run passes the WhaleCoinClickListener, the clicked View
 * and the JoinPoint to WhaleCoinClickListener.handleClick.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeTitleBarClickClosure5 extends AroundClosure
{
    public HomeTitleBarClickClosure5(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        // Slot 0 is the listener, slot 1 the View and slot 2 the JoinPoint. args is ignored and
        // null is returned.
        Object[] state = this.state;
        WhaleCoinClickListener ajc$this = (WhaleCoinClickListener) state[0];
        View v = (View) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];
        WhaleCoinClickListener.handleClick(ajc$this, v, thisJoinPoint);
        return null;
    }
}
