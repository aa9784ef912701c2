/*
 * Holds the more slot listener, its clicked view and its join point, and on run passes them to
 * that listener's static handleMoreClick.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShoppingIndexHeadMoreClickClosure extends AroundClosure {

    public ShoppingIndexHeadMoreClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Uses only the constructor array; returns null since the handler is void.
        Object[] state = this.state;
        ShoppingIndexHeadContorller$5.handleMoreClick(
                ((ShoppingIndexHeadContorller$5) state[0]), (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
