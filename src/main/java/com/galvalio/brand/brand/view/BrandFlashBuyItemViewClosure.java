/*
 * Around-closure whose run casts its state by position (item view, clicked view, join point),
 * calls BrandFlashBuyRecommendGoodsItemView.onItemClick with them, and returns null as its result.
 */
package com.galvalio.brand.brand.view;

import org.aspectj.runtime.internal.AroundClosure;

public class BrandFlashBuyItemViewClosure extends AroundClosure {
    public BrandFlashBuyItemViewClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        com.galvalio.brand.brand.view.BrandFlashBuyRecommendGoodsItemView.onItemClick((BrandFlashBuyRecommendGoodsItemView) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
