/*
 * Click listener for the retry button on the profile header's info-fail view. It traces the click,
 * builds an AspectJ join point and passes it to the click aspect, which runs handleClick.
 * handleClick puts loading tips on the fragment's header card and asks ProfileManager to refresh.
 * ProfileFragmentV2's profile listener later removes those tips and redraws the card.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.event.aspect.ClickEventAspect;
import com.galvalio.o2o.business.profile.cache.ProfileManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class InfoFailClickClosure implements View.OnClickListener {
    /**
     * Only handleClick reads this, for the package-private headerCard field.
     */
    final ProfileFragmentV2 fragment;

    InfoFailClickClosure(ProfileFragmentV2 fragment) {
        this.fragment = fragment;
    }

    // The click is routed through the click aspect, which then runs handleClick.
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            ClickEventAspect aspect = ClickEventAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new InfoFailClickAroundClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void handleClick(InfoFailClickClosure this_, View v, JoinPoint joinPoint) {
        TipsViewHelper.createTipsView(this_.fragment.headerCard, TipsType.LOADING);
        ProfileManager.getInstance().refresh();
    }

    /**
     * Must stay above the static block: Java runs static initializers in textual order, so this
     * null runs first and initJoinPoints then assigns the real value.
     */
    private static JoinPoint.StaticPart staticPart = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("ProfileFragmentV2.java",
                InfoFailClickClosure.class);
        staticPart =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.fragment.ProfileFragmentV2$6", "android.view.View", "v", "", "void"), 256);
    }

    static {
        initJoinPoints();
    }

    /**
     * Rethrows the Throwable unchanged, checked or not, because the cast to T is erased. The
     * RuntimeException return type lets onClick write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
