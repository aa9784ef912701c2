package com.galvalio.basecore.commonUI.widget;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of the clear button of CommonEditTextView. The click is routed through an AspectJ
 * join point handed to EventDispatcher; clearInput holds the click logic: it empties the input.
 */
@NBSInstrumented
class CommonEditTextView$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        Factory joinPointFactory = new Factory("CommonEditTextView.java", CommonEditTextView$1.class);
        joinPointStaticPart = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick",
                        "com.galvalio.basecore.commonUI.widget.CommonEditTextView$1",
                        "android.view.View", "v", "", "void"), 0);
    }

    final CommonEditTextView editTextView;

    CommonEditTextView$1(CommonEditTextView editTextView) {
        this.editTextView = editTextView;
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint jp = Factory.makeJP(joinPointStaticPart, this, this, view);
            EventDispatcher.getInstance().aroundClick(
                    new CommonEditTextViewAspect(new Object[]{this, view, jp})
                            .linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /** Rethrows the given throwable unchanged without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void clearInput(CommonEditTextView$1 clickListener, View v, JoinPoint jp) {
        clickListener.editTextView.setInputText("");
    }
}
