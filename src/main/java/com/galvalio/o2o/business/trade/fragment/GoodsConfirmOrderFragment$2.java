package com.galvalio.o2o.business.trade.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.activity.GoodsConfirmOrderActivity;
import com.galvalio.o2o.business.trade.checkout.TradeDialogHelper;
import com.galvalio.o2o.business.trade.model.CartAccountProductInfo;
import com.galvalio.o2o.business.trade.model.CartConfirmOrderProductInfo;
import com.galvalio.o2o.business.trade.model.CartCoupon;
import com.galvalio.o2o.business.trade.model.CartCouponDataModel;
import com.galvalio.o2o.business.trade.model.CartCouponListModel;
import com.galvalio.o2o.business.trade.model.CartCreateOrderModel;
import com.galvalio.o2o.business.trade.model.CartData;
import com.galvalio.o2o.business.trade.model.CartOrderCalModel;
import com.galvalio.o2o.business.trade.model.CartProduct;
import com.galvalio.o2o.business.trade.model.CartProductData;
import com.galvalio.o2o.business.trade.model.CartProductInfo;
import com.galvalio.o2o.business.trade.model.CartProductNew;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.business.trade.mvc.adapter.ConfirmOrderAdapter;
import com.galvalio.o2o.business.trade.request.CartCouponListRequest;
import com.galvalio.o2o.business.trade.request.CreateCartOrderRequest;
import com.galvalio.o2o.business.trade.request.OrderCalculateRequest;
import com.galvalio.o2o.business.trade.utils.BlurScreenshotUtils;
import com.galvalio.o2o.business.trade.utils.MovieSalePkUtils;
import com.galvalio.o2o.business.trade.utils.PriceFormatUtils;
import com.galvalio.o2o.business.trade.view.CouponSelectedView;
import com.galvalio.o2o.business.trade.view.OrderWaittingView;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ViewInflater;
import com.mirero.rpc.http.callback.DataCallback;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener taken out of GoodsConfirmOrderFragment; the click body, dismissSplitDialog, runs when the dispatcher's around
 * advice proceeds through GoodsConfirmOrderFragment2ClickClosure.
 */
@NBSInstrumented
class GoodsConfirmOrderFragment$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPointPart;
    final GoodsConfirmOrderFragment fragment;

    static {
        Factory factory = new Factory("GoodsConfirmOrderFragment.java", GoodsConfirmOrderFragment$2.class);
        onClickJoinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.trade.fragment.GoodsConfirmOrderFragment$2", "android.view.View", "v", "", "void"), 0);
    }

    GoodsConfirmOrderFragment$2(GoodsConfirmOrderFragment fragment) {
        this.fragment = fragment;
    }

    static final void dismissSplitDialog(GoodsConfirmOrderFragment$2 listener, View v, JoinPoint joinPoint) {
        listener.fragment.splitDialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPointPart, this, this, view);
            // The state stays ordered as listener, view, join point; GoodsConfirmOrderFragment2ClickClosure reads it by index.
            EventDispatcher.getInstance().aroundClick(
                    new GoodsConfirmOrderFragment2ClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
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
