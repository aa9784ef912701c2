/*
 * The click listener for the rating dialog's feedback button. onClick builds an AspectJ join point
 * for the click. It then passes EventDispatcher.aroundClick a closure over this listener, the view
 * and that join point. The real work is in handleFeelbackClick, which logs the bad rating, updates
 * the rating preferences, opens a feedback screen and dismisses the dialog.
 */
package com.galvalio.o2o.business.apprating;

import android.content.Intent;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.business.setting.activity.FeelbackTypeSelectActivity;
import com.galvalio.o2ocommon.base.ffservice.ServiceManager;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.aq.SettingService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.preference.PreferenceStore;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 意见反馈点击的监听器
 */
@NBSInstrumented
class FeelbackClickListener implements View.OnClickListener {
    /**
     * handleFeelbackClick reads dialog to dismiss the prompt once navigation is requested.
     */
    final AppRatingDialog dialog;
    final AppRatingEvent appRatingEvent;

    FeelbackClickListener(AppRatingEvent appRatingEvent, AppRatingDialog dialog) {
        this.appRatingEvent = appRatingEvent;
        this.dialog = dialog;
    }

    /**
     * The trace engine's enter and exit hooks bracket the dispatch. linkClosureAndJoinPoint takes
     * the join point from the last element of the closure state, so joinPoint must stay last in
     * args. The handler runs when that join point is proceeded.
     */
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            Object[] args = {this, v, joinPoint};
            // 交给事件分发器，在切面闭包中执行点击处理
            dispatcher.aroundClick(new FeelbackClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows the throwable unchanged. Because T is erased, the cast is unchecked, so checked
     * throwables escape without wrapping. The declared RuntimeException return type only lets
     * callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /*
     * --------------------------------------------------------------------------------
     * AspectJ specific code.
     * --------------------------------------------------------------------------------
     */

    private static JoinPoint.StaticPart clickPointcut;
    static {
        // Runs once when the class is initialised, so clickPointcut is set before the first
        // onClick.
        initPointcut();
    }

    /**
     * Builds the static part of a method-execution join point for an onClick(View) method
     * returning void. makeJP in onClick combines it with this listener and the clicked view.
     */
    private static void initPointcut(){
        Factory factory = new Factory("AppRunningDialogRunnable.java",FeelbackClickListener.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.apprating.AppRunningDialogRunnable$2", "android.view.View", "v", "", "void"), 63);
    }

    /**
     * 点击处理逻辑，由切面闭包调用
     */
    static final void handleFeelbackClick(FeelbackClickListener listener, View v, JoinPoint joinPoint){
        {
            // The bad-rating statistic is logged before any preference write or navigation.
            AppRatingStatistics.logCommentBad();
            // 显示后，不需要再显示
            PreferenceStore.getInstance().put("app_rating_showed", true);
            // 启动次数置为0
            PreferenceStore.getInstance().put("app_start_times", 0);
            // 打开意见反馈界面
            if(WandaAccountManager.getInstance().isLogin()) {
                // A logged-in user reaches the feedback screen through SettingService, which is
                // called with the application context.
                SettingService.getInstance().getSettingOperations().openFeelback(AppContextHolder.getContext());
            }else{
                // A logged-out user is sent to FeelbackTypeSelectActivity, started from the
                // current activity through the navigator.
                Intent intent = new Intent(ServiceManager.getInstance().getCurrentActivity(), FeelbackTypeSelectActivity.class);
                ServiceLocator.getService().getNavigator().startActivity(ServiceManager.getInstance().getCurrentActivity(), intent);
            }
            // Both branches reach this line, so the dialog is dismissed only after navigation has
            // been requested.
            listener.dialog.dismiss();
        }
    }
}
