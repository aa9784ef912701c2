/*
 * Click handler for the confirm button of the like-delete dialog, built the same way as the cancel
 * handler. onClick wraps a join point in a MyLikeDeleteConfirmClosure and passes it to
 * EventDispatcher.aroundClick, and the closure calls back into handleConfirm. handleConfirm reads
 * the fragment's package-private itemId and likeType, so both must be set on the fragment before
 * the dialog is confirmed.
 */
package com.galvalio.brand.brand.dialog;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ConfirmClickListener implements View.OnClickListener {

    final MyLikeDeleteDialogFragment fragment;

    ConfirmClickListener(MyLikeDeleteDialogFragment dialog) {
        this.fragment = dialog;
    }

    /**
     * Dismisses first in every case. The delete request and the unfollow statistic go out only
     * when the item id is non-empty and a like type was set; for example, a null likeType just
     * closes the dialog without any request.
     */
    static final void handleConfirm(ConfirmClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.dismiss();
        if (!TextUtils.isEmpty(listener.fragment.itemId) && listener.fragment.likeType != null) {
            listener.fragment.deleteItem();
            BrandStatHelper.trackLikeUnfollow();
        }
    }

    private static JoinPoint.StaticPart joinPointStaticPart = null;
    static {
        initPointcut();
    }

    private static void initPointcut() {
        Factory factory = new Factory("MyLikeDeleteDialogFragment.java",ConfirmClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.dialog.MyLikeDeleteDialogFragment$2", "android.view.View", "v", "", "void"), 106);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new MyLikeDeleteConfirmClosure(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // 原样抛出异常，不做包装
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
