/*
 * Click listener for the member entry that renderMemberEntry installs when the user is logged in
 * and already a member. The constructor freezes the brand id string, bizId, cardType and isMember
 * taken from one base info response; a later base info reload installs a new listener rather than
 * updating this one. onClick wraps the tap for tracing and hands listener, view and join point to
 * EventDispatcher.aroundClick. invokeMemberCardApply forwards the frozen values to the fragment's
 * applyMemberCard.
 */
package com.galvalio.brand.brand.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//绑定会员点击事件申请会员卡
@NBSInstrumented
    class BrandDetailsHomeFragment$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final BrandDetailsHomeFragment fragment;
    /**
     * Built by renderMemberEntry from the base info brand id, not the fragment's own brandId
     * field.
     */
    final String brandId;
    final String bizId;
    final String cardType;
    final boolean isMember;

    BrandDetailsHomeFragment$3(BrandDetailsHomeFragment fragment, String brandId, String bizId, String cardType, boolean isMember) {
        this.fragment = fragment;
        this.brandId = brandId;
        this.bizId = bizId;
        this.cardType = cardType;
        this.isMember = isMember;
    }

    /**
     * applyMemberCard returns without effect when bizId or cardType is empty, so a tap can do
     * nothing visible.
     */
    static final void invokeMemberCardApply(BrandDetailsHomeFragment$3 listener, View view, JoinPoint thisJoinPoint) {
        listener.fragment.applyMemberCard(listener.brandId, listener.bizId, listener.cardType, listener.isMember);
    }
    static {
        initJoinPoints();
    }


    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Order matches invokeMemberCardApply's parameters: listener, view, join point.
            Object[] args = {this, view, thisJoinPoint};
            dispatcher.aroundClick(new BrandDetailsHomeFragment3Closure(args).linkClosureAndJoinPoint(69648));
            // Exit is only reached when aroundClick returns normally; a throwable goes straight to
            // rethrow.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory Factory = new Factory("BrandDetailsHomeFragment.java", BrandDetailsHomeFragment$3.class);
        // The static part is built once, when the class is first initialized, and shared by every
        // instance.
        joinPoint = Factory.makeSJP("method-execution", Factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.fragment.BrandDetailsHomeFragment$11", "android.view.View", "view", "", "void"), 560);
    }

    /**
     * T is inferred as RuntimeException where it is called, so checked throwables escape onClick
     * undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
