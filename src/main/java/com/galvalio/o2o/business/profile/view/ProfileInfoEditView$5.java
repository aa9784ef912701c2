/*
 * Handles taps on the avatar row. A click is traced, turned into an AspectJ join point, wrapped in
 * an AvatarChangeClosure and passed to EventDispatcher's aroundClick. onClickAction forwards the
 * tap to the view's avatarChangeListener. That field is read at tap time, so a listener set
 * through setChangeAvatarListener after construction is still picked up.
 */
package com.galvalio.o2o.business.profile.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ProfileInfoEditView$5 implements View.OnClickListener {
    /**
     * Static part for onClick's execution, built once by the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * The owning view; its avatarChangeListener field is read on every tap.
     */
    final ProfileInfoEditView profileView;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ProfileInfoEditView.java", ProfileInfoEditView$5.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.view.ProfileInfoEditView$5", "android.view.View", "v", "", "void"), 85);
    }

    ProfileInfoEditView$5(ProfileInfoEditView profileView) {
        this.profileView = profileView;
    }

    static final void onClickAction(ProfileInfoEditView$5 listener, View v, JoinPoint joinPoint) {
        // While no avatar listener is set the tap is ignored and no stat event is logged.
        if (listener.profileView.avatarChangeListener != null) {
            listener.profileView.avatarChangeListener.onAvatarChanged();
            StatHelper.trackEvent("MY_MYHOMEPHOTO_PIC");
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            AvatarChangeClosure avatarChangeClosure = new AvatarChangeClosure(new Object[]{this, v, makeJP});
            EventDispatcher.getInstance().aroundClick(avatarChangeClosure.linkClosureAndJoinPoint(69648));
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
