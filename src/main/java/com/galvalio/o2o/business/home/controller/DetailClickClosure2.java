/*
 * Holds the state array that DishManifestController$2.onClick builds, in the order listener,
 * clicked view, join point. When run, it passes those to handleDetailClick and returns null.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DetailClickClosure2 extends AroundClosure {
    public DetailClickClosure2(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DishManifestController$2.handleDetailClick((DishManifestController$2) state[0],
                ((View) state[1]),
                ((JoinPoint) state[2]));
        return null;
    }
}
