/*
 * Click listener for the second gender choice. onClick traces the click, builds a join point and
 * dispatches a closure that holds this listener, the view and that join point. The static
 * handleClick logs gender index 1 and sets the check overlay on firstImage and a zero-alpha
 * overlay on secondImage. It then stores item 1 of the first group as the activity's
 * selectedConfig. Last, it opens CustomHabitActivity with the groups and the selection, and
 * finishes the activity.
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
class CustomGenderActivity$3 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart = null;

    final CustomGenderActivity activity;
    /**
     * The two gender images passed in by the activity; handleClick only changes their overlays.
     */
    final GalvalioImageView firstImage, secondImage;
    /**
     * Raw list of ConfigGroup entries; it is cast per element here and sent on whole as the "data"
     * extra.
     */
    final List groups;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CustomGenderActivity.java", CustomGenderActivity$3.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.userprofile.activity.CustomGenderActivity$3",
                        "android.view.View", "v", "", "void"), 80);
    }

    CustomGenderActivity$3(CustomGenderActivity activity, GalvalioImageView firstImage, GalvalioImageView secondImage,
            List groups) {
        this.activity = activity;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.groups = groups;
    }

    static final void handleClick(CustomGenderActivity$3 listener, View v, JoinPoint joinPoint) {
        UserPrefTracker.trackGender(1);
        listener.firstImage.getHierarchy().setOverlayImage(
                listener.activity.getResources().getDrawable(R.drawable.ic_custom_gender_checked));
        listener.secondImage.getHierarchy().setOverlayImage(new ColorDrawable(Color.parseColor("#00000000")));
        // Needs the first group to hold at least two items; with one item, get(1) throws
        // IndexOutOfBoundsException and no screen is started.
        listener.activity.selectedConfig = ((ConfigGroup) listener.groups.get(0)).getItems().get(1);
        Intent intent = new Intent(listener.activity, CustomHabitActivity.class);
        Bundle bundle = new Bundle();
        // The list is cast to Serializable for the bundle, so the concrete list class must
        // implement it or ClassCastException is thrown.
        bundle.putSerializable("data", (Serializable) listener.groups);
        // The value written to the activity field just above is the same one sent as "selected".
        bundle.putSerializable("selected", listener.activity.selectedConfig);
        intent.putExtras(bundle);
        listener.activity.startActivity(intent);
        // Finishing after startActivity leaves only the habit screen on the back stack.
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
            dispatcher.dispatch(new SecondGenderClickClosure(state).linkClosureAndJoinPoint(69648));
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
