/*
 * Handles taps on the birthday row. A click is traced, wrapped with its join point in a
 * BirthdayPickClosure and handed to EventDispatcher's aroundClick. onClickAction shows the
 * birthday picker, creating a BirthDayEditHandler on first use and keeping it in the view's
 * birthdayPicker field. This listener is attached only by bindMember, not when the view inflates.
 */
package com.galvalio.o2o.business.profile.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.profile.edit.BirthDayEditHandler;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ProfileInfoEditView$7 implements View.OnClickListener {
    /**
     * Static part for onClick's execution, made once by the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * The owning view, which holds the shared birthdayPicker field.
     */
    final ProfileInfoEditView profileView;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ProfileInfoEditView.java", ProfileInfoEditView$7.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.view.ProfileInfoEditView$7", "android.view.View", "v", "", "void"), 107);
    }

    ProfileInfoEditView$7(ProfileInfoEditView profileView) {
        this.profileView = profileView;
    }

    static final void onClickAction(ProfileInfoEditView$7 listener, View v, JoinPoint joinPoint) {
        // First tap creates the handler from the view's context; every later tap reuses the stored
        // instance.
        if (listener.profileView.birthdayPicker == null) {
            listener.profileView.birthdayPicker = new BirthDayEditHandler(listener.profileView.getContext());
        }
        listener.profileView.birthdayPicker.showBirthdayPicker();
        // Logged on each tap after the picker is asked to show.
        StatHelper.trackEvent("MY_MYHOMEPHOTO_BIRTHDAY");
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            BirthdayPickClosure birthdayPickClosure = new BirthdayPickClosure(new Object[]{this, v, makeJP});
            EventDispatcher.getInstance().aroundClick(birthdayPickClosure.linkClosureAndJoinPoint(69648));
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
