/*
 * Handles taps on the gender row. A click is traced, wrapped with its join point in a
 * SexPickClosure and passed to EventDispatcher's aroundClick. onClickAction shows the gender
 * picker, creating a GenderEditHandler on the first tap and storing it in the view's sexPicker
 * field. Later taps reuse that same handler.
 */
package com.galvalio.o2o.business.profile.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.profile.edit.GenderEditHandler;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ProfileInfoEditView$6 implements View.OnClickListener {
    /**
     * Static part describing onClick's execution, set once in the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * The owning view, which holds the shared sexPicker field.
     */
    final ProfileInfoEditView profileView;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ProfileInfoEditView.java", ProfileInfoEditView$6.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.view.ProfileInfoEditView$6", "android.view.View", "v", "", "void"), 95);
    }

    ProfileInfoEditView$6(ProfileInfoEditView profileView) {
        this.profileView = profileView;
    }

    static final void onClickAction(ProfileInfoEditView$6 listener, View v, JoinPoint joinPoint) {
        // The handler is created lazily with the view's context and kept on the view, so at most
        // one exists per view.
        if (listener.profileView.sexPicker == null) {
            listener.profileView.sexPicker = new GenderEditHandler(listener.profileView.getContext());
        }
        listener.profileView.sexPicker.showPicker();
        // Logged on every tap, whether or not the handler was just created.
        StatHelper.trackEvent("MY_MYHOMEPHOTO_SEX");
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            SexPickClosure sexPickClosure = new SexPickClosure(new Object[]{this, v, makeJP});
            EventDispatcher.getInstance().aroundClick(sexPickClosure.linkClosureAndJoinPoint(69648));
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
