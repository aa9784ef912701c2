/*
 * Handles taps on the confirm button; the comment is submitted only when the fragment's
 * validateInput passes. onClick wraps this listener, the view and a join point into a
 * ViewClickClosure7 for EventDispatcher.aroundClick, between trace enter and exit calls.
 */
package com.galvalio.o2o.business.mycomment.fragment;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CommentMainFragment$7 implements View.OnClickListener {
    
    /**
     * Owning fragment; handleClick calls its package-visible validateInput and submitComment.
     */
    final com.galvalio.o2o.business.mycomment.fragment.CommentMainFragment fragment;
    
    CommentMainFragment$7(final com.galvalio.o2o.business.mycomment.fragment.CommentMainFragment fragment) {
        this.fragment = fragment;
    }
    
    /**
     * Built once at class load and reused for every click's join point.
     */
    private  static final JoinPoint.StaticPart joinPoint = initJoinPoint();
    private static JoinPoint.StaticPart initJoinPoint(){
        Factory factory = new Factory("CommentMainFragment.java",CommentMainFragment$7.class);
        return factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.galvalio.o2o.business.mycomment.fragment.CommentMainFragment$5","android.view.View","v","","void"),235);
    
    }

    static final void handleClick(CommentMainFragment$7 closure,View v,org.aspectj.lang.JoinPoint point){
        // validateInput shows its own toast on failure, so a false result simply ends the click.
        boolean passed = closure.fragment.validateInput();
        if (passed) {
            // submitComment disables this button until an upload fails or the comment response
            // arrives, which blocks repeated submits.
            closure.fragment.submitComment();
        }
    }
@Override
    public void onClick(android.view.View view){
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            org.aspectj.lang.JoinPoint point = Factory.makeJP(joinPoint, this, this,view);
            Object[] os=new Object[]{this,view,point};
            EventDispatcher.getInstance().aroundClick(new ViewClickClosure7(os).linkClosureAndJoinPoint(0x11010));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Rethrows tracing or dispatch failures unchanged, checked ones included.
            throw sneakyThrow(thrown);
        }

}

    //rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable pass as unchecked.
        throw (T) thrown;
    }
}
