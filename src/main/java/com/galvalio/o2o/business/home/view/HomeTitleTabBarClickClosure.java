/*
 * Carries an intercepted click's state. run calls HomeTitleTabBar.handleClick with the tab bar,
 * the clicked View and the JoinPoint held in its state.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeTitleTabBarClickClosure extends AroundClosure
{
    public HomeTitleTabBarClickClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        // Slot 0 is the tab bar, slot 1 the View and slot 2 the JoinPoint. args is ignored and
        // null is returned.
        Object[] state = this.state;
        HomeTitleTabBar ajc$this = (HomeTitleTabBar) state[0];
        View v = (View) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];
        HomeTitleTabBar.handleClick(ajc$this, v, thisJoinPoint);
        return null;
    }
}
