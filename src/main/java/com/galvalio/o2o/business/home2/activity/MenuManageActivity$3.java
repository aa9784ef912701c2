/*
 * Click listener for MenuManageActivity that switches edit mode off and then reloads the
 * activity's shared menu data, routed through the around-click dispatcher in the same way as the
 * other listeners. onClickBody passes false to switchEditMode, replaces the static userMenus with
 * a fresh ScoreFormatter result, and refills the static allUserData list, logging its contents
 * before and after the refill.
 */
package com.galvalio.o2o.business.home2.activity;

import android.util.Log;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.home2.util.ScoreFormatter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MenuManageActivity$3 implements View.OnClickListener {
    /**
     * Prepared once by the static block; every click's join point is made from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MenuManageActivity activity;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("MenuManageActivity.java", MenuManageActivity$3.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.activity.MenuManageActivity$3", "android.view.View",
                "arg0", "", "void"), 155);
    }
    
    MenuManageActivity$3(final MenuManageActivity activity) {
        this.activity = activity;
    }

    // Actual click work, run through the around-click closure.
    static final void onClickBody(MenuManageActivity$3 listener, View view, JoinPoint joinPoint) {
        MenuManageActivity.switchEditMode(listener.activity, false);
        // userMenus is reassigned to a new value, so code still holding the old reference keeps
        // the old menus.
        MenuManageActivity.userMenus = ScoreFormatter.getUserMenus(listener.activity);
        Log.e("before ===allUserdata", MenuManageActivity.allUserData.toString());
        // Clearing and refilling in place keeps the same list object, so anything holding
        // allUserData sees the new entries; if getAllUserData throws, the list is left empty
        // because the clear has already run.
        MenuManageActivity.allUserData.clear();
        MenuManageActivity.allUserData.addAll(ScoreFormatter.getAllUserData(listener.activity));
        Log.e("after ===allUserdata", MenuManageActivity.allUserData.toString());
    }
    
    @Override
    public void onClick(final View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            final JoinPoint linkClosureAndJoinPoint = Factory.makeJP(MenuManageActivity$3.onClickStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(new MenuManageClickClosure3(new Object[] { this, view, linkClosureAndJoinPoint }).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Any throwable from the dispatcher passes through without wrapping.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
