package com.galvalio.movie.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.movie.R;
import com.galvalio.movie.activity.MovieConfirmOrderActivity;
import com.galvalio.movie.activity.MoviePromotionCouponActivity;
import com.galvalio.movie.api.OrderCalculateRequest;
import com.galvalio.movie.api.PromotionCheckRequest;
import com.galvalio.movie.api.SubmitMovieOrderRequest;
import com.galvalio.movie.entity.FilmProductInfo;
import com.galvalio.movie.entity.StringPair;
import com.galvalio.movie.model.MovieConfirmOrderModel;
import com.galvalio.movie.model.MovieOrderGoodsInfo;
import com.galvalio.movie.model.OverflowCollocationModel;
import com.galvalio.movie.model.SubPromotionCheckModel;
import com.galvalio.movie.mvc.controller.MovieConfirmOrderController;
import com.galvalio.movie.mvc.view.MovieConfirmOrderContainer;
import com.galvalio.movie.utils.AppPrefs;
import com.galvalio.movie.utils.MovieOrderUtils;
import com.galvalio.movie.utils.MovieStatHelper;
import com.galvalio.o2o.business.trade.entity.CalculateOrderResult;
import com.galvalio.o2o.business.trade.entity.OrderRelatedCoupon;
import com.galvalio.o2o.business.trade.model.CalculateOrderResultModel;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderRequestModel;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.google.gson.reflect.TypeToken;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirms a ticket order: checks the play's promotion price, lets the MovieConfirmOrderController
 * show goods, collocations, vouchers and prices, recalculates the order on every change, creates
 * the order and hands the payment to the app's pay center.
 */
public class MovieConfirmOrderFragment extends AsyncLoadFragment {

    private static final int REQUEST_PAY = 2000;

    private MovieConfirmOrderModel model;
    private MovieConfirmOrderController controller;
    private MovieConfirmOrderContainer container;
    private String ticketCount;
    private String cardId;
    private boolean orderCreating;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        CreateOrderInfo orderInfo = null;
        MovieOrderGoodsInfo goodsInfo = null;
        String promotionNum = null;
        String playId = null;
        if (args != null) {
            orderInfo = (CreateOrderInfo) args.getParcelable(MovieConfirmOrderActivity.ORDER_INFO);
            goodsInfo = (MovieOrderGoodsInfo) args.getSerializable(MovieConfirmOrderActivity.GOODS_INFO);
            promotionNum = args.getString(MovieConfirmOrderActivity.MOVIE_ORDER_PROMOTION);
            playId = args.getString(MovieConfirmOrderActivity.MOVIE_ORDER_PLAY_ID);
            ticketCount = args.getString(MovieConfirmOrderActivity.MOVIE_ORDER_TICKET_COUNT);
            cardId = args.getString(MovieConfirmOrderActivity.MOVIE_ORDER_CARD_ID);
        }
        model = new MovieConfirmOrderModel(orderInfo, goodsInfo, promotionNum, playId);
        if (orderInfo != null) {
            model.setmSpecialNotice(orderInfo.getSpecialNotice());
        }
        controller = new MovieConfirmOrderController(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.movie_confirm_order_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        container = (MovieConfirmOrderContainer) contentView.findViewById(R.id.movie_confirm_order_container);
    }

    @Override
    protected void onStartLoading() {
        MovieStatHelper.statOrderConfirm();
        checkPromotion();
    }

    /**
     * Asks the play's promotion price for the chosen seats; the page is shown either way, without
     * a promotion when the check fails.
     */
    private void checkPromotion() {
        showLoadingView(getString(R.string.calculating_order));
        PromotionCheckRequest request = new PromotionCheckRequest();
        request.setPlayId(model.playId).setNumber(model.promotionNum).setSeatNo(ticketCount).setCardId(cardId);
        request.setDataCallback(new DataCallback<SubPromotionCheckModel>() {
            @Override
            public void onDataCallback(SubPromotionCheckModel checkModel) {
                if (getActivity() == null) {
                    return;
                }
                dismissLoadingView();
                if (checkModel != null && ResponseUtils.isSuccess(checkModel.getStatus())) {
                    model.setCheckInfo(checkModel.getData());
                    // The controller reads the play's promotion (and its member card) from here.
                    AppPrefs.setEquityCardPromotionModel(GsonProvider.getGson().toJson(checkModel.getData()));
                }
                showOrder();
            }
        });
        request.build().start();
    }

    private void showOrder() {
        if (container == null) {
            return;
        }
        controller.bind(container, model);
        calculateOrder(getCalculateParam());
    }

    /** The promotion the order is calculated with. */
    public SubPromotionCheckModel.SubPromotionCheckInfo getCalculateParam() {
        return model.getCheckInfo();
    }

    /**
     * Calculates with the given promotion applied to the ticket products; null keeps the products'
     * prices as they are.
     */
    public void calculateOrder(SubPromotionCheckModel.SubPromotionCheckInfo checkInfo) {
        if (checkInfo != null && model.orderInfo != null) {
            MovieOrderUtils.applyPromotionToProducts(model.orderInfo, checkInfo);
        }
        calculateOrder(false);
    }

    /**
     * Asks the server for the order's amounts, with the chosen coupons when useCoupons is true.
     */
    public void calculateOrder(boolean useCoupons) {
        if (model.orderInfo == null) {
            return;
        }
        List<String> couponIds = new ArrayList<String>();
        if (useCoupons && !CollectionUtils.isEmpty(getCoupons())) {
            for (OrderRelatedCoupon coupon : getCoupons()) {
                couponIds.add(coupon.getCouponId());
            }
        }
        OrderCalculateRequest request = new OrderCalculateRequest();
        request.setOrderInfo(model.orderInfo).setCouponIds(couponIds);
        request.setDataCallback(new DataCallback<CalculateOrderResultModel>() {
            @Override
            public void onDataCallback(CalculateOrderResultModel resultModel) {
                onCalculated(resultModel);
            }
        });
        request.build().start();
    }

    void onCalculated(CalculateOrderResultModel resultModel) {
        if (getActivity() == null || container == null) {
            return;
        }
        if (resultModel == null) {
            ToastUtils2.show(R.string.network_default_error);
            return;
        }
        if (!ResponseUtils.isSuccess(resultModel.getStatus()) || resultModel.getInnerModel() == null) {
            ToastUtils2.show(resultModel.getMessage());
            return;
        }
        CalculateOrderResult result = new CalculateOrderResult(resultModel.getInnerModel());
        model.setmCalculateResultModel(resultModel);
        model.setmCalculateResult(result);
        model.orderInfo.setRealPayAmount(result.getRealPayAmount() < 0 ? 0 : result.getRealPayAmount());
        controller.bindPriceDetail(container, model);
    }

    /** A collocation was chosen or dropped: the order's goods follow and are recalculated. */
    public void onCollocationChanged() {
        if (model.orderInfo == null) {
            return;
        }
        MovieOrderUtils.removeCollocation(model.orderInfo);
        OverflowCollocationModel.OverflowCollocationInfo selected = controller.getSelectedCollocation();
        if (selected != null) {
            MovieOrderUtils.addOverflowCollocation(model.orderInfo, selected);
        }
        if (!CollectionUtils.isEmpty(getCoupons())) {
            calculateOrder(true);
        } else {
            calculateOrder(getCalculateParam());
        }
    }

    /** The coupons chosen for this order. */
    public List<OrderRelatedCoupon> getCoupons() {
        return model.getmSelectedAvailableCoupons();
    }

    /** The cinema (store) id, for the order page's statistics. */
    public String getStatId() {
        if (model.orderInfo == null || CollectionUtils.isEmpty(model.orderInfo.getProducts())) {
            return null;
        }
        return model.orderInfo.getProducts().get(0).getStoreId();
    }

    /**
     * Creates the order. checkMobile validates the phone number typed on the page; the two hint
     * flags say the user has already seen the server's seat or amount hint, which otherwise sends
     * the user back to the seats or recalculates the order.
     */
    public void submitOrder(boolean checkMobile, final boolean seatHintConfirmed, final boolean amountHintConfirmed) {
        if (model.orderInfo == null || container == null || orderCreating) {
            return;
        }
        String mobile = container.getEditPhoneContainer().getOrderPhoneNum().getText().toString().trim();
        if (checkMobile && (mobile.length() != 11 || !TextUtils.isDigitsOnly(mobile))) {
            ToastUtils2.show(R.string.train_toast_phone_error);
            return;
        }
        model.orderInfo.setMobile(mobile);
        MovieStatHelper.statOrderSubmitButton();

        orderCreating = true;
        showLoadingView(getString(R.string.creating_order));
        SubmitMovieOrderRequest request = new SubmitMovieOrderRequest(model.orderInfo, 0);
        request.setPrintInfo(buildPrintInfo());
        List<String> couponIds = new ArrayList<String>();
        if (getCoupons() != null) {
            for (OrderRelatedCoupon coupon : getCoupons()) {
                couponIds.add(coupon.getCouponId());
            }
            request.setCoupons(couponIds);
        }
        request.setPhoneNo(mobile);
        request.setDataCallback(new DataCallback<CreateOrderRequestModel>() {
            @Override
            public void onDataCallback(CreateOrderRequestModel result) {
                onOrderCreated(result, seatHintConfirmed, amountHintConfirmed);
            }
        });
        request.build().start();
    }

    void onOrderCreated(CreateOrderRequestModel result, boolean seatHintConfirmed, boolean amountHintConfirmed) {
        orderCreating = false;
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        dismissLoadingView();
        if (result == null) {
            ToastUtils2.show(R.string.network_default_error);
            return;
        }
        if (!ResponseUtils.isSuccess(result.getStatus())) {
            String message = result.getMessage();
            ToastUtils2.show(message);
            if (!TextUtils.isEmpty(message)) {
                if (!seatHintConfirmed && MovieOrderUtils.isSeatSelectHint(message)) {
                    // The seats are no longer available: back to the seat selection.
                    finishWithResult(Activity.RESULT_CANCELED);
                } else if (!amountHintConfirmed && MovieOrderUtils.isAmountDifferentHint(message)) {
                    calculateOrder(!CollectionUtils.isEmpty(getCoupons()));
                }
            }
            return;
        }
        CreateOrderInfo orderInfo = model.orderInfo;
        double realPay = parseAmount(result.getRealPay());
        orderInfo.setOrderId(result.getOrderNo());
        if (realPay <= 0.001) {
            TradeService.getInstance().getProvider().openOrderResult(getActivity(), orderInfo);
            finishWithResult(Activity.RESULT_OK);
        } else {
            orderInfo.setRealPayAmount(realPay);
            orderInfo.setPayOrderId(result.getPayOrderNo());
            TradeService.getInstance().getProvider().openPayCenter(this, orderInfo, REQUEST_PAY);
        }
    }

    private static double parseAmount(String amount) {
        try {
            return TextUtils.isEmpty(amount) ? 0 : Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Ticket print text (the seats) and the sub plan id of the film products. */
    private StringPair buildPrintInfo() {
        StringPair printInfo = new StringPair();
        printInfo.setFirst(model.goodsInfo == null ? "" : model.goodsInfo.movieSeats);
        String subPlanId = "";
        if (model.orderInfo.getProducts() != null) {
            for (CreateOrderProductInfo product : model.orderInfo.getProducts()) {
                if (product instanceof FilmProductInfo && !TextUtils.isEmpty(((FilmProductInfo) product).getSubPlanId())) {
                    subPlanId = ((FilmProductInfo) product).getSubPlanId();
                    break;
                }
            }
        }
        printInfo.setSecond(subPlanId);
        return printInfo;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PAY) {
            // The order exists now, paid or not; the order list shows its state.
            finishWithResult(resultCode == Activity.RESULT_OK ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        } else if (requestCode == MoviePromotionCouponActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK
                && container != null) {
            applyPromotionChoice();
        }
    }

    /** Takes the activity or coupons chosen on the promotion page, as it saved them. */
    private void applyPromotionChoice() {
        List<OrderRelatedCoupon> coupons = GsonProvider.getGson().fromJson(AppPrefs.getOrderRelatedCoupons(),
                new TypeToken<List<OrderRelatedCoupon>>() {
                }.getType());
        model.setmSelectedAvailableCoupons(coupons);
        model.setmCalculateResult(CalculateOrderResult.unBoxing(AppPrefs.getCalculateResult()));
        model.setCheckInfo(GsonProvider.getGson().fromJson(AppPrefs.getCheckInfo(),
                SubPromotionCheckModel.SubPromotionCheckInfo.class));
        controller.bind(container, model);
        if (!CollectionUtils.isEmpty(coupons)) {
            calculateOrder(true);
        } else {
            calculateOrder(getCalculateParam());
        }
    }

    /** Returns true when the back press was handled here. */
    public boolean handleBackPressed() {
        finishWithResult(Activity.RESULT_CANCELED);
        return true;
    }

    private void finishWithResult(int resultCode) {
        if (getActivity() != null) {
            getActivity().setResult(resultCode);
            getActivity().finish();
        }
    }
}
