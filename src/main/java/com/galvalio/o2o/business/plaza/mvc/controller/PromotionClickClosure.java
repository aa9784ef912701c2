/*
 * Replays a deferred flash-sale tile click by passing the stored listener, view and join point
 * into its handleClick once the click aspect's around advice proceeds.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PromotionClickClosure extends AroundClosure {

    public PromotionClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State order must match the array packed in the promotion listener's onClick.
        PlazaPromotionItemController$1.handleClick((PlazaPromotionItemController$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
