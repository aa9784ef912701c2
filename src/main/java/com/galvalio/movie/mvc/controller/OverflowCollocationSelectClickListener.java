/*
 * Handles taps on an extra item's checkbox and guards selection against order coupons. onClick
 * routes through EventDispatcher.onClickAround with an OverflowCollocationSelectClosure.
 * handleClick then either applies the new state through
 * OverflowCollocationController.updateSelection or, when a coupon conflicts, shows a one-button
 * dialog. Dismissing that dialog reverts the checkbox through OverflowCollocationCancelListener.
 */
package com.galvalio.movie.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.R;
import com.galvalio.movie.fragment.MovieOneButtonDialogFragment;
import com.galvalio.movie.model.OverflowCollocationModel;
import com.galvalio.movie.mvc.view.OverflowCollocationItemContainer;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResourceUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class OverflowCollocationSelectClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajcStaticPart = null;
    final OverflowCollocationController controller;
    final OverflowCollocationItemContainer container;
    final OverflowCollocationModel.OverflowCollocationInfo info;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("OverflowCollocationController.java", OverflowCollocationSelectClickListener.class);
        ajcStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.movie.mvc.controller.OverflowCollocationController$2",
                "android.view.View", "view", "", "void"), 158);
    }

    OverflowCollocationSelectClickListener(OverflowCollocationController controller, OverflowCollocationItemContainer container, OverflowCollocationModel.OverflowCollocationInfo info){
        this.controller = controller;
        this.container = container;
        this.info = info;
    }

    /**
     * 点击处理逻辑，由切面闭包回调
     */
    static final void handleClick(OverflowCollocationSelectClickListener listener, View view, JoinPoint joinPoint) {
        // The checkbox state read here is taken as the state the user asked for, and is what gets
        // written to the model.
        boolean isSelect = listener.container.getSelectCollocation().isChecked();
        // Without a conflicting coupon, both checking and unchecking are applied directly.
        if (listener.controller.hasNoConflictingCoupon()) {
            listener.controller.updateSelection(isSelect, listener.info);
        } else {
            // With a conflicting coupon only selecting is blocked. For example, checking while a
            // type-1001 coupon is present shows the dialog and leaves the model unchanged.
            if (isSelect) {
                MovieOneButtonDialogFragment dialogFragment = MovieOneButtonDialogFragment.newInstance();
                dialogFragment.setButtonText(ResourceUtils.getString(R.string.movie_confirm));
                dialogFragment.setContent(ResourceUtils.getString(R.string.movie_coupon_no_use_collocation));
                // The dialog's listener unchecks the box and refreshes the list, so the view again
                // matches the unselected model.
                dialogFragment.setOnButtonClickListener(new OverflowCollocationCancelListener(listener));
                dialogFragment.showDialog(listener.controller.fragment.getFragmentManager(), "");
            } else {
                // Deselecting cannot conflict, so it is applied even when a conflicting coupon
                // exists.
                listener.controller.updateSelection(isSelect, listener.info);
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(ajcStaticPart, this, this, view);
            // 通过切面分发点击事件
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The slot order is fixed by OverflowCollocationSelectClosure.run, which casts each
            // index to a set type.
            Object[] state = {this, view, joinPoint};
            dispatcher.onClickAround(new OverflowCollocationSelectClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Lets any Throwable leave onClick unchanged, checked ones included, since the cast to T is
     * erased at run time.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
