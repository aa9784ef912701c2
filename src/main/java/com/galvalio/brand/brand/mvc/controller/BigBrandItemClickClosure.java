/*
 * Lets the click dispatcher's around-advice run the brand item click handler as an AspectJ
 * closure.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BigBrandItemClickClosure extends AroundClosure {
    @Override public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads listener, view and join point in the order onClick packs them; the args passed to
        // run are ignored.
        BigBrandItemClickListener.handleItemClick((BigBrandItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public BigBrandItemClickClosure(Object[] args) {
        super(args);
    }
}
