/*
 * Publish handler of the photo editor. It crops every image fragment, copies each added fragment's
 * result path and size into the image model at the same index, then opens PublishNotesActivity
 * with the models and closes the editor. fragments and imageModels are used as parallel lists, so
 * imageModels needs at least as many entries as fragments.
 */
package com.galvalio.o2o.business.home2.activity;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.fragment.GpuImageFragment;
import com.galvalio.o2o.business.home2.model.Img;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PhotoEditActivity$3 implements View.OnClickListener {
   
    final PhotoEditActivity activity;
    private static JoinPoint.StaticPart clickJoinPoint = null;
    
    static {
        initJoinPoint();
    }
    
    private static void initJoinPoint() {
        Factory jpf = new Factory("PhotoEditActivity.java", PhotoEditActivity$3.class);
        clickJoinPoint = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.activity.PhotoEditActivity$11", "android.view.View", "v", "", "void"), 592);
    }
    
    PhotoEditActivity$3(PhotoEditActivity activity) {
        this.activity = activity;
    }
    
    final static void submitCropsAndPublish(PhotoEditActivity$3 listener, View v, JoinPoint jp) {
        // prepareCrop runs once before any fragment crops.
        listener.activity.prepareCrop();
        // 发布笔记
        for (int i = 0; i < listener.activity.fragments.size(); i++) {
            GpuImageFragment target = listener.activity.fragments.get(i);
            // crop is called on every fragment, added or not, and it comes before the fragment's
            // result path and image are read below.
            target.crop();
            // Only fragments attached to the activity supply results. A detached fragment's model
            // keeps whatever crop data it already had.
            if (listener.activity.fragments.get(i).isAdded()) {
                String resultPath = listener.activity.fragments.get(i).getResultPath();
                listener.activity.imageModels.get(i).setCropData(resultPath);
                // The Img uses the result path as its name, plus the height and width of the
                // fragment's result image.
                Img img = new Img();
                img.setName(resultPath);
                img.setHeight(listener.activity.fragments.get(i).getResultImage().getHeight());
                img.setWidth(listener.activity.fragments.get(i).getResultImage().getWidth());
                listener.activity.imageModels.get(i).setCropImg(img);
            }
        }
        
        // The publish screen is started from the clicked view's context, with the updated models,
        // before the editor finishes.
        PublishNotesActivity.start(v.getContext(), listener.activity.imageModels);
        
        listener.activity.finish();
    }
    
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(new PhotoEditClickClosure3(new Object[] { this, v, jp }).linkClosureAndJoinPoint(69648));
            
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw PhotoEditActivity$3.sneakyThrow(throwable);
        }
    }
    
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
