/*
 * Handles clicks on the search button of AppTabTitleView. onClick passes a SearchClickClosure
 * through EventDispatcher.aroundClick, and the closure calls handleClick. handleClick forwards
 * every click to searchClickListener with no selection check, and does nothing when no listener is
 * set.
 */
package com.galvalio.o2o.business.search.activity.title;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AppTabTitleView$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPointcut = null;
  final AppTabTitleView titleView;
   static {
        AppTabTitleView$3.initPointcut();
    }
    
    private static void initPointcut(){
     Factory factory = new Factory("AppTabTitleView.java", AppTabTitleView$3.class);
     clickPointcut =factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.search.activity.title.AppTabTitleView$3", "android.view.View", "v", "", "void"), 100);
    }

    static final void handleClick(AppTabTitleView$3 self,View v,JoinPoint joinPoint){
        // The listener is read at click time, so setOnSearchClickListener can be called after the
        // listener is attached.
        if (self.titleView.searchClickListener != null) {

            self.titleView.searchClickListener.onSearchClick();
        }
    }
    
    AppTabTitleView$3(AppTabTitleView titleView) {
        this.titleView = titleView;
    }
    
    @Override
    public void onClick(View v) {
        try{
            NBSEventTraceEngine.onClickEventEnter(v,this);
            // SearchClickClosure.run expects this, v and the join point at indexes 0 to 2.
            JoinPoint pointCut = Factory.makeJP(clickPointcut ,this,this,v);
            // handleClick runs inside the closure passed through the click aspect
            EventDispatcher.getInstance().aroundClick(new SearchClickClosure(new Object[]{this,v,pointCut}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        }catch (Throwable th){
            throw rethrow(th);
        }
    }

    /**
     * Casting to the type variable lets checked throwables escape onClick as they are.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
