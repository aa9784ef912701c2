/*
 * Supplies the sub-views and server requests that the shared create-order base needs for coupon
 * orders, branching on order type 2. Type 2 gets no calculate request and is submitted with the
 * order's real pay amount. Other types are calculated first, refresh the pay amount when the
 * result arrives, and are submitted with the points in use. The phone number shown is the order's
 * own and cannot be edited, and no pay-mode view is supplied.
 */
package com.galvalio.o2o.business.trade.fragment;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.base.BaseCreateOrderFragment;
import com.galvalio.o2o.business.trade.base.BaseOrderDetailView;
import com.galvalio.o2o.business.trade.base.BaseOrderDiscountDetailView;
import com.galvalio.o2o.business.trade.base.BaseOrderMobileView;
import com.galvalio.o2o.business.trade.base.BaseOrderPayDetailView;
import com.galvalio.o2o.business.trade.base.BaseOrderPayModeView;
import com.galvalio.o2o.business.trade.entity.CalculateOrderResult;
import com.galvalio.o2o.business.trade.request.CalculateOrderRequest;
import com.galvalio.o2o.business.trade.request.CouponRemarkOrderRequest;
import com.galvalio.o2o.business.trade.request.CreateOrderRequest;
import com.galvalio.o2o.business.trade.view.CommonOrderDiscountDetailView;
import com.galvalio.o2o.business.trade.view.CommonOrderPayDetailView;
import com.galvalio.o2o.business.trade.view.CommonOrderReceivePhoneNumberView;
import com.galvalio.o2o.business.trade.view.CouponProductDetailView;

/**
 * 创建券类订单
 */
public class CouponCreateOrderFragment extends BaseCreateOrderFragment {

    @Override
    protected BaseOrderDetailView createProductDetailView() {
        return new CouponProductDetailView(getActivity());
    }

    @Override
    protected BaseOrderMobileView createMobileView() {
        // The code-delivery phone is taken from the order and locked, so the user cannot send the
        // code to another number.
        BaseOrderMobileView view = new CommonOrderReceivePhoneNumberView(getActivity(), getOrderInfo().getMobile(), getString(R.string.order_ticket_code1_send_to_phone_label));
        view.setPhoneNumberEditable(false);
        return view;
    }

    @Override
    protected BaseOrderPayModeView createPayModeView() {
        // Returns null, so this order screen is built without a pay-mode view.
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
        // A null request for type 2 means no price calculation is requested for that order type.
        return getOrderInfo().getOrderType() == 2 ? null : new CalculateOrderRequest();
    }

    @Override
    protected void onCalculated(CalculateOrderResult result) {
        // Type 2 never gets a calculate request, so a result for it reaching here throws at once.
        if (getOrderInfo().getOrderType() == 2) {
            throw new RuntimeException("This method should never called here");
        } else {
            refreshPayAmount();
        }
    }

    @Override
    protected CreateOrderRequest createSubmitRequest() {
        // Both branches build the same request type. Type 2 passes the real pay amount, and other
        // types pass the points being used.
        return getOrderInfo().getOrderType() == 2 ? new CouponRemarkOrderRequest(getOrderInfo(), getOrderInfo().getRealPayAmount()) : new CouponRemarkOrderRequest(getOrderInfo(), getUsingPoint());
    }

    @Override
    protected boolean needsRealPay() {
        // Only type 2 reports that a real payment is needed.
        return getOrderInfo().getOrderType() == 2;
    }

}
