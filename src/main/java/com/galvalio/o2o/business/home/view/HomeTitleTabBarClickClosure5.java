/*
 * Carries an intercepted click's state. run passes the HomeTitleTabBar$5 instance, the clicked
 * View and the JoinPoint to HomeTitleTabBar$5.handleClick.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeTitleTabBarClickClosure5 extends AroundClosure
{
    public HomeTitleTabBarClickClosure5(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        // Slot 0 is the instance, slot 1 the View and slot 2 the JoinPoint. args is ignored and
        // null is returned.
        Object[] state = this.state;
        HomeTitleTabBar$5 ajc$this = (HomeTitleTabBar$5) state[0];
        View v = (View) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];
        HomeTitleTabBar$5.handleClick(ajc$this, v, thisJoinPoint);
        return null;
    }
}
