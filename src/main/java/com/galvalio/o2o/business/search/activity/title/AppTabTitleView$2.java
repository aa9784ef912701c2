/*
 * Handles clicks on the right tab of AppTabTitleView, mirroring the left-tab listener. onClick
 * wraps the click in a join point and a TabRightClickClosure and passes it to
 * EventDispatcher.aroundClick. The closure's run calls handleClick, which selects the right tab on
 * the shared view and notifies tabClickListener.
 */
package com.galvalio.o2o.business.search.activity.title;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AppTabTitleView$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPointcut = null;
    final AppTabTitleView titleView;
 static {
        AppTabTitleView$2.initPointcut();
    }
    
    private static void initPointcut(){
        Factory factory = new Factory("AppTabTitleView.java", AppTabTitleView$2.class);
        clickPointcut =factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.activity.title.AppTabTitleView$2", "android.view.View", "v", "", "void"), 86);
    }

    static final void handleClick(AppTabTitleView$2 self,View v,JoinPoint joinPoint){
        // The method returns at once when the right tab is already selected, so repeat clicks
        // never reach the listener. The state is changed before the redraw and before the
        // callback.
        if (!self.titleView.rightTab.isSelected()) {
                   self.titleView.currentTab = AppTabTitleView.TitleState.TITLE_RIGHT;
                   self.titleView.updateTabSelection();
                   if (self.titleView.tabClickListener != null) {
                       self.titleView.tabClickListener.onTabClick(AppTabTitleView.TitleState.TITLE_RIGHT);
                   }
               }
    }

    AppTabTitleView$2(AppTabTitleView titleView) {
        this.titleView = titleView;
    }
    
    @Override
    public void onClick(View v) {
        try{
            NBSEventTraceEngine.onClickEventEnter(v,this);
            // TabRightClickClosure.run casts state[0], state[1] and state[2] back in this same
            // order.
            JoinPoint pointCut = Factory.makeJP(clickPointcut ,this,this,v);
            // handleClick runs inside the closure passed through the click aspect
            EventDispatcher.getInstance().aroundClick(new TabRightClickClosure(new Object[]{this,v,pointCut}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        }catch (Throwable th){
            // On any throwable, onClickEventExit is skipped and the throwable propagates
            // unchanged, even a checked one.
            throw rethrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
