/*
 * Receives the wheel picker's confirm tap for an option row. Through an OptionPickClosure passed
 * to the dispatcher's around-click hook, pickOption reads the chosen index from the tapped view's
 * tag. It then copies that entry of the options array built by AttributeClickListener into the
 * row.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class OptionPickListener implements View.OnClickListener {
    final AttributeClickListener attributeListener;
    final String[] options;
    OptionPickListener(AttributeClickListener listener, String[] options) {
        this.attributeListener = listener;
        this.options = options;
    }

    @Override
    public void onClick(View v){
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            dispatcher.aroundClick(new OptionPickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    static final void pickOption(OptionPickListener ref, View v, JoinPoint joinPoint) {
        // Unboxing a null tag throws NullPointerException, and a non-Integer tag throws
        // ClassCastException.
        int position = (Integer) v.getTag();
        // Out-of-range indices are ignored; for example, with three options, an index of 3 or -1
        // leaves the row as it is.
        if (ref.options != null && position >= 0 && position <= ref.options.length - 1) {
            // Writes the option as the row's value with a null hint.
            ref.attributeListener.itemView.setData(ref.attributeListener.item.getTitle(), null, ref.options[position], true);
        }
    }

    // 透传受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     *  AspectJ逻辑
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private static void initStaticParts() {
        Factory factory = new Factory("BrandMemberInfoApplyViewController.java", OptionPickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.brand.brand.mvc.controller.BrandMemberInfoApplyViewController$3$2", "android.view.View", "v", "", "void"), 229);
    }

    static {
        // Sets onClickStaticPart at class load, after its = null initializer and before any
        // instance handles a click.
        initStaticParts();
    }

}
