package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.base.BaseOrderDetailView;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.business.trade.model.MovieCouponPkModel;
import com.galvalio.o2o.business.trade.utils.MovieSalePkUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener taken out of MovieSalePkProductDetailView; the click body, onClick_aroundBody0, runs when the dispatcher's around
 * advice proceeds through MovieSalePkProductDetailClickJoinPoint1.
 */
@NBSInstrumented
class MovieSalePkProductDetailView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPointPart;
    final MovieSalePkProductDetailView owner;

    static {
        Factory factory = new Factory("MovieSalePkProductDetailView.java", MovieSalePkProductDetailView$1.class);
        onClickJoinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.trade.view.MovieSalePkProductDetailView$1", "android.view.View", "v", "", "void"), 0);
    }

    MovieSalePkProductDetailView$1(MovieSalePkProductDetailView owner) {
        this.owner = owner;
    }

    static final void onClick_aroundBody0(MovieSalePkProductDetailView$1 listener, View v, JoinPoint joinPoint) {
        // The arrow's selected state alone decides whether the coupon rows and dashed
        // divider show. The first state comes from the layout.
        listener.owner.arrowView.setSelected(!listener.owner.arrowView.isSelected());
        if (listener.owner.arrowView.isSelected()) {
            MovieSalePkUtils.show();
            listener.owner.couponDetailContainer.setVisibility(View.VISIBLE);
            listener.owner.dashDivider.setVisibility(View.VISIBLE);
        } else {
            MovieSalePkUtils.hide();
            listener.owner.couponDetailContainer.setVisibility(View.GONE);
            listener.owner.dashDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPointPart, this, this, view);
            // The state stays ordered as listener, view, join point; MovieSalePkProductDetailClickJoinPoint1 reads it by index.
            EventDispatcher.getInstance().aroundClick(
                    new MovieSalePkProductDetailClickJoinPoint1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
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
