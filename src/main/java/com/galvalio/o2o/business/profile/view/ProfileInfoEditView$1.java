/*
 * Handles taps on the nickname row. Each click is reported to the NBS trace engine and described
 * as an AspectJ join point. It is then packed with this listener and the view into a
 * NickNameEditClosure and passed to EventDispatcher's aroundClick. onClickAction holds the row's
 * work: it opens ProfileNickEditActivity from the owning view's context and logs a stat event.
 */
package com.galvalio.o2o.business.profile.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.profile.activity.ProfileNickEditActivity;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ProfileInfoEditView$1 implements View.OnClickListener {
    /**
     * Built once by the static initializer to describe onClick's execution, then reused by every
     * click to make a fresh join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * The owning view, whose context is used to start the edit activity.
     */
    final ProfileInfoEditView profileView;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ProfileInfoEditView.java", ProfileInfoEditView$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.view.ProfileInfoEditView$1", "android.view.View", "v", "", "void"), 37);
    }

    ProfileInfoEditView$1(ProfileInfoEditView profileView) {
        this.profileView = profileView;
    }

    static final void onClickAction(ProfileInfoEditView$1 listener, View v, JoinPoint joinPoint) {
        ProfileNickEditActivity.launch(listener.profileView.getContext());
        StatHelper.trackEvent("MY_MYHOMEPHOTO_NICKNAME");
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Exit below is reached only when dispatch returns normally; a throwable from any step
            // goes straight to the catch.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            NickNameEditClosure nickNameEditClosure = new NickNameEditClosure(new Object[]{this, v, makeJP});
            EventDispatcher.getInstance().aroundClick(nickNameEditClosure.linkClosureAndJoinPoint(69648));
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
