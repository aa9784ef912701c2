/*
 * Routes clicks on the picker's cancel button through the shared EventDispatcher as an AspectJ
 * around join point. The actual work, dismissing the dialog, runs in dismissCommonPickBody, and
 * only when the dispatcher proceeds into CommonPickCancelClosure.
 */
package com.galvalio.brand.brand.view;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/*****
 * 取消按钮点击监听器
 * 
 *
 */
@NBSInstrumented
class CommonPickCancelClickListener implements OnClickListener{
    final CommonWheelPickView picker;
    final Dialog dialog;

    CommonPickCancelClickListener(CommonWheelPickView picker,Dialog dialog){
            this.picker=picker;
            this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // State order is listener, view, join point, and CommonPickCancelClosure casts by
            // these positions.
            CommonPickCancelClosure clinck=new CommonPickCancelClosure(new Object[]{
                this,v,Factory.makeJP(clickJoinPoint, this, this, v)
            });
            // dismissCommonPickBody runs only if aroundClick proceeds. If aroundClick throws,
            // onClickEventExit is skipped.
            EventDispatcher.getInstance().aroundClick(clinck.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // Writing throw here lets the compiler see that the method ends; sneakyThrow itself
            // never returns.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows whatever the click advice throws, unwrapped.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Click body: dismisses the dialog when one was given. A null dialog makes the click do
     * nothing.
     */
    static final void dismissCommonPickBody(CommonPickCancelClickListener commonPickCancelClickListener, View v, JoinPoint joinPoint){
            if(commonPickCancelClickListener.dialog != null){
                commonPickCancelClickListener.dialog.dismiss();
            }
    }
    /**
     * Set once in the static initializer, so it is ready before any onClick builds a join point.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint;
    static{
        initJoinPoints();
    }
  static private void initJoinPoints()
  {
      Factory factory = new Factory("CommonWheelPickView.java", CommonPickCancelClickListener.class);
      clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.view.CommonWheelPickView$7", "android.view.View", "v", "", "void"), 316);
  }
    
}
