/*
 * Handles taps on the blog page's share button. The action shares the page through BlogFragment
 * when logged in and shows a login toast otherwise. onClick wraps the dispatch in trace enter and
 * exit calls, builds a join point from a static part prepared once in the class initializer, and
 * hands the listener, view and join point to EventDispatcher.aroundClick inside a
 * BlogFragment16Advice. onShareClick holds the action itself.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ToastUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ShareClickListener implements View.OnClickListener {
    final BlogFragment fragment;

    ShareClickListener(BlogFragment fragment) {
        this.fragment = fragment;
    }

    static final void onShareClick(ShareClickListener listener, View view, JoinPoint joinPoint) {
        // A logged-out user gets a toast and no share. When logged in, shareBlog still does
        // nothing until user detail with share data has loaded.
        if (!WandaAccountManager.getInstance().isLogin()) {
            ToastUtils2.show(R.string.home2_unlogin_tips);
        } else {
            listener.fragment.shareBlog();
        }
    }
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    private static void initJoinPoint(){
        Factory factory = new Factory("BlogFragment.java",ShareClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.BlogFragment$4", "android.view.View", "v", "", "void"), 274);
    }

    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view,this);
            // A new join point is made per click, pairing the shared static part with this
            // listener and the tapped view.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new BlogFragment16Advice(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Any throwable from the dispatch is rethrown unchanged, and the exit trace call is
            // skipped in that case.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
