/*
 * Confirm handler for the adjustment panel. It hides the panel and records the seek bar's progress
 * for the current image under the active adjustment type, both in the activity's adjustValues map
 * and in the matching image model. The cancel handler re-applies the map entries, so a later
 * cancel returns to the position confirmed here. Types 1 to 4 store raw progress; type 5 stores a
 * value centred on zero.
 */
package com.galvalio.o2o.business.home2.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PhotoEditActivity$13 implements View.OnClickListener {
   
    final PhotoEditActivity activity;
    private static JoinPoint.StaticPart clickJoinPoint = null;
    
    static {
        initJoinPoint();
    }
    
    private static void initJoinPoint() {
        Factory jpf = new Factory("PhotoEditActivity.java", PhotoEditActivity$13.class);
        clickJoinPoint = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.activity.PhotoEditActivity$8", "android.view.View", "v", "", "void"), 537);
    }
    
    PhotoEditActivity$13(PhotoEditActivity activity) {
        this.activity = activity;
    }
    
    /**
     * currentIndex must be a valid index into both adjustValues and imageModels. Any adjustType
     * outside 1 to 5 only hides the panel.
     */
    final static void saveAdjustment(PhotoEditActivity$13 listener, View v, JoinPoint jp) {
        // 点击确定后 调节栏消失
        listener.activity.adjustPanel.setVisibility(View.GONE);
        // The map key equals adjustType, matching the keys the cancel handler reads back.
        if (listener.activity.adjustType == 1) {
            // 存一份记录此次调节后的亮度
            listener.activity.adjustValues.get(listener.activity.currentIndex).put(1,
                    listener.activity.adjustSeekBar.getProgress());
            listener.activity.imageModels.get(listener.activity.currentIndex)
                    .setBrightnessProgress(listener.activity.adjustSeekBar.getProgress());
            // Only the brightness branch reports a statistics event.
            HomeStatTracker2.logPhotoLightOkClick();
        } else if (listener.activity.adjustType == 2) {
            listener.activity.adjustValues.get(listener.activity.currentIndex).put(2,
                    listener.activity.adjustSeekBar.getProgress());
            listener.activity.imageModels.get(listener.activity.currentIndex)
                    .setContrastProgress(listener.activity.adjustSeekBar.getProgress());
            
        } else if (listener.activity.adjustType == 3) {
            listener.activity.adjustValues.get(listener.activity.currentIndex).put(3,
                    listener.activity.adjustSeekBar.getProgress());
            listener.activity.imageModels.get(listener.activity.currentIndex)
                    .setSaturationProgress(listener.activity.adjustSeekBar.getProgress());
            
        } else if (listener.activity.adjustType == 4) {
            listener.activity.adjustValues.get(listener.activity.currentIndex).put(4,
                    listener.activity.adjustSeekBar.getProgress());
            listener.activity.imageModels.get(listener.activity.currentIndex)
                    .setSharpenProgress(listener.activity.adjustSeekBar.getProgress());
            
        } else if (listener.activity.adjustType == 5) {
            // Progress is mapped as (progress - 50) * 2: 50 gives 0, 75 gives 50 and 20 gives -60.
            // The cancel handler feeds this value straight into WhiteBalanceFilter.
            listener.activity.adjustValues.get(listener.activity.currentIndex)
                    .put(5,
                            (listener.activity.adjustSeekBar.getProgress() - 50) * 2);
            // The image model keeps the unmapped progress, unlike the map entry written just
            // above.
            listener.activity.imageModels.get(listener.activity.currentIndex)
                    .setWhiteBalanceProgress(listener.activity.adjustSeekBar.getProgress());
        }
    }
    
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new PhotoEditClickClosure13(new Object[] { this, v, jp }).linkClosureAndJoinPoint(69648));
            
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw PhotoEditActivity$13.sneakyThrow(throwable);
        }
    }
    
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
