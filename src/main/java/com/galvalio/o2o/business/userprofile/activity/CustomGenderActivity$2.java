/*
 * Click listener for the first gender choice. onClick traces the click, packs this listener, the
 * view and a join point into a closure, and dispatches it. The static handleClick does the work:
 * it logs gender index 0, puts the check overlay on firstImage, and clears secondImage. It then
 * stores the first item of the first config group in the activity's selectedConfig field. Finally
 * it starts CustomHabitActivity with all groups and that selection, and finishes the gender
 * activity.
 */
package com.galvalio.o2o.business.userprofile.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.userprofile.UserPrefTracker;
import com.galvalio.o2o.business.userprofile.model.UserCustomResponseModel.ConfigGroup;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.Serializable;
import java.util.List;

@NBSInstrumented
class CustomGenderActivity$2 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart = null;

    final CustomGenderActivity activity;
    /**
     * The two gender images, taken from the activity when the listener is created.
     */
    final GalvalioImageView firstImage, secondImage;
    /**
     * Raw list of ConfigGroup entries; handleClick casts its first element and passes the whole
     * list on as one Serializable.
     */
    final List groups;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CustomGenderActivity.java", CustomGenderActivity$2.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.userprofile.activity.CustomGenderActivity$2",
                        "android.view.View", "v", "", "void"), 61);
    }

    CustomGenderActivity$2(CustomGenderActivity activity, GalvalioImageView firstImage, GalvalioImageView secondImage,
            List groups) {
        this.activity = activity;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.groups = groups;
    }

    static final void handleClick(CustomGenderActivity$2 listener, View v, JoinPoint joinPoint) {
        UserPrefTracker.trackGender(0);
        listener.firstImage.getHierarchy().setOverlayImage(
                listener.activity.getResources().getDrawable(R.drawable.ic_custom_gender_checked));
        // Color.parseColor("#00000000") has zero alpha, so this overlay makes no visible mark on
        // secondImage.
        listener.secondImage.getHierarchy().setOverlayImage(new ColorDrawable(Color.parseColor("#00000000")));
        // Needs at least one group whose item list has at least one entry; otherwise get throws
        // IndexOutOfBoundsException before any screen is started.
        listener.activity.selectedConfig = ((ConfigGroup) listener.groups.get(0)).getItems().get(0);
        Intent intent = new Intent(listener.activity, CustomHabitActivity.class);
        Bundle bundle = new Bundle();
        // The cast works only if the concrete list class is Serializable; otherwise
        // ClassCastException is thrown here.
        bundle.putSerializable("data", (Serializable) listener.groups);
        // The habit screen gets the selection both as the "selected" extra and inside "data", so
        // it can match the choice against the full groups.
        bundle.putSerializable("selected", listener.activity.selectedConfig);
        intent.putExtras(bundle);
        listener.activity.startActivity(intent);
        // Finishing right after startActivity leaves the gender screen off the back stack once the
        // habit screen opens.
        listener.activity.finish();
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] state = {this, v, joinPoint};
            // the click body runs through the event aspect via the closure
            dispatcher.dispatch(new FirstGenderClickClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
