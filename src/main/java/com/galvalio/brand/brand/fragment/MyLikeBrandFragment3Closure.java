/*
 * Defers a click on MyLikeBrandFragment3: run reads the stored instance, View and JoinPoint from
 * state and passes them to handleClick, returning null.
 */
package com.galvalio.brand.brand.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyLikeBrandFragment3Closure extends AroundClosure {
    public MyLikeBrandFragment3Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyLikeBrandFragment3.handleClick((MyLikeBrandFragment3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
