/*
 * Handles clicks on the second credit item of MyIntegralView. Each click is traced by
 * NBSEventTraceEngine and wrapped in an AspectJ join point. It is then packed into a
 * MyIntegralView2Closure and handed to EventDispatcher.aroundClick. The page opens only when that
 * closure's run calls back into openHowToGetCreditPage.
 */
package com.galvalio.o2o.business.member.view;

import android.view.View;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.utils.UrlOpener;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class MyIntegralView$2 implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every instance; each click makes its own
     * JoinPoint from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    /**
     * Owning view, whose Context and Resources are used when the page opens.
     */
    final MyIntegralView integralView;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MyIntegralView.java", MyIntegralView$2.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.member.view.MyIntegralView$2", "android.view.View", "v",
                "", "void"), 68);
    }

    MyIntegralView$2(MyIntegralView view) {
        integralView = view;
    }

    static final void openHowToGetCreditPage(MyIntegralView$2 outerThis, View view, JoinPoint joinPoint) {
        // Appends a fixed path to the H5 base URL from ApiVersionProvider and takes the page title
        // from R.string.point_how_to_get_credit.
        UrlOpener.openH5PageWithExtra(outerThis.integralView.getContext(), ApiVersionProvider.getH5BaseUrl()+"/app/ruhehuoqujifen", outerThis.integralView.getResources().getString(R.string.point_how_to_get_credit));
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // Slot order matters: MyIntegralView2Closure.run casts slot 0 to this listener, slot 1
            // to View and slot 2 to JoinPoint.
            Object[] arguments = new Object[]{this, v, joinPoint};
            MyIntegralView2Closure closure = new MyIntegralView2Closure(arguments);
            dispatcher.aroundClick(closure.linkClosureAndJoinPoint(69648));
            // Skipped when anything above throws, because the catch rethrows without reaching it.
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // sneakyThrow throws before it can return, so checked and unchecked throwables alike
            // leave onClick unchanged; the outer throw only ends the block.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the throwable unchanged without having to declare checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
