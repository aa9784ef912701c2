/*
 * Around-closure whose run casts its state by position (container, clicked view, join point),
 * calls BrandFlashBuyRecommendGoodsContainer.onTitleClick with them, and returns null as its
 * result.
 */
package com.galvalio.brand.brand.view;

import org.aspectj.runtime.internal.AroundClosure;

public class BrandFlashBuyContainerClosure extends AroundClosure {
    public BrandFlashBuyContainerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        com.galvalio.brand.brand.view.BrandFlashBuyRecommendGoodsContainer.onTitleClick((BrandFlashBuyRecommendGoodsContainer) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
