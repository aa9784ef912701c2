/*
 * Closure for icon clicks: run ignores its args and passes state slots 0, 1, 2 (listener, view,
 * JoinPoint) to ItemClickListener.handleClick, returning null.
 */
package com.galvalio.o2o.business.appliance.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IconClickClosure extends AroundClosure {
    public IconClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        IconPagerAdapter.ItemClickListener.handleClick((IconPagerAdapter.ItemClickListener) state[0], (View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
