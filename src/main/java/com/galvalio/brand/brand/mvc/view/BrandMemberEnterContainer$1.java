package com.galvalio.brand.brand.mvc.view;

import android.view.View;
import com.galvalio.brand.brand.model.BrandDetailsMemberCardResultModel;
import com.galvalio.brand.brand.mvc.controller.BrandMemberInfoApplyController;
import com.galvalio.brand.brand.statistics.BrandColorUtils;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of an entry row. What a tap does depends on the item's type; types without a case
 * here, 3 and 4 among them, ignore taps.
 */
@NBSInstrumented
class BrandMemberEnterContainer$1 implements View.OnClickListener {
    final BrandMemberEnterContainer container;
    final BrandDetailsMemberCardResultModel.MemberCardResultDataModel.EnterListItem item;

    BrandMemberEnterContainer$1(BrandMemberEnterContainer container, BrandDetailsMemberCardResultModel.MemberCardResultDataModel.EnterListItem item) {
        this.container = container;
        this.item = item;
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        Factory factory = new Factory("BrandMemberEnterContainer.java", BrandMemberEnterContainer$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.brand.brand.mvc.view.BrandMemberEnterContainer$1", "android.view.View", "v", "", "void"), 92);
    }

    static final void onEnterClick(BrandMemberEnterContainer$1 listener, View v, JoinPoint joinPoint) {
        final BrandMemberEnterContainer container = listener.container;
        String brandId = container.brandId;
        switch (listener.item.getType()) {
            case 0:   //会员中心
                BrandStatHelper.trackMemberCardInfoButtonIndex(brandId, container.itemCount);
                // The listener is notified before the login check, so it runs whether or not the
                // user is logged in; the redirect url opens only for a logged-in user.
                if (container.itemClickListener != null) {
                    container.itemClickListener.onEnterClicked();
                }
                if (WandaAccountManager.getInstance().isLogin()) {
                    BrandColorUtils.openImagePreviewWithAnim(v, listener.item.getRedirectUrl(), false);
                } else {
                    ServiceLocator.getService().getNavigator().startLogin(v.getContext());
                }
                break;
            case 1: //会员权益
                BrandStatHelper.trackMemberCardInfoRights(brandId);
                BrandColorUtils.openBrandMemberRights(brandId);
                break;
            case 2: //适用门店
                BrandStatHelper.trackMemberCardInfoStore(brandId);
                BrandColorUtils.openBrandMemberApplyStoreList(brandId);
                break;
            case 5:  //卡券中心
                BrandColorUtils.openBrandMemberCoupon(brandId);
                break;
            case 6:     //领取会员卡
                // Both callbacks ask the host to refresh so the card data is reloaded.
                new BrandMemberInfoApplyController(new BrandMemberInfoApplyController.ApplyCallback() {
                    @Override
                    public void onApplyReady() {
                        if (container.itemClickListener != null) {
                            container.itemClickListener.onRefreshRequested();
                        }
                    }

                    @Override
                    public void onLoginSuccess() {
                        if (container.itemClickListener != null) {
                            container.itemClickListener.onRefreshRequested();
                        }
                    }
                }).checkLoginAndApply(brandId, container.activateType);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // the click body runs through the click aspect
            EventDispatcher.getInstance().aroundClick(new BrandMemberEnterContainerClickClosure(new Object[]{this, v, joinPoint})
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
