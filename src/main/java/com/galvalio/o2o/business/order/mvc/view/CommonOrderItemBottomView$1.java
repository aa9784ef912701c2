package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.galvalio.basecore.util.PriceUtil;
import com.galvalio.basecore.util.Utils;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.action.CommentActionHandler;
import com.galvalio.o2o.business.order.action.OrderActionHandler;
import com.galvalio.o2o.business.order.listener.OnOrderDeleteListener;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.business.order.utils.OrderRouter;
import com.galvalio.o2o.business.order.utils.OrderUtils;
import com.mirero.mvc.BaseModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ScreenUtils;
import org.json.JSONException;
import org.json.JSONObject;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener taken out of CommonOrderItemBottomView; the click body, handleDeleteClick, runs when the dispatcher's around
 * advice proceeds through CommonOrderItemBottomClickRunner.
 */
@NBSInstrumented
class CommonOrderItemBottomView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPointPart;
    final CommonOrderItemBottomView owner;

    static {
        Factory factory = new Factory("CommonOrderItemBottomView.java", CommonOrderItemBottomView$1.class);
        onClickJoinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.order.mvc.view.CommonOrderItemBottomView$1", "android.view.View", "v", "", "void"), 0);
    }

    CommonOrderItemBottomView$1(CommonOrderItemBottomView owner) {
        this.owner = owner;
    }

    static final void handleDeleteClick(CommonOrderItemBottomView$1 listener, View v, JoinPoint joinPoint) {
        if (Utils.checkNet(v.getContext())) {
            Object obj = v.getTag();
            if (obj instanceof MyOrderDetailModel) {
                if (listener.owner.orderDeleteListener != null) {
                    listener.owner.orderDeleteListener.onDeleteClicked((MyOrderDetailModel) obj);
                }
            }
        }

    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPointPart, this, this, view);
            // The state stays ordered as listener, view, join point; CommonOrderItemBottomClickRunner reads it by index.
            EventDispatcher.getInstance().aroundClick(
                    new CommonOrderItemBottomClickRunner(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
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
