/*
 * Opens LookImageActivity to show a detected photo larger, passing the image path, its on-screen
 * position and size, and the face list. onClick reports to the NBS trace engine. It gives a
 * PersonDetectImageClosure of this listener, the view and a join point to
 * EventDispactherAspect.aroundClick, and the closure calls executeClick. The join point's static
 * part is prepared once in the class initializer.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvalio.event.dispatch.EventDispactherAspect;
import com.galvalio.o2o.business.laboratory.camera.LaboratoryStats;
import com.galvalio.o2o.business.laboratory.voiceaide.activity.LookImageActivity;
import com.galvalio.o2o.business.laboratory.voiceaide.model.ImageInfo;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.PersonDetectModel;
import com.galvalio.o2o.business.laboratory.voiceaide.view.DrawRectImageView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PersonDetectImageListener implements View.OnClickListener {
    /**
     * The view whose screen location and size describe where the photo currently sits.
     */
    final DrawRectImageView rectImg;
    final PersonDetectModel personModel;
    final PersonDetectController controller;
    /**
     * The context given at bind time; executeClick starts the activity from it and casts it to
     * Activity.
     */
    final Context context;

    PersonDetectImageListener(PersonDetectController controller, DrawRectImageView rectImg, PersonDetectModel personModel, Context context) {
        this.controller = controller;
        this.rectImg = rectImg;
        this.personModel = personModel;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            EventDispactherAspect.aspectOf().aroundClick(new PersonDetectImageClosure(new Object[]{this, v, Factory.makeJP(clickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // A throwable skips onClickEventExit and escapes unwrapped.
            throw rethrow(throwable);
        }
    }

    // 不包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static final void executeClick(PersonDetectImageListener thisObj, View v,JoinPoint jp) {

        int []loc = new int[2];
        // Fills loc with the view's x and y in screen pixels.
        thisObj.rectImg.getLocationOnScreen(loc);

        Intent intent = new Intent(v.getContext(), LookImageActivity.class);
        ImageInfo info = new ImageInfo();
        info.needSave = true;
        info.path = thisObj.personModel.getLocalPath();
        info.locationX = loc[0];
        info.locationY = loc[1];
        // Width and height are the view's laid-out size, which is 0 if layout has not happened
        // yet.
        info.width = thisObj.rectImg.getWidth();
        info.height = thisObj.rectImg.getHeight();
        info.faceModel = thisObj.personModel.getList();
        // The whole info object goes into the intent under the key "image_info".
        intent.putExtra("image_info", info);

        // Started from the stored context, not from the tapped view's context.
        thisObj.context.startActivity(intent);
        ((Activity)thisObj.context).overridePendingTransition(0, 0);

        // Recorded after the start call returns. The overridePendingTransition(0, 0) call above
        // turns off the transition animation and throws ClassCastException if the context is not
        // an Activity.
        LaboratoryStats.trackAiFaceEnlarge();
    }

    /**
     * Declared above the static block so the null initializer runs first and the value from
     * initJoinPoints is kept.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    private static void initJoinPoints(){
        Factory factory = new Factory("PersonDetectController.java",PersonDetectImageListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.PersonDetectController$2", "android.view.View", "v", "", "void"),
                80);
    }

    static {
        initJoinPoints();
    }
}
