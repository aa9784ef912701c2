/*
 * Handles clicks on the left tab of AppTabTitleView. onClick builds a join point and hands a
 * TabLeftClickClosure to EventDispatcher.aroundClick. That closure calls handleClick, which
 * switches the owning view to the left tab and tells its tab listener.
 */
package com.galvalio.o2o.business.search.activity.title;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AppTabTitleView$1 implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every instance; makeJP reuses it on each
     * click.
     */
    private static JoinPoint.StaticPart clickPointcut = null;

    final AppTabTitleView titleView;
 static {
        AppTabTitleView$1.initPointcut();
    }
    
    private static void initPointcut(){
        Factory factory = new Factory("AppTabTitleView.java", AppTabTitleView$1.class);
        clickPointcut =factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.activity.title.AppTabTitleView$1", "android.view.View", "v", "", "void"), 70);
    }

    static final void handleClick(AppTabTitleView$1 self,View v,JoinPoint joinPoint){
        // Clicking the tab that is already selected does nothing, and the listener is not called.
        // Otherwise currentTab is set first so that updateTabSelection reads the new value.
        if (!self.titleView.leftTab.isSelected()) {
            self.titleView.currentTab = AppTabTitleView.TitleState.TITLE_LEFT;
            self.titleView.updateTabSelection();
            if (self.titleView.tabClickListener != null) {
                self.titleView.tabClickListener.onTabClick(AppTabTitleView.TitleState.TITLE_LEFT);
            }
        }
    }

    AppTabTitleView$1(AppTabTitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {
        try{
            NBSEventTraceEngine.onClickEventEnter(v,this);
            // The array order this, v, join point must match the casts in TabLeftClickClosure.run.
            JoinPoint pointCut = Factory.makeJP(clickPointcut ,this,this,v);
            // handleClick runs inside the closure passed through the click aspect
            EventDispatcher.getInstance().aroundClick(new TabLeftClickClosure(new Object[]{this,v,pointCut}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        }catch (Throwable th){
            throw rethrow(th);
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable leave onClick undeclared, and the
     * RuntimeException return type lets the caller write throw rethrow(th).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
