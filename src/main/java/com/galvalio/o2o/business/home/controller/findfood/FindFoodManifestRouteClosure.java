/*
 * Holds the listener, view and join point for one store-card click. run ignores its argument,
 * calls FindFoodManifestBinder$2.handleClick with the stored state and returns null.
 */
package com.galvalio.o2o.business.home.controller.findfood;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FindFoodManifestRouteClosure extends AroundClosure {
    public FindFoodManifestRouteClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FindFoodManifestBinder$2.handleClick((FindFoodManifestBinder$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
