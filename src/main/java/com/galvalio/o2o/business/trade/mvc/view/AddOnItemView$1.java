package com.galvalio.o2o.business.trade.mvc.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.mvc.model.AddOnItemData;
import com.galvalio.o2o.business.trade.utils.TradeStatsTracker;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.o.GoodsService;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener taken out of AddOnItemView; the click body, openGoodsDetailAndTrack, runs when the dispatcher's around
 * advice proceeds through AddOnItemClickClosure.
 */
@NBSInstrumented
class AddOnItemView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPointPart;
    final AddOnItemView owner;

    static {
        Factory factory = new Factory("AddOnItemView.java", AddOnItemView$1.class);
        onClickJoinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.trade.mvc.view.AddOnItemView$1", "android.view.View", "v", "", "void"), 0);
    }

    AddOnItemView$1(AddOnItemView owner) {
        this.owner = owner;
    }

    static final void openGoodsDetailAndTrack(AddOnItemView$1 listener, View v, JoinPoint joinPoint) {
        // The binder must store an AddOnItemData as the image's tag. A missing tag ignores the
        // click, and a tag of any other type throws ClassCastException.
        AddOnItemData itemData = (AddOnItemData) v.getTag();
        if (itemData == null) {
            return;
        }
        listener.owner.gotoGoodsDetail(itemData, v.getContext());
        // source and promotionId are read at click time; they stay 0 unless setSource and
        // setPromotionId were called first.
        TradeStatsTracker.
                trackOffPriceListGoods(listener.owner.source, itemData.getGoodsId(), itemData.getStoreId(), listener.owner.promotionId, itemData.getBrandId());
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPointPart, this, this, view);
            // The state stays ordered as listener, view, join point; AddOnItemClickClosure reads it by index.
            EventDispatcher.getInstance().aroundClick(
                    new AddOnItemClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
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
