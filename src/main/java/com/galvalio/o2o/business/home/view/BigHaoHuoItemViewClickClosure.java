/*
 * Holds the state of an intercepted click, and run replays that click by passing the listener, the
 * clicked View and the JoinPoint to BigHaoHuoItemView1ClickListener.onClickAction.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BigHaoHuoItemViewClickClosure extends AroundClosure
{
    public BigHaoHuoItemViewClickClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public Object run(Object[] args)
    {
        // The slots are fixed in order: 0 is the listener, 1 the view, 2 the join point. The args
        // passed to run are ignored and null is returned.
        Object[] state = this.state;
        BigHaoHuoItemView1ClickListener ajc$this = (BigHaoHuoItemView1ClickListener) state[0];
        View v = (View) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];
        BigHaoHuoItemView1ClickListener.onClickAction(ajc$this, v, thisJoinPoint);
        return null;
    }
}
