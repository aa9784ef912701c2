/*
 * Handles clicks on the picker's confirm button. Each click is wrapped as an AspectJ join point
 * and handed to the EventDispatcher. When the dispatcher proceeds, CommonPickConfirmClosure calls
 * confirmCommonPickBody, which reads the wheel's selected index, stores it as the clicked view's
 * tag, forwards the view to the caller's listener and closes the dialog.
 */
package com.galvalio.brand.brand.view;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.galvalio.basecore.commonUI.datepicker.WheelView;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/*****
 * 确定按钮点击监听器
 * 
 *
 */
@NBSInstrumented
class CommonPickConfirmClickListener implements OnClickListener{
    final CommonWheelPickView picker;
    final WheelView commonWheel;
    /**
     * The array the wheel was built from. Only its length is used, to bound the selected index.
     */
    final String[] items;
    final OnClickListener listener;
    final Dialog dialog;

    CommonPickConfirmClickListener(CommonWheelPickView picker, WheelView commonWheel, String[] pickItems, OnClickListener listener, Dialog dialog){
            this.picker=picker;
            this.commonWheel=commonWheel;
            this.items=pickItems;
            this.listener=listener;
            this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // State order matters: CommonPickConfirmClosure casts slot 0 to this listener, slot 1
            // to the view and slot 2 to the join point.
            CommonPickConfirmClosure clinck=new CommonPickConfirmClosure(new Object[]{
                this,v,Factory.makeJP(clickJoinPoint, this, this, v)
            });
            EventDispatcher.getInstance().aroundClick(clinck.linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows whatever the click advice throws, unwrapped.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void confirmCommonPickBody(CommonPickConfirmClickListener commonPickConfirmClickListener, View v, JoinPoint joinPoint){
            // Out-of-range indexes are ignored and the dialog stays open. For example, with 3
            // items, index 2 is accepted and tagged as 2, while -1 or 3 does nothing.
            int selectedPos = commonPickConfirmClickListener.commonWheel.getCurrentItem();
            if(selectedPos >= 0 && selectedPos < commonPickConfirmClickListener.items.length){
                // The caller's listener reads the choice from the tag as an Integer index, so the
                // tag is set before the listener is called.
                v.setTag(selectedPos);
                if(commonPickConfirmClickListener.listener != null){
                    commonPickConfirmClickListener.listener.onClick(v);
                }
                if(commonPickConfirmClickListener.dialog != null){
                    commonPickConfirmClickListener.dialog.dismiss();
                }
            }
    }
    private static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint;
    static{
        initJoinPoints();
    }
    static private void initJoinPoints()
    {
        Factory factory = new Factory("CommonWheelPickView.java", CommonPickConfirmClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.view.CommonWheelPickView$6", "android.view.View", "v", "", "void"), 296);
    }
}
