package com.galvalio.brand.brand.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure whose state holds [listener, view, join point]; run invokes the click body
 * BrandHomeFlashSaleGoodItemView$1.handleClick.
 */
public class FlashSaleGoodClickClosure extends AroundClosure {
    public FlashSaleGoodClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BrandHomeFlashSaleGoodItemView$1.handleClick((BrandHomeFlashSaleGoodItemView$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
