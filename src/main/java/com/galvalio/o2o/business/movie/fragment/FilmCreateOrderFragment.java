package com.galvalio.o2o.business.movie.fragment;

import com.galvalio.movie.api.OrderCalculateRequest;
import com.galvalio.movie.api.SubmitMovieOrderRequest;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.base.BaseCreateOrderFragment;
import com.galvalio.o2o.business.trade.base.BaseOrderDetailView;
import com.galvalio.o2o.business.trade.base.BaseOrderDiscountDetailView;
import com.galvalio.o2o.business.trade.base.BaseOrderMobileView;
import com.galvalio.o2o.business.trade.base.BaseOrderPayDetailView;
import com.galvalio.o2o.business.trade.base.BaseOrderPayModeView;
import com.galvalio.o2o.business.trade.entity.CalculateOrderResult;
import com.galvalio.o2o.business.trade.request.CalculateOrderRequest;
import com.galvalio.o2o.business.trade.request.CreateOrderRequest;
import com.galvalio.o2o.business.trade.view.CommonOrderDiscountDetailView;
import com.galvalio.o2o.business.trade.view.CommonOrderPayDetailView;
import com.galvalio.o2o.business.trade.view.CommonOrderReceivePhoneNumberView;
import com.galvalio.o2o.business.trade.view.MovieSalePkProductDetailView;

/**
 * 创建影票类订单 (trade code 7009): the movie package row, the phone the ticket code is sent to,
 * and the movie order calculate and submit requests.
 */
public class FilmCreateOrderFragment extends BaseCreateOrderFragment {

    @Override
    protected BaseOrderDetailView createProductDetailView() {
        return new MovieSalePkProductDetailView(getActivity());
    }

    @Override
    protected BaseOrderMobileView createMobileView() {
        // The ticket code goes to the phone number of the order info, which cannot be edited here.
        BaseOrderMobileView view = new CommonOrderReceivePhoneNumberView(getActivity(), getOrderInfo().getMobile(), getString(R.string.order_ticket_code1_send_to_phone_label));
        view.setPhoneNumberEditable(false);
        return view;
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
        return new OrderCalculateRequest();
    }

    @Override
    protected void onCalculated(CalculateOrderResult result) {
        refreshPayAmount();
    }

    @Override
    protected CreateOrderRequest createSubmitRequest() {
        return new SubmitMovieOrderRequest(getOrderInfo(), getUsingPoint());
    }

    @Override
    protected boolean needsRealPay() {
        return false;
    }
}
