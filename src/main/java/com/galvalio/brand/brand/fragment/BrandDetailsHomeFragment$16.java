/*
 * Handles a tap on the "more" header of the stores section, which renderStores in
 * BrandDetailsHomeFragment attaches. onClick marks trace entry and builds a join point for this
 * tap from the static part set up once in the static initializer. It passes the listener, the view
 * and that join point to EventDispatcher.aroundClick inside a closure, then marks trace exit.
 * openStoresList opens BrandStoresActivity with the fragment's context, brandId and stores title
 * string.
 */
package com.galvalio.brand.brand.fragment;

import android.view.View;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.activity.BrandStoresActivity;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//品牌首页更多视图点击门店列表跳转
@NBSInstrumented
    class BrandDetailsHomeFragment$16 implements View.OnClickListener {
    /**
     * Stays null until the static initializer below runs initJoinPoints.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Read only when the stores page is opened, so the fragment's brandId at click time is used,
     * not its value when the listener was built.
     */
    final BrandDetailsHomeFragment fragment;

    BrandDetailsHomeFragment$16(BrandDetailsHomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The context, the brandId and the title resource are all looked up through the fragment at
     * call time; the view and join point parameters are not read here.
     */
    static final void openStoresList(BrandDetailsHomeFragment$16 listener, View v, JoinPoint thisJoinPoint) {
        BrandStoresActivity.launch(listener.fragment.getContext(),null, listener.fragment.brandId, listener.fragment.getContext().getResources().getString(R.string.brand_details_stores));
    }
    static {
        initJoinPoints();
    }


    @Override
    public void onClick(View v) {
        // onClick does not call openStoresList itself. It passes this, the view and
        // the join point to a closure given to EventDispatcher.aroundClick.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Same order as the parameters of openStoresList: listener, view, join point.
            Object[] args = {this, v, thisJoinPoint};
            dispatcher.aroundClick(new BrandDetailsHomeFragment16Closure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // rethrow lets any Throwable, checked ones included, leave onClick unchanged although
            // onClick declares none.
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory Factory = new Factory("BrandDetailsHomeFragment.java", BrandDetailsHomeFragment$16.class);
        joinPoint = Factory.makeSJP("method-execution", Factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.fragment.BrandDetailsHomeFragment$9", "android.view.View", "v", "", "void"), 474);
    }

    /**
     * T is inferred as RuntimeException at the call site, so the unchecked cast passes checked
     * exceptions through; the return type lets callers write "throw rethrow(...)" so the compiler
     * treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
