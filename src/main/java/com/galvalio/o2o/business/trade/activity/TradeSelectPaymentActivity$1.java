package com.galvalio.o2o.business.trade.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.galvalio.o2o.business.profile.cache.ProfileManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.OnDialogClickListener;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.illegalpay.model.RefreshModeHeader;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.business.order.activity.MyOrdersActivity;
import com.galvalio.o2o.business.trade.fragment.TradeSelectPaymentFragment;
import com.galvalio.o2o.business.trade.launch.TradeParams;
import com.galvalio.o2o.business.trade.manager.OrderPayStatusManager;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.request.CancelOrderRequestBuilder;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.stat.StatTracker;
import com.galvalio.o2ocommon.scan.router.QrCodeRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.pay.WandaPayResp;
import com.mirero.rpc.http.callback.ResponseCallback;
import java.util.ArrayList;
import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click listener taken out of TradeSelectPaymentActivity; the click body, handleClick, runs when the dispatcher's around
 * advice proceeds through TradeSelectPaymentClickClosure.
 */
@NBSInstrumented
class TradeSelectPaymentActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPointPart;
    final TradeSelectPaymentActivity activity;

    static {
        Factory factory = new Factory("TradeSelectPaymentActivity.java", TradeSelectPaymentActivity$1.class);
        onClickJoinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.trade.activity.TradeSelectPaymentActivity$1", "android.view.View", "v", "", "void"), 0);
    }

    TradeSelectPaymentActivity$1(TradeSelectPaymentActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(TradeSelectPaymentActivity$1 listener, View view, JoinPoint joinPoint) {
        listener.activity.onBackPressed();

    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPointPart, this, this, view);
            // The state stays ordered as listener, view, join point; TradeSelectPaymentClickClosure reads it by index.
            EventDispatcher.getInstance().aroundClick(
                    new TradeSelectPaymentClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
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
