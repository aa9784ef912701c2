/*
 * Cancel handler for the photo editor's adjustment panel. It hides the panel and returns the
 * current image to the value last saved for the active adjustment type, not to the seek bar's live
 * position. Types 1 to 3 go through PhotoEditActivity.adjustCurrentColor, while types 4 and 5
 * rebuild the activity's filter list and GPU filter group. Saved values sit in adjustValues, keyed
 * by image index and then by adjustment type; the confirm handler writes them.
 */
package com.galvalio.o2o.business.home2.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker2;
import com.muzhi.camerasdk.library.filter.FilterGroup;
import com.muzhi.camerasdk.library.filter.SharpenFilter;
import com.muzhi.camerasdk.library.filter.WhiteBalanceFilter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PhotoEditActivity$12 implements View.OnClickListener {
   
    final PhotoEditActivity activity;
    private static JoinPoint.StaticPart clickJoinPoint = null;
    
    static {
        initJoinPoint();
    }
    
    private static void initJoinPoint() {
        Factory jpf = new Factory("PhotoEditActivity.java", PhotoEditActivity$12.class);
        clickJoinPoint = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.activity.PhotoEditActivity$7", "android.view.View", "v", "", "void"), 468);
    }
    
    PhotoEditActivity$12(PhotoEditActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Reads adjustType and currentIndex from the activity, and adjustValues must already hold an
     * entry at currentIndex. Any adjustType outside 1 to 5 only hides the panel.
     */
    final static void applyFilter(PhotoEditActivity$12 listener, View v, JoinPoint jp) {
        listener.activity.adjustPanel.setVisibility(View.GONE);
        if (listener.activity.adjustType == 1) { //亮度
            PhotoEditActivity.adjustCurrentColor(listener.activity, 1, listener.activity.adjustValues.get(listener.activity.currentIndex).get(1));
            HomeStatTracker2.logPhotoLightCancelClick();
        } else if (listener.activity.adjustType == 2) {    //对比度
            PhotoEditActivity.adjustCurrentColor(listener.activity, 2, listener.activity.adjustValues.get(listener.activity.currentIndex).get(2));
        } else if (listener.activity.adjustType == 3) {    //饱和度
            // Saturation reads key 3 but passes channel 0 to adjustCurrentColor. In types 1 and 2
            // the channel equals the key.
            PhotoEditActivity.adjustCurrentColor(listener.activity, 0, listener.activity.adjustValues.get(listener.activity.currentIndex).get(3));
        } else if (listener.activity.adjustType == 4) {   //锐化
            boolean isExist = false;
            SharpenFilter sharpfilter = new SharpenFilter();
            // Sharpness is set to a fixed 0 here, not to the stored key-4 value.
            sharpfilter.setSharpness(0.0F);
            
            if(listener.activity.filterGroup != null){
                // Works on the list returned by the current group, so that list ends up holding
                // the replaced or appended filter.
                listener.activity.filters = listener.activity.filterGroup.getFilters();
                // Only the first SharpenFilter is replaced, because break stops the scan. If none
                // is found, the new filter is appended at the end.
                for (int i = 0; i < listener.activity.filters.size(); i++) {
                    if (listener.activity.filters.get(i) instanceof SharpenFilter) {
                        listener.activity.filters.set(i, sharpfilter);
                        isExist = true;
                        break;
                    }
                }
                
                if (!isExist) {
                    listener.activity.filters.add(sharpfilter);
                }
            }else{
                // With no group yet, the existing filters list is emptied so the new group holds
                // only this filter.
                listener.activity.filters.clear();
                listener.activity.filters.add(sharpfilter);
            }
            
            // 构建filter
            listener.activity.filterGroup = new FilterGroup(listener.activity.filters);
            // A fresh FilterGroup is built on every cancel and handed to the GPU image so the
            // changed list takes effect.
            listener.activity.getGpuImage().setFilter(listener.activity.filterGroup);
            
        } else if (listener.activity.adjustType == 5) {    //白平衡
            boolean isExist = false;
            WhiteBalanceFilter whiteblanceFileter = new WhiteBalanceFilter();
            // Key 5 holds the confirm handler's mapped value, (progress - 50) * 2. A confirmed
            // progress of 70 is therefore re-applied here as 40.
            whiteblanceFileter.setWhiteBalance(listener.activity.adjustValues.get(listener.activity.currentIndex).get(5));
            if(listener.activity.filterGroup !=null){
                listener.activity.filters = listener.activity.filterGroup.getFilters();
                for (int i = 0; i < listener.activity.filters.size(); i++) {
                    // Same replace-first-or-append rule as the sharpen branch, matched on
                    // WhiteBalanceFilter.
                    if (listener.activity.filters.get(i) instanceof WhiteBalanceFilter) {
                        listener.activity.filters.set(i, whiteblanceFileter);
                        isExist = true;
                        break;
                    }
                }
                
                if (!isExist) {
                    listener.activity.filters.add(whiteblanceFileter);
                }
            }else{
                listener.activity.filters.clear();
                listener.activity.filters.add(whiteblanceFileter);
            }
            
            // 构建filter
            listener.activity.filterGroup = new FilterGroup(listener.activity.filters);
            listener.activity.getGpuImage().setFilter(listener.activity.filterGroup);
        }
    }
    
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new PhotoEditClickClosure12(new Object[] { this, v, jp }).linkClosureAndJoinPoint(69648));
            
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw PhotoEditActivity$12.sneakyThrow(throwable);
        }
    }
    
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
