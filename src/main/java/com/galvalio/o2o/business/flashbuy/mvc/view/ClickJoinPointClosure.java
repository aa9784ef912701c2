/*
 * Carries a click into the around-advice chain: run unpacks state as [item view, clicked view,
 * join point], in the order onClick builds it, then calls handleItemClick and returns null,
 * ignoring args.
 */
package com.galvalio.o2o.business.flashbuy.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickJoinPointClosure extends AroundClosure {
    public ClickJoinPointClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        View clickedView = (View) state[1];
        PlazaInfoFlashBuyItemNewView.handleItemClick((PlazaInfoFlashBuyItemNewView) state[0], clickedView,
                (JoinPoint) state[2]);
        return null;
    }
}
