package com.galvalio.brand.brand.mvc.view;

import android.view.View;
import com.galvalio.brand.brand.model.BrandDetailsMemberCardResultModel;
import com.galvalio.brand.brand.statistics.BrandColorUtils;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of a "coupon" category item: sends the bottom-position stat, then opens the member
 * coupons.
 */
@NBSInstrumented
class BrandMemberCategoryContainer$2 implements View.OnClickListener {
    final BrandMemberCategoryContainer container;
    final BrandDetailsMemberCardResultModel.MemberCardResultDataModel.CategoryListItem item;

    BrandMemberCategoryContainer$2(BrandMemberCategoryContainer container, BrandDetailsMemberCardResultModel.MemberCardResultDataModel.CategoryListItem item) {
        this.container = container;
        this.item = item;
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        Factory factory = new Factory("BrandMemberCategoryContainer.java", BrandMemberCategoryContainer$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.brand.brand.mvc.view.BrandMemberCategoryContainer$2", "android.view.View", "v", "", "void"), 131);
    }

    static final void onCategoryClick(BrandMemberCategoryContainer$2 listener, View v, JoinPoint joinPoint) {
        BrandStatHelper.trackMemberCardInfoBottom(listener.container.brandId, listener.item.getPosition());
        BrandColorUtils.openBrandMemberCoupon(listener.container.brandId);
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // the click body runs through the click aspect
            EventDispatcher.getInstance().aroundClick(new BrandMemberCategoryContainerClickClosure2(new Object[]{this, v, joinPoint})
                    .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
