/*
 * Carries an intercepted click's state. run calls HomeTitleBar.handleClick with the title bar, the
 * clicked View and the JoinPoint stored in its state.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeTitleBarClickClosure extends AroundClosure
{
    public HomeTitleBarClickClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        // The slots are read in the order target, view, join point. The run arguments are unused
        // and the result is null.
        Object[] state = this.state;
        HomeTitleBar ajc$this = (HomeTitleBar) state[0];
        View v = (View) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];
        HomeTitleBar.handleClick(ajc$this, v, thisJoinPoint);
        return null;
    }
}
