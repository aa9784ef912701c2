package com.galvalio.pay.sub.zhongyintong.dialog;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The click of the dialog's after button: it goes through the click aspect (Content2BtnClick1Closure)
 * and reports to the dialog's afterListener, when one is set.
 */
class ZhongyinTongContent2BtnDialog$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        Factory factory = new Factory("ZhongyinTongContent2BtnDialog.java", ZhongyinTongContent2BtnDialog$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.pay.sub.zhongyintong.dialog.ZhongyinTongContent2BtnDialog$1", "android.view.View", "v", "", "void"), 45);
    }

    final ZhongyinTongContent2BtnDialog dialog;

    ZhongyinTongContent2BtnDialog$1(ZhongyinTongContent2BtnDialog dialog) {
        this.dialog = dialog;
    }

    static final void invokeClick(ZhongyinTongContent2BtnDialog$1 listener, View v, JoinPoint joinPoint) {
        if (listener.dialog.afterListener != null) {
            listener.dialog.afterListener.onClick(v, listener.dialog);
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        EventDispatcher.getInstance().aroundClick(
                new Content2BtnClick1Closure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
