/*
 * Handles taps on the header's like icon. onClick packs itself, the tapped view and a join point
 * into an ApprovalClickClosure and passes it to EventDispatcher between trace enter and exit
 * calls. onApprovalClick, reached through that closure, sends a logged-out user to login.
 * Otherwise it asks the owning BrandTopBinder to send the like request with the stored count view,
 * icon and brand id.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.brand.brand.model.BrandDetailsBaseInfoDataModel;
import com.galvalio.brand.brand.mvc.view.BrandDetailsTopView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

@NBSInstrumented
class ApprovalClickListener implements View.OnClickListener {
    /**
     * 执行方法内代码
     */
    static final void onApprovalClick(final ApprovalClickListener clickListener, View view,
                                      JoinPoint joinPoint) {
        // A logged-out user goes to login from the tapped view's context, and no like request is
        // sent.
        if (!WandaAccountManager.getInstance().isLogin()) {
            ServiceLocator.getService().getNavigator().startLogin(view.getContext());

        } else {
            // This uses the stored header view's context, not the tapped view's, so
            // approveWithContext gets the header's Activity when there is one. The brand id is
            // passed as a decimal string.
            clickListener.owner.approveWithContext(clickListener.view.getContext(),
                    clickListener.approvalCountView, clickListener.approvalImage, String.valueOf(clickListener.model.getBrandId()));
        }
    }

    private final BrandTopBinder owner;
    private final BrandDetailsTopView view;
    private final TextView approvalCountView;
    private final ImageView approvalImage;
    private final BrandDetailsBaseInfoDataModel model;

    ApprovalClickListener(BrandTopBinder owner,
                          BrandDetailsTopView view,
                          TextView approvalCountView,
                          ImageView approvalImage,
                          BrandDetailsBaseInfoDataModel model) {
        this.owner = owner;
        this.view = view;
        this.approvalCountView = approvalCountView;
        this.approvalImage = approvalImage;
        this.model = model;
    }

    /**
     * 埋点调用入口
     *
     * @param v 被点击的View对象
     */
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);

            // The state order must match ApprovalClickClosure.run: listener, tapped view, then a
            // join point that names this listener as both this and target, with v as its argument.
            ProceedingJoinPoint closureBinder = new ApprovalClickClosure(new Object[]{this, v, Factory.makeJP(clickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648);
            EventDispatcher.getInstance().dispatchClick(closureBinder);

            // This is skipped when dispatch throws, since control moves to the catch.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the caught throwable leaves unchanged, checked
        // or not. The method never returns normally.
        throw (T) thrown;
    }


    private static JoinPoint.StaticPart clickStaticPart = null;

    private static void initStaticParts() {
        Factory factory = new Factory("BrandDetailsTopController.java", ApprovalClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BrandDetailsTopController$2", "android.view.View", "v", "", "void"), 76);
    }

    static {
        // Builds clickStaticPart when the class loads, so it is set before any onClick.
        initStaticParts();
    }

}
