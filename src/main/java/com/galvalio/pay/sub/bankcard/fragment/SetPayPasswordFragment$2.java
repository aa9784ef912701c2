package com.galvalio.pay.sub.bankcard.fragment;

import android.view.View;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.stat.StatHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The confirm button of the new pay password: sends it when both entries agree.
 */
class SetPayPasswordFragment$2 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final SetPayPasswordFragment fragment;

    static {
        Factory factory = new Factory("SetPayPasswordFragment.java", SetPayPasswordFragment$2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.pay.sub.bankcard.fragment.SetPayPasswordFragment$2", "android.view.View", "v", "", "void"), 119);
    }

    SetPayPasswordFragment$2(SetPayPasswordFragment fragment) {
        this.fragment = fragment;
    }

    /** The click body, run by the event dispatcher through SetPayPasswordClickClosure. */
    static final void dispatchClick(SetPayPasswordFragment$2 listener, View v, JoinPoint joinPoint) {
        SetPayPasswordFragment fragment = listener.fragment;
        //支付密码确定按钮
        StatHelper.onEvent("CARD_MYCARD_ZFMMQR");
        // Plain string equality of the two raw entries. The encoded form is built only when submitting.
        if (fragment.getFirstPassword().equals(fragment.getConfirmPassword())) {
            fragment.submitPassword();
        } else {
            // 两次密码输入不一致, 显示弹框
            fragment.showPasswordMismatchDialog();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        EventDispatcher.getInstance().aroundClick(new SetPayPasswordClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
