/*
 * Carries an intercepted click's state, and run lets the click proceed by calling onClick on the
 * stored listener with the stored View.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeVideoSubjectViewClickClosure2 extends AroundClosure
{
    public HomeVideoSubjectViewClickClosure2(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        // Slot 0 must be a View.OnClickListener and slot 1 the clicked View. args is ignored and
        // null is returned.
        View.OnClickListener ajc$this = (View.OnClickListener) state[0];
        View v = (View) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];
        ajc$this.onClick(v);
        return null;
    }
}
