/*
 * Holds the second category listener, its clicked view and its join point, and on run hands all
 * three to that listener's static click handler.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShoppingIndexHeadCategoryClick2Closure extends AroundClosure {

    public ShoppingIndexHeadCategoryClick2Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state array order must match what onClick packed: listener, view, join point.
        Object[] state = this.state;
        ShoppingIndexHeadContorller$2.handleCategoryClick(
                ((ShoppingIndexHeadContorller$2) state[0]), (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
