/*
 * Click listener for the title's record-and-help icon. onClick records trace entry, builds a
 * JoinPoint from the static part and hands a PopupAnchorClickClosure holding {this, view, join
 * point} to EventDispatcher.aroundClick. The closure calls showPopup, which drops the owner's
 * popup menu below the icon.
 */
package com.galvalio.ps.sub.lifepayment.views;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.lifepayment.activity.LifePaymentMainActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 记录与帮助按钮，弹出菜单
 */
@NBSInstrumented
class LifePaymentRightTitleView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Owner view; its popupWindow and withholdText are set in its initPopupWindow.
     */
    final LifePaymentRightTitleView titleView;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("LifePaymentRightTitleView.java", LifePaymentRightTitleView$1.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.ps.sub.lifepayment.views.LifePaymentRightTitleView$1",
                "android.view.View", "view", "", "void"), 82);
    }

    LifePaymentRightTitleView$1(LifePaymentRightTitleView outer) {
        titleView = outer;
    }

    static final void showPopup(LifePaymentRightTitleView$1 listener, final View view, JoinPoint joinPoint) {
        // Does nothing if the owner has no popup yet.
        if (listener.titleView.popupWindow != null) {
            int offsetX = listener.titleView.getResources().getDimensionPixelSize(R.dimen.dp_45);
            int offsetY = listener.titleView.getResources().getDimensionPixelSize(R.dimen.dp_10);

            // Refreshed on every show, so the withhold item follows the current isWithholdEnabled
            // value.
            if (LifePaymentMainActivity.isWithholdEnabled()) {
                listener.titleView.withholdText.setVisibility(View.VISIBLE);
            } else {
                listener.titleView.withholdText.setVisibility(View.GONE);
            }
            // The negated offsets move the popup left and up from the anchor's bottom-left corner.
            // If the dimensions resolve to 90 and 20 px, the popup shows at (-90, -20) relative to
            // that corner.
            listener.titleView.popupWindow.showAsDropDown(view, -offsetX, -offsetY);
        }
    }

    @Override
    public void onClick(final View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            Object[] state = {this, view, clickJoinPoint};
            eventDispatcher.aroundClick(new PopupAnchorClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable unwrapped. The cast to T is erased, and the return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
