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
 * Click listener of an h5 category item: sends the bottom-position stat, then previews the redirect
 * url as a link.
 */
@NBSInstrumented
class BrandMemberCategoryContainer$3 implements View.OnClickListener {
    final BrandMemberCategoryContainer container;
    final BrandDetailsMemberCardResultModel.MemberCardResultDataModel.CategoryListItem item;

    BrandMemberCategoryContainer$3(BrandMemberCategoryContainer container, BrandDetailsMemberCardResultModel.MemberCardResultDataModel.CategoryListItem item) {
        this.container = container;
        this.item = item;
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        Factory factory = new Factory("BrandMemberCategoryContainer.java", BrandMemberCategoryContainer$3.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.brand.brand.mvc.view.BrandMemberCategoryContainer$3", "android.view.View", "v", "", "void"), 147);
    }

    static final void onCategoryClick(BrandMemberCategoryContainer$3 listener, View v, JoinPoint joinPoint) {
        BrandStatHelper.trackMemberCardInfoBottom(listener.container.brandId, listener.item.getPosition());
        BrandColorUtils.openImagePreview(v, listener.item.getRedirectUrl());
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // the click body runs through the click aspect
            EventDispatcher.getInstance().aroundClick(new BrandMemberCategoryContainerClickClosure3(new Object[]{this, v, joinPoint})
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
