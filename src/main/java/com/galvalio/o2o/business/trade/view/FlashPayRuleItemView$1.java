package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.mvc.view.DiscountStateView;
import com.mirero.base.config.AppContextHolder;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener taken out of FlashPayRuleItemView; the click body, onClick_aroundBody0, runs when the dispatcher's around
 * advice proceeds through FlashPayRuleItemClickJoinPoint1.
 */
@NBSInstrumented
class FlashPayRuleItemView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPointPart;
    final FlashPayRuleItemView owner;

    static {
        Factory factory = new Factory("FlashPayRuleItemView.java", FlashPayRuleItemView$1.class);
        onClickJoinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.trade.view.FlashPayRuleItemView$1", "android.view.View", "v", "", "void"), 0);
    }

    FlashPayRuleItemView$1(FlashPayRuleItemView owner) {
        this.owner = owner;
    }

    static final void onClick_aroundBody0(FlashPayRuleItemView$1 listener, View v, JoinPoint joinPoint) {
        if (listener.owner.radioButton != null) {
            listener.owner.radioButton.toggle();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPointPart, this, this, view);
            // The state stays ordered as listener, view, join point; FlashPayRuleItemClickJoinPoint1 reads it by index.
            EventDispatcher.getInstance().aroundClick(
                    new FlashPayRuleItemClickJoinPoint1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
