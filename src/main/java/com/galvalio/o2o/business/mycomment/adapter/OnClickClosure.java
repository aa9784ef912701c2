/*
 * Around-closure that holds the listener, the clicked view and the join point in its state and
 * passes them to AlbumClickListener.dispatchClick when run. run ignores its own argument array and
 * returns null.
 */
package com.galvalio.o2o.business.mycomment.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure
{
    public OnClickClosure(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        AlbumClickListener.dispatchClick((AlbumClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
