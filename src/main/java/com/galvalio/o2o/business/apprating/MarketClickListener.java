/*
 * The click listener for the rating dialog's positive button. onClick wraps the click in a
 * MarketClickClosure and dispatches it through EventDispatcher.aroundClick. handleMarketClick logs
 * the good rating and tries to open the app's store page, with a toast if that fails. It then
 * marks the prompt as shown, resets the start count and dismisses the dialog.
 */
package com.galvalio.o2o.business.apprating;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.preference.PreferenceStore;
import com.mirero.base.utils.ToastUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 应用市场评价点击的监听器
 */
@NBSInstrumented
class MarketClickListener implements View.OnClickListener {
    /**
     * handleMarketClick reads dialog to dismiss the prompt at the end.
     */
    final AppRatingDialog dialog;
    final AppRatingEvent appRatingEvent;

    MarketClickListener(AppRatingEvent appRatingEvent,AppRatingDialog dialog) {
        this.appRatingEvent = appRatingEvent;
        this.dialog = dialog;
    }

    /**
     * The trace engine's enter and exit hooks bracket the dispatch to EventDispatcher. The handler
     * runs when the linked join point is proceeded.
     */
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // MarketClickClosure.run reads state[0] as this listener, state[1] as the view and
            // state[2] as the join point. linkClosureAndJoinPoint also takes the join point from
            // the last slot, so this order must hold.
            Object[] args = {this, v, joinPoint};
            // 交给事件分发器，在切面闭包中执行点击处理
            dispatcher.aroundClick(new MarketClickClosure(args).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Uses an unchecked generic cast to rethrow any throwable, checked or not, without wrapping
     * it.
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
        initPointcut();
    }

    /**
     * Builds the static part of an onClick(View) method-execution join point returning void. It is
     * created once in the static block and reused on every click.
     */
    private static void initPointcut(){
        Factory factory = new Factory("AppRunningDialogRunnable.java",MarketClickListener.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.apprating.AppRunningDialogRunnable$1", "android.view.View", "v", "", "void"), 44);
    }

    /**
     * 点击处理逻辑，由切面闭包调用
     */
    static final void handleMarketClick(MarketClickListener listener, View v, JoinPoint joinPoint){
        {
            // The good-rating statistic is logged before the store launch is attempted.
            AppRatingStatistics.logCommentGood();
            try {
                // 跳转到应用市场
                Uri uri = Uri.parse("market://details?id=" + AppContextHolder.getContext().getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Needed because startActivity is called on the application context, not on an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContextHolder.getContext().startActivity(intent);
            } catch (Exception e) {
                // Reached when the launch throws, for example ActivityNotFoundException when
                // nothing handles market URIs.
                ToastUtils2.show("请安装应用市场后点击");
            }

            // 显示后，不需要再显示
            PreferenceStore.getInstance().put("app_rating_showed", true);
            // 启动次数置为0
            PreferenceStore.getInstance().put("app_start_times", 0);
            // The try covers only the launch, so the preferences are written and the dialog is
            // dismissed whether or not the store page opened.
            listener.dialog.dismiss();
        }
    }
}
