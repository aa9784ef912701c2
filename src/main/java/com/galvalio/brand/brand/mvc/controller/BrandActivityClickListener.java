/*
 * Opens a brand activity's web page when its row is tapped. onClick wraps the work in trace enter
 * and exit calls, makes a join point from the static part prepared once in the static block, and
 * hands a BrandActivityClickClosure to EventDispatcher.aroundOnClick. When the closure's run is
 * invoked, it calls onActivityClick, which reads the url of the activity captured at construction.
 * Any throwable on this path leaves onClick unwrapped through rethrow.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.brand.brand.model.MyLikeBrandModel;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class BrandActivityClickListener implements View.OnClickListener {

    /**
     * The url is read from this model on each click, not at construction.
     */
    final MyLikeBrandModel.ActivitieModel activity;
    final MyLikeBrandController controller;

    BrandActivityClickListener(final MyLikeBrandController myLikeBrandController, final MyLikeBrandModel.ActivitieModel activity) {
        this.controller = myLikeBrandController;
        this.activity = activity;
    }

    private static JoinPoint.StaticPart pointcut;

    static {
        // Built once when the class loads and shared by every instance; each click only makes a
        // new join point from it.
        Factory factory = new Factory("MyLikeBrandController.java", BrandActivityClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.MyLikeBrandController$3", "android.view.View", "v", "", "void"), 92);
    }

    // Click body, run by the event aspect through BrandActivityClickClosure.
    static final void onActivityClick(BrandActivityClickListener brandActivityClickListener, View v, JoinPoint joinPoint) {
        MyLikeBrandModel.ActivitieModel clickedActivity;
        clickedActivity = brandActivityClickListener.activity;
        String url = clickedActivity.getUrl();
        // A null or empty url skips opening, so tapping a row without a link does nothing.
        if (!TextUtils.isEmpty(url)) {
            H5Service.getH5Service()
                    .createWebClient(ActivityUtils.findActivity(v))
                    .loadUrl(url)
                    .open();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.aspectOf();
            // The closure reads index 0 as the listener, 1 as the view and 2 as the join point, so
            // this order must stay.
            Object[] args = {this, v, joinPoint};
            dispatcher.aroundOnClick(new BrandActivityClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked throwable is rethrown as is
     * without a throws clause; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
