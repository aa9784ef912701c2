/*
 * Binds the profile header's more and settings buttons to this object as their click listener.
 * Each click goes through an AspectJ join point made from the static part prepared in the class
 * initializer. It then passes through a ProfileClickClosure and EventDispatcher.aroundClick,
 * bracketed by trace-engine calls, and ends in handleClick. handleClick tells the two buttons
 * apart by comparing the clicked view with the references stored by bind.
 */
package com.galvalio.o2o.business.home2.videonote;

import android.view.View;
import android.widget.ImageView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.activity.Home2ProfileEditActivity;
import com.galvalio.o2o.business.home2.view.Home2ProfileContainer;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.base.ffservice.router.RouterUriBuilder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class ProfileController extends BaseBinder<Home2ProfileContainer, BaseModel> implements View.OnClickListener
{
    private static JoinPoint.StaticPart onClickPointcut = null;
    
    static
    {
        initPointcut();
    }
    
    private static void initPointcut()
    {
        Factory factory = new Factory("Home2ProfileController.java", ProfileController.class);

        onClickPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.controller.Home2ProfileController",
                        "android.view.View", "", "", "void"), 35);
    }
    /**
     * Set in bind; until bind runs they are null and handleClick takes no action for any view.
     */
    private ImageView moreButton;
    private ImageView settingsButton;

    @Override
    public void bind(Home2ProfileContainer profileContainer, BaseModel data) {
        moreButton = profileContainer.getProfileMore();
        settingsButton = profileContainer.getProfileSettings();

        // Both buttons share this one listener, which is why handleClick has to compare views.
        moreButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
    }
    static final void handleClick(ProfileController controller, View v, JoinPoint joinPoint)
    {
        // The more button opens the profile edit screen and the settings button routes to the
        // "settings" URI; any other view falls through with no action.
        if (v.equals(controller.moreButton)) {
            Home2ProfileEditActivity.start(v.getContext());
        } else if (v.equals(controller.settingsButton)) {
            FFanRouter.route(v.getContext(), new RouterUriBuilder("settings").build());
        }
    }

    @Override
    public void onClick(View view)
    {
        try {
            NBSEventTraceEngine.onClickEventEnter(view,this);
            JoinPoint joinPoint = Factory.makeJP(onClickPointcut, this, this, view);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = new Object[] { this, view, joinPoint };
            dispatcher.aroundClick(new ProfileClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows the advice's throwable unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
