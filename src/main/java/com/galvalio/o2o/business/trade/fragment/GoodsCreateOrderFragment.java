package com.galvalio.o2o.business.trade.fragment;

import com.galvalio.o2o.business.trade.base.BaseCreateOrderFragment;
import com.galvalio.o2o.business.trade.base.BaseOrderDetailView;
import com.galvalio.o2o.business.trade.base.BaseOrderDiscountDetailView;
import com.galvalio.o2o.business.trade.base.BaseOrderMobileView;
import com.galvalio.o2o.business.trade.base.BaseOrderPayDetailView;
import com.galvalio.o2o.business.trade.base.BaseOrderPayModeView;
import com.galvalio.o2o.business.trade.entity.CalculateOrderResult;
import com.galvalio.o2o.business.trade.request.CalculateOrderRequest;
import com.galvalio.o2o.business.trade.request.CreateOrderRequest;
import com.galvalio.o2o.business.trade.request.DiscountCreateOrderRequest;
import com.galvalio.o2o.business.trade.view.CommonOrderDiscountDetailView;
import com.galvalio.o2o.business.trade.view.CommonOrderPayDetailView;
import com.galvalio.o2o.business.trade.view.GoodsProductDetailView;

/**
 * 创建商品类订单: the goods, their discounts and the amount to pay; no phone number view.
 */
public class GoodsCreateOrderFragment extends BaseCreateOrderFragment {

    @Override
    protected BaseOrderDetailView createProductDetailView() {
        return new GoodsProductDetailView(getActivity());
    }

    @Override
    protected BaseOrderMobileView createMobileView() {
        return null;
    }

    @Override
    protected BaseOrderPayModeView createPayModeView() {
        return null;
    }

    @Override
    protected BaseOrderDiscountDetailView createDiscountDetailView() {
        return new CommonOrderDiscountDetailView(getActivity());
    }

    @Override
    protected BaseOrderPayDetailView createPayDetailView() {
        return new CommonOrderPayDetailView(getActivity());
    }

    @Override
    protected CalculateOrderRequest createCalculateRequest() {
        return new CalculateOrderRequest();
    }

    @Override
    protected void onCalculated(CalculateOrderResult result) {
        refreshPayAmount();
    }

    @Override
    protected CreateOrderRequest createSubmitRequest() {
        return new DiscountCreateOrderRequest(getOrderInfo(), getUsingPoint());
    }

    @Override
    protected boolean needsRealPay() {
        return false;
    }
}
