/*
 * Handles clicks on the retry button of the profile header's failure view: it shows a loading tip
 * on the fragment's header card and asks ProfileManager to reload the profile. onClick does not do
 * this itself. It builds an AspectJ join point and passes a RetryClickClosure, carrying the
 * listener, the view and that join point, to EventDispatcher.aroundClick, while handleRefreshClick
 * holds the actual work.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.profile.cache.ProfileManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ProfileRetryClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused for the join point of every click.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    final ProfileFragment fragment;

    static {
        InitJoinPoint();
    }

    private static void InitJoinPoint() {
        Factory factory = new Factory("ProfileFragment.java", ProfileRetryClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.profile.fragment.ProfileFragment$6", "android.view.View",
                "v", "", "void"), 236);
    }

    ProfileRetryClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The view and join point are not used. The loading tip stays until profileListener.onUpdated
     * in the fragment removes it.
     */
    static final void handleRefreshClick(ProfileRetryClickListener closureObj, View view, JoinPoint joinPoint){

        TipsViewHelper.createTipsView(closureObj.fragment.headerCard,TipsType.LOADING);
        ProfileManager.getInstance().refresh();
    }

    @Override
    public void onClick(View v) {
        try {
            // The trace enter and exit calls bracket the dispatch. Any throwable from inside is
            // rethrown unchanged through sneakyThrow, so checked exceptions pass through without
            // being declared.
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            EventDispatcher.getInstance().aroundClick(new RetryClickClosure(new Object[]{ this, v, joinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
