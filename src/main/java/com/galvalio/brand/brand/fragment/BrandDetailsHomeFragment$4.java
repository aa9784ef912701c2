/*
 * Click listener for the member entry that renderMemberEntry installs for a logged-in user who is
 * not yet a member. It carries the brand id string, bizId, cardType and isMember from the base
 * info response that created it. On a tap it goes through the same tracing wrapper and
 * EventDispatcher.aroundClick as the other entry listeners. invokeMemberCardApplyAndFlag first
 * marks the fragment for a refresh and then calls applyMemberCard, so that after the opened apply
 * page closes, onResume reloads base info and can switch the entry to the member state.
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
    class BrandDetailsHomeFragment$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final BrandDetailsHomeFragment fragment;
    final String brandId;
    final String bizId;
    final String cardType;
    final boolean isMember;

    BrandDetailsHomeFragment$4(BrandDetailsHomeFragment fragment, String brandId, String bizId, String cardType, boolean isMember) {
        this.fragment = fragment;
        this.brandId = brandId;
        this.bizId = bizId;
        this.cardType = cardType;
        this.isMember = isMember;
    }

    static final void invokeMemberCardApplyAndFlag(BrandDetailsHomeFragment$4 listener, View view, JoinPoint thisJoinPoint) {
        // Set before applyMemberCard runs, so the flag is raised even when applyMemberCard returns
        // early on an empty bizId or cardType or fails to parse them; onResume then does one extra
        // base info reload.
        listener.fragment.needRefreshOnResume = true;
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
            // Order matches invokeMemberCardApplyAndFlag: listener, view, join point.
            Object[] args = {this, view, thisJoinPoint};
            dispatcher.aroundClick(new BrandDetailsHomeFragment4Closure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Exit marking is skipped when aroundClick throws; the throwable leaves unchanged
            // through rethrow.
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory Factory = new Factory("BrandDetailsHomeFragment.java", BrandDetailsHomeFragment$4.class);
        // Run once from the static initializer; every instance shares the resulting static part.
        joinPoint = Factory.makeSJP("method-execution", Factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.fragment.BrandDetailsHomeFragment$12", "android.view.View", "view", "", "void"), 572);
    }

    /**
     * Generic cast trick: T becomes RuntimeException at the call, letting checked throwables pass
     * out of onClick.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
