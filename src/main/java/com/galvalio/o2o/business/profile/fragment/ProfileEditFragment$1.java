/*
 * Handles taps on the kids entry of the profile edit screen. onClick brackets its work with the
 * NBS trace engine's enter and exit calls, builds an AspectJ join point from the static part
 * prepared when the class loads, and passes the listener, the view and that join point to
 * EventDispatcher.aroundClick. The click's own work is in onClick_aroundBody0.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.profile.activity.ProfileAddKidsActivity;
import com.galvalio.o2o.business.profile.edit.KidsProfileManager;
import com.galvalio.o2o.stat.StatHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ProfileEditFragment$1 implements View.OnClickListener
{

    ProfileEditFragment$1(ProfileEditFragment fragment)
    {
        this.fragment = fragment;
    }

    private static void  ajc$preClinit()
    {
        Factory factory = new Factory("ProfileEditFragment.java", ProfileEditFragment$1.class);
        // Describes onClick's signature once per class so that every click can build its join
        // point from this shared static part.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.fragment.ProfileEditFragment$1", "android.view.View", "v", "", "void"), 73);
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, view, joinPoint};
            // the dispatcher runs onClick_aroundBody0 through the woven closure
            dispatcher.aroundClick(new ProfileEditClick1Closure(args).linkClosureAndJoinPoint(0x11010));
            NBSEventTraceEngine.onClickEventExit();
        }
        catch (Throwable throwable)
        {
            // Any throwable, checked ones included, is passed on unchanged even though onClick
            // declares none; onClickEventExit is then not reached.
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(ProfileEditFragment$1 profileedit, View view, JoinPoint joinPoint)
    {
        ProfileAddKidsActivity.launch(profileedit.fragment.getActivity());
        // Registers the fragment's listener so a later onKidsChanged redraws the kids entry from
        // the manager's remote model.
        KidsProfileManager.getInstance().addListener(profileedit.fragment.kidsChangeListener);
        StatHelper.trackEvent("MY_MYHOMEPHOTO_CHILD");
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    /**
     * Declared above the static block, so this null initializer runs first and ajc$preClinit then
     * fills the field; moving the block above this line would let the null overwrite it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Supplies the activity to launch from and the kidsChangeListener to register.
     */
    final ProfileEditFragment fragment;

    static 
    {
        ajc$preClinit();
    }
}
