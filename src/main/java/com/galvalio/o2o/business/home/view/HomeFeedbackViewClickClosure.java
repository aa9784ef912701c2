/*
 * Carries an intercepted click's state. run passes the HomeFeedbackView$1 instance, the clicked
 * View and the JoinPoint to HomeFeedbackView$1.onClickBody.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeFeedbackViewClickClosure extends AroundClosure
{
    public HomeFeedbackViewClickClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        // The slot order is fixed at target, view, join point. The run arguments are unused and
        // the result is null.
        Object[] state = this.state;
        HomeFeedbackView$1 ajc$this = (HomeFeedbackView$1) state[0];
        View v = (View) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];
        HomeFeedbackView$1.onClickBody(ajc$this, v, thisJoinPoint);
        return null;
    }
}
