/*
 * Click listener that removes the create-tag guidance: it dismisses the guide through GuideHelper
 * and hides the activity's guideView. Each click is traced and handed to the EventDispatcher as a
 * closure carrying the listener, the view and an AspectJ join point. The join point's static part
 * is built once at class load.
 */
package com.galvalio.o2o.business.home2.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.guide.GuideHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PhotoEditActivity$14 implements View.OnClickListener {
   
    final PhotoEditActivity activity;
    private static JoinPoint.StaticPart clickJoinPoint = null;
    
    static {
        initJoinPoint();
    }
    
    private static void initJoinPoint() {
        Factory jpf = new Factory("PhotoEditActivity.java", PhotoEditActivity$14.class);
        clickJoinPoint = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.activity.PhotoEditActivity$9", "android.view.View", "v", "", "void"), 571);
    }
    
    PhotoEditActivity$14(PhotoEditActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Takes the listener, the view and the join point in the order onClick packs them into the
     * closure's array. Only the listener's activity is used.
     */
    final static void resetOverlay(PhotoEditActivity$14 listener, View v, JoinPoint jp) {
        // 引导
        GuideHelper.dismissCreateTagGuide();
        listener.activity.guideView.setVisibility(View.GONE);
    }
    
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new PhotoEditClickClosure14(new Object[] { this, v, jp }).linkClosureAndJoinPoint(69648));
            
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw PhotoEditActivity$14.sneakyThrow(throwable);
        }
    }
    
    /**
     * Rethrows the caught Throwable as is. The generic cast lets checked types escape onClick
     * unwrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
