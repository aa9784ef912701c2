/*
 * Defers a click on MyLikeProductFragment5: run reads the stored instance, View and JoinPoint from
 * state and passes them to handleClick, returning null.
 */
package com.galvalio.brand.brand.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyLikeProductFragment5Closure extends AroundClosure {
    public MyLikeProductFragment5Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyLikeProductFragment5.handleClick((MyLikeProductFragment5) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
