package com.galvalio.o2o.business.trade.fragment;

import com.galvalio.o2o.business.trade.base.BaseCreateOrderFragment;
import com.galvalio.o2o.business.trade.base.BaseOrderDetailView;
import com.galvalio.o2o.business.trade.base.BaseOrderDiscountDetailView;
import com.galvalio.o2o.business.trade.base.BaseOrderMobileView;
import com.galvalio.o2o.business.trade.base.BaseOrderPayDetailView;
import com.galvalio.o2o.business.trade.base.BaseOrderPayModeView;
import com.galvalio.o2o.business.trade.base.BaseOrderReceiveAddressView;
import com.galvalio.o2o.business.trade.entity.CalculateOrderResult;
import com.galvalio.o2o.business.trade.request.CalculateOrderRequest;
import com.galvalio.o2o.business.trade.request.CreateOrderRequest;
import com.galvalio.o2o.business.trade.view.CommonOrderDiscountDetailView;
import com.galvalio.o2o.business.trade.view.CommonOrderPayDetailView;
import com.galvalio.o2o.business.trade.view.CommonOrderReceiveAddressView;
import com.galvalio.o2o.business.trade.view.FlowerPlusProductDetailView;

/**
 * 新建商品订单 (trade code 7113, the H5 page's new goods order): the goods are delivered, so the
 * page takes a receive address first; the amounts are reckoned once the merchant serves it.
 */
public class FlowerPlusCreateOrderFragment extends BaseCreateOrderFragment {

    @Override
    protected BaseOrderDetailView createProductDetailView() {
        return new FlowerPlusProductDetailView(getActivity());
    }

    @Override
    protected BaseOrderMobileView createMobileView() {
        return null;
    }

    @Override
    protected BaseOrderReceiveAddressView createReceiveAddressView() {
        return new CommonOrderReceiveAddressView(getActivity());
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
        return new CreateOrderRequest(getOrderInfo(), getUsingPoint());
    }

    @Override
    protected boolean needsRealPay() {
        // Type 2 is paid with points, which asks for the pay password.
        return getOrderInfo().getOrderType() == 2;
    }
}
