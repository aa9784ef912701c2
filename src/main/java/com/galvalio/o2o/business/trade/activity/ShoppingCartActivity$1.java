package com.galvalio.o2o.business.trade.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;
import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trade.fragment.ShoppingCartFragment;
import com.mirero.base.utils.ResourceUtils;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener taken out of ShoppingCartActivity; the click body, handleClick, runs when the dispatcher's around
 * advice proceeds through ShoppingCartClickClosure.
 */
@NBSInstrumented
class ShoppingCartActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPointPart;
    final ShoppingCartActivity activity;

    static {
        Factory factory = new Factory("ShoppingCartActivity.java", ShoppingCartActivity$1.class);
        onClickJoinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.trade.activity.ShoppingCartActivity$1", "android.view.View", "v", "", "void"), 0);
    }

    ShoppingCartActivity$1(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(ShoppingCartActivity$1 listener, View view, JoinPoint joinPoint) {
        // Each tap flips editMode and its label, then pushes the new mode to the fragment.
        // contentFragment must be a ShoppingCartFragment for this cast.
        if(!listener.activity.editMode) {
            listener.activity.editTitleView.setText(ResourceUtils.getString(R.string.cart_edit_mode_opened));
            listener.activity.editMode = true;
        } else {
            listener.activity.editTitleView.setText(ResourceUtils.getString(R.string.cart_edit_mode_default));
            listener.activity.editMode = false;
        }
        ((ShoppingCartFragment) listener.activity.getContentFragment()).setEditMode(listener.activity.editMode);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPointPart, this, this, view);
            // The state stays ordered as listener, view, join point; ShoppingCartClickClosure reads it by index.
            EventDispatcher.getInstance().aroundClick(
                    new ShoppingCartClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
