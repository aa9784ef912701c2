/*
 * Click listener for one reward row in SignInRewardDialog. It is built per row by
 * createRewardClickListener with the dialog, the reward type and the reward model. onClick
 * brackets the click with tracing calls, builds a join point and passes a closure over this
 * listener, the view and that join point to the dispatcher's aroundClick. handleRewardClick picks
 * the destination by type: type 1 opens the coupon list, type 4 routes to the reward's link, type
 * 5 opens the coin page, and type 99 opens the growth page. Any other type does nothing.
 */
package com.galvalio.o2o.business.coin.view;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.coin.model.SignInResultModel;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.ffservice.member.CouponServiceFactory;
import com.galvalio.o2ocommon.ffservice.coin.CoinService;
import com.galvalio.o2ocommon.ffservice.coupon.CouponService;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

@NBSInstrumented
class SignInRewardDialog$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint;
    /**
     * Copied from the model when the listener is built, so the switch uses the type as it was
     * then.
     */
    final int rewardType;
    final SignInRewardDialog dialog;
    final SignInResultModel.RewardModel model;

    /**
     * Describes onClick as a public void method taking one View, for advice that reads the join
     * point's signature.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("SignInRewardDialog.java", SignInRewardDialog$2.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.coin.view.SignInRewardDialog$2", "android.view.View", "view", "", "void"), 75);
    }

    SignInRewardDialog$2(SignInRewardDialog dialog, int rewardType, SignInResultModel.RewardModel model) {
        this.dialog = dialog;
        this.rewardType = rewardType;
        this.model = model;
    }

    static final void handleRewardClick(SignInRewardDialog$2 listener, View view, JoinPoint point) {
        // Every branch uses the dialog's context, so a click on a row of a detached dialog passes
        // whatever getContext then returns.
        switch(listener.rewardType) {
            case 1:
                CouponService.getInstance().getProvider().openMyCoupons(listener.dialog.getContext());
                break;
            case 4:
                // Type 4 needs both a non-empty link and a non-null context; for example, an empty
                // link does nothing at all.
                if (!TextUtils.isEmpty(listener.model.getRewardLink()) && listener.dialog.getContext() != null) {
                    FFanRouter.route(listener.dialog.getContext(), listener.model.getRewardLink());
                }
                break;
            case 5:
                CoinService.getInstance().getProvider().openMyCoin(listener.dialog.getContext());
                break;
            case 99:
                // The fixed id is passed as the String "10001" through String.valueOf.
                CouponServiceFactory.getModule().getProvider().openGrowth(listener.dialog.getContext(), String.valueOf(10001));
                break;
            // Types other than 1, 4, 5 and 99 return without any action.
            default:
                return;
        }

    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            // The click-tracking aspect runs the handler through this closure.
            EventDispatcher.getInstance().aroundClick(new SignInRewardDialog2ClickAdvice(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Rethrows the original throwable, unwrapped, after skipping onClickEventExit.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Unchecked cast to the inferred T lets checked exceptions escape without a throws clause.
        throw (T) thrown;
    }

    static {
        // Sets joinPoint at class load, before any click can use it.
        initJoinPoint();
    }
}
