/*
 * Handles the skip link in the footer of the liked-topic list. onClick brackets the work with
 * trace enter and exit calls, builds a JoinPoint from a static part made once when the class
 * loads, and hands EventDispatcher.aroundClick a MyLikeSubjectBottomClickClosure holding this
 * listener, the view and that JoinPoint. The closure's run then calls back into openTopicList,
 * which opens the topic list screen and records a statistics event.
 */
package com.galvalio.brand.brand.fragment;

import android.view.View;

import com.galvalio.brand.brand.activity.BrandTopicListActivity;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MyLikeSubjectBottomClickListener implements View.OnClickListener {

    /**
     * Shared by all instances and set by the static initializer below before any instance can
     * exist, so onClick never sees the initial null.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final MyLikeSubjectFragment fragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Describes execution of a public void onClick(View v) declared on
        // MyLikeSubjectFragment$4, tagged with the source file name given here.
        Factory factory = new Factory("MyLikeSubjectFragment.java", MyLikeSubjectBottomClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.fragment.MyLikeSubjectFragment$4", "android.view.View",
                        "v", "", "void"), 109);
    }

    MyLikeSubjectBottomClickListener(MyLikeSubjectFragment bmrf) {
        fragment = bmrf;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Pairs the shared static part with this listener as both this and target and the
            // clicked view as the single argument.
            JoinPoint jpStatic = Factory.makeJP(clickJoinPoint, this, this, v);
            // The state order (listener, view, JoinPoint) must match the casts in
            // MyLikeSubjectBottomClickClosure.run; openTopicList is reached only through that
            // closure, never called directly here.
            EventDispatcher.getInstance().aroundClick(new MyLikeSubjectBottomClickClosure(new Object[]{this, v, jpStatic}).linkClosureAndJoinPoint(69648));
            // Skipped when aroundClick throws, because control jumps to the catch block.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow never returns, so the throw keyword only ends the path for the language; the
            // original throwable leaves onClick as is.
            throw rethrow(throwable);
        }
    }

    /**
     * Needs a view with a context; starts the topic list from it, then logs the same event key
     * that the empty-view listener uses.
     */
    static final void openTopicList(MyLikeSubjectBottomClickListener listener, View v, JoinPoint jp) {
        BrandTopicListActivity.launch(v.getContext());
        BrandStatHelper.trackEvent("BRAND_LIKE_TOPICHOT");
    }

    // Rethrows any throwable from the dispatcher unchanged, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
