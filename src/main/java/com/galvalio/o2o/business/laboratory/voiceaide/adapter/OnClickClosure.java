/*
 * An AspectJ around closure that, when the advice proceeds, unpacks its stored state and calls
 * ItemClickListener.handleClick.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The run method reads the array stored at construction rather than its args parameter. It
        // returns null because the clicked method returns void.
        Object[] state = this.state;
        ItemClickListener listener = (ItemClickListener)state[0];

        View v = (View)state[1];
        JoinPoint joinPoint = (JoinPoint)state[2];

        ItemClickListener.handleClick(listener, v, joinPoint);

        return null;
    }
}
