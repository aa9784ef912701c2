/*
 * Handles taps on the education row. A click is traced, wrapped with its join point in an
 * EducationPickClosure and passed to EventDispatcher's aroundClick. onClickAction shows the
 * education picker, creating an EducationEditHandler on the first tap and storing it in the view's
 * educationPicker field. Later taps show that same handler again.
 */
package com.galvalio.o2o.business.profile.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.profile.edit.EducationEditHandler;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ProfileInfoEditView$8 implements View.OnClickListener {
    /**
     * Static part describing onClick's execution, created once in the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * The owning view, which holds the shared educationPicker field.
     */
    final ProfileInfoEditView profileView;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ProfileInfoEditView.java", ProfileInfoEditView$8.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.view.ProfileInfoEditView$8", "android.view.View", "v", "", "void"), 119);
    }

    ProfileInfoEditView$8(ProfileInfoEditView profileView) {
        this.profileView = profileView;
    }

    static final void onClickAction(ProfileInfoEditView$8 listener, View v, JoinPoint joinPoint) {
        // Lazy creation keeps a single handler per view, built with the view's context.
        if (listener.profileView.educationPicker == null) {
            listener.profileView.educationPicker = new EducationEditHandler(listener.profileView.getContext());
        }
        listener.profileView.educationPicker.showPicker();
        // Logged on every tap after the picker is shown.
        StatHelper.trackEvent("MY_MYHOMEPHOTO_EDUCATIONAL");
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            EducationPickClosure educationPickClosure = new EducationPickClosure(new Object[]{this, v, makeJP});
            EventDispatcher.getInstance().aroundClick(educationPickClosure.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
