/*
 * Holds the state array that DishManifestController$1.onClick builds, in the order listener,
 * clicked view, join point. When run, it passes those to handleFavoriteClick and returns null,
 * since the handler returns nothing.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CollectClickClosure2 extends AroundClosure {
    public CollectClickClosure2(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DishManifestController$1.handleFavoriteClick((DishManifestController$1) state[0],
                ((View) state[1]),
                ((JoinPoint) state[2]));
        return null;
    }
}
