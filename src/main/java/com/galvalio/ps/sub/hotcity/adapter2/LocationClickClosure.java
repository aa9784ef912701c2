/*
 * Carries one located-city click into an AspectJ around advice: run ignores its arguments, unpacks
 * the listener, view and join point stored at construction in that order, and calls
 * LocalCityClickListener.onClickBody.
 */
package com.galvalio.ps.sub.hotcity.adapter2;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LocationClickClosure extends AroundClosure {
    public LocationClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] paramsArray) {
        Object[] state = this.state;
        LocalCityClickListener.onClickBody((LocalCityClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
