/*
 * Holds the first category listener, its clicked view and its join point, and on run hands all
 * three to that listener's static click handler.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShoppingIndexHeadCategoryClick1Closure extends AroundClosure {

    public ShoppingIndexHeadCategoryClick1Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the array given to the constructor; the run argument is ignored.
        Object[] state = this.state;
        ShoppingIndexHeadContorller$1.handleCategoryClick(
                ((ShoppingIndexHeadContorller$1) state[0]), (View) state[1],
                (JoinPoint) state[2]);
        // Returns null because the handler it calls is void.
        return null;
    }
}
