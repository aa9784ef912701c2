package com.galvalio.o2o.business.mycontribution.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on one tag of ContributionCommontTagContainer: shows that tag's page. The body runs
 * through TagContainerClickClosure and the event dispatcher.
 */
@NBSInstrumented
class TagContainerClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ContributionCommontTagContainer container;
    final int index;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ContributionCommontTagContainer.java", TagContainerClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.mycontribution.view.TagContainerClickListener", "android.view.View", "v", "", "void"), 0);
    }

    TagContainerClickListener(ContributionCommontTagContainer container, int index) {
        this.container = container;
        this.index = index;
    }

    static final void onClickAround(TagContainerClickListener listener, View view, JoinPoint joinPoint) {
        if (listener.container.viewPager != null) {
            listener.container.viewPager.setCurrentItem(listener.index, false);
        }
        listener.container.selectTag(listener.index);
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new TagContainerClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
