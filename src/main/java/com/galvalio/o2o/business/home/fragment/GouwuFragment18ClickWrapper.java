/*
 * Runs a click as an AspectJ around-closure: run takes the listener from state slot 0 and the View
 * from slot 1, calls its onClick with that View, and returns null.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GouwuFragment18ClickWrapper extends AroundClosure{
    public GouwuFragment18ClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        Object my_this = state[0];
        View v = (View) (state[1]);
        JoinPoint jp = (JoinPoint) (state[2]);
        ((View.OnClickListener) my_this).onClick(v);
        return null;
    }
}
