/*
 * Handles taps on the price bar by moving focus to the price field and toggling the soft keyboard.
 * onClick wraps this listener, the view and a join point into a ViewClickClosure6 for
 * EventDispatcher.aroundClick, between trace enter and exit calls. handleClick takes the same
 * three values.
 */
package com.galvalio.o2o.business.mycomment.fragment;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CommentMainFragment$6 implements View.OnClickListener {
    
    /**
     * Owning fragment; handleClick reaches its package-visible priceEditText through it.
     */
    final com.galvalio.o2o.business.mycomment.fragment.CommentMainFragment fragment;
    
    CommentMainFragment$6(final com.galvalio.o2o.business.mycomment.fragment.CommentMainFragment fragment) {
        this.fragment = fragment;
    }
    
   /**
    * Created once at class load; each click combines it with this listener and the view into a new
    * join point.
    */
   private  static final JoinPoint.StaticPart joinPoint = initJoinPoint();
    private static JoinPoint.StaticPart initJoinPoint(){
        Factory factory = new Factory("CommentMainFragment.java",CommentMainFragment$6.class);
        return factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.galvalio.o2o.business.mycomment.fragment.CommentMainFragment$4","android.view.View","v","","void"),224);
    }

    static final void handleClick(CommentMainFragment$6 closure,View v,org.aspectj.lang.JoinPoint point){
        // Focus is requested first so the keyboard toggled below types into the price field.
        closure.fragment.priceEditText.requestFocus();
        //show soft keyboard
        InputMethodManager imm = (InputMethodManager)closure.fragment.priceEditText.getContext().getSystemService(android.content.Context
                .INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown, so a
        // second tap on the bar can close it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
    @Override
    public void onClick(android.view.View view){
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            org.aspectj.lang.JoinPoint point= Factory.makeJP(joinPoint, this, this,view);
            Object[] os=new Object[]{this,view,point};
            EventDispatcher.getInstance().aroundClick(new ViewClickClosure6(os).linkClosureAndJoinPoint(0x11010));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // Rethrows whatever tracing or dispatch threw, checked throwables included, without
            // wrapping.
            throw sneakyThrow(thrown);
        }

}

    //rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast hides the checked type from the compiler; the return type exists only
        // for the throw sneakyThrow(...) form.
        throw (T) thrown;
    }
}
