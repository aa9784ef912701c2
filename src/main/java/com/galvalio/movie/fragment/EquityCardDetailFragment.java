/*
 * Shows an equity card's details and lets the user buy it. onStartLoading starts loadData, which
 * runs the card-detail and cinema-search requests in parallel and zips both results into one
 * shared EquityCardAndCinemaModel. bindModel then either shows the empty view, or sets the scroll
 * view margin and binds the info, privilege, cinema and buy sections. A purchase runs createOrder,
 * then calculateOrder, then submitOrder, each later step started from the previous step's
 * callback, and ends at the pay-success page or the cashier. cardId, read from the arguments in
 * onInflated, is sent with every card and cinema request.
 */
package com.galvalio.movie.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.util.Utils;
import com.galvalio.movie.R;
import com.galvalio.movie.api.CinemaSearchRequest;
import com.galvalio.movie.api.EquityCardDetailRequest;
import com.galvalio.movie.api.MovieOrderRequest;
import com.galvalio.movie.model.CinemasModel;
import com.galvalio.movie.model.EquityCardAndCinemaModel;
import com.galvalio.movie.model.EquityCardDetailModel;
import com.galvalio.movie.mvc.controller.EquityCardBuyController;
import com.galvalio.movie.mvc.controller.EquityCardInfoController;
import com.galvalio.movie.mvc.controller.EquityCardSupportCinemaController;
import com.galvalio.movie.mvc.view.EquityCardBuyContainer;
import com.galvalio.movie.mvc.view.EquityCardDetailContainer;
import com.galvalio.movie.mvc.view.EquityCardInfoContainer;
import com.galvalio.movie.mvc.view.EquityCardPrivilegeContainer;
import com.galvalio.movie.mvc.view.EquityCardSupportCinemaContainer;
import com.galvalio.movie.utils.NumberUtils;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.trade.entity.CalculateOrderResult;
import com.galvalio.o2o.business.trade.model.CalculateOrderResultModel;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderRequestModel;
import com.galvalio.o2o.business.trade.request.CalculateOrderRequest;
import com.galvalio.o2o.business.trade.utils.CoordinateUtils;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.galvalio.o2ocommon.rx.ResponseOnSubscribe;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;

/**
 * 等价卡详情
 */
public class EquityCardDetailFragment extends AsyncLoadFragment {

    /**
     * Child views of the layout root, all fetched once in onInflated; bindModel and
     * updateDetailLayout work on these references.
     */
    private EquityCardDetailContainer detailContainer;
    private ScrollView detailScrollView;
    private EquityCardInfoContainer cardInfoContainer;
    private LinearLayout privilegeContainer;
    private EquityCardSupportCinemaContainer supportCinemaContainer;
    private EquityCardBuyContainer buyContainer;

    /**
     * Created anew on every bindModel that gets past the empty checks, so each reload binds fresh
     * controllers to the same containers.
     */
    private EquityCardInfoController infoController;
    private EquityCardSupportCinemaController cinemaController;
    private EquityCardBuyController buyController;

    /**
     * 下单后再返回需要重新加载数据
     */
    private boolean reloadOnResume;

    /**
     * Null when the fragment has no arguments, in which case the activity is finished; otherwise
     * it is sent unchanged with both requests.
     */
    private String cardId;
    /**
     * Created by the first zip and reused on later loads: each load replaces its detail model, but
     * cinema data is replaced only when the cinema result is non-null.
     */
    private EquityCardAndCinemaModel cardAndCinemaModel;
    /**
     * Built in createOrder, its amounts rewritten by the calculate result, then filled with order
     * ids and real pay from the submit response before it goes to the trade pages.
     */
    private CreateOrderInfo orderInfo;
    /**
     * Last successful calculate result; only its real pay and order amounts are copied into
     * orderInfo.
     */
    private CalculateOrderResult calculateResult;

    /**
     * One shared instance, registered with the navigator each time a logged-out user taps buy.
     */
    private LoginListener accountListener = new LoginListener();

    @Override
    protected void onStartLoading() {
        // The loading tip stays until loadData's subscriber removes it, on success or on error.
        TipsViewHelper.createTipsView(mContentView, TipsType.LOADING);
        loadData();
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        // The layout root must be an EquityCardDetailContainer, or this cast throws
        // ClassCastException.
        detailContainer = (EquityCardDetailContainer) view;
        detailScrollView = detailContainer.getEquityDetailSv();
        cardInfoContainer = detailContainer.getCardInfoContainer();
        privilegeContainer = detailContainer.getCardPrivilegeContainer();
        supportCinemaContainer = detailContainer.getSupportCinemaContainer();
        buyContainer = detailContainer.getCardBuyContainer();
        readArguments();
    }

    //获取参数
    private void readArguments(){
        Bundle bundle = getArguments();
        // Without arguments there is no card id, so the host activity is closed and cardId stays
        // null.
        if (bundle == null) {
            getActivity().finish();
        } else {
            cardId = bundle.getString("cardId");
        }
    }

    private void bindModel(EquityCardAndCinemaModel cardAndCinemaModel) {

        // A null model binds nothing; by this point the loading tip is already gone, so no tip and
        // no data are shown.
        if (cardAndCinemaModel != null) {

            final CinemasModel.CinemasData cinemaTemp = cardAndCinemaModel.getCinemasData();
            final EquityCardDetailModel detailModel = cardAndCinemaModel.getDetailModel();

            // The empty view is shown when the detail or its data is null, when status is 0 with
            // bought 0, or when status is 1 or 2. For example, status 0 with bought 1 binds
            // normally, as does status 3 with any bought value.
            if(detailModel == null || detailModel.getData() == null || ((detailModel.getData().getStatus() == 0 && detailModel.getData().getBought()==0) || 1 == detailModel.getData().getStatus() || 2 == detailModel.getData().getStatus())) {

                EmptyTipsHelper.showEmpty(mContentView, AppContextHolder.getContext().getString(R.string.base_default_empty_data_message), new GalvalioEmptyView.OnRetryListener() {

                    @Override
                    public void onRetry() {

                        // Retry removes the empty view and reloads directly, without showing the
                        // loading tip again.
                        EmptyTipsHelper.removeEmpty(mContentView);
                        loadData();
                    }
                });
                return;
            }

            // Sets the scroll view's bottom margin from the bought flag before the sections are
            // bound.
            updateDetailLayout(detailModel);

            infoController = new EquityCardInfoController();
            cinemaController = new EquityCardSupportCinemaController();
            buyController = new EquityCardBuyController();

            infoController.bind(cardInfoContainer, detailModel);
            // The return above guarantees that detailModel and its data are non-null here, so this
            // guard and the one below always pass.
            if (detailModel != null) {
                bindPrivileges(detailModel.getData());
            }

            cinemaController.bind(supportCinemaContainer, cinemaTemp);

            if (detailModel != null && detailModel.getData() != null) {
                // The id from the detail response, not the argument cardId, becomes the cinema
                // list key.
                cinemaController.setCinemaListKey(detailModel.getData().getId());
            }

            buyController.bind(buyContainer, detailModel);
            buyController.setCallback(new EquityCardBuyController.BuyCallback() {
                @Override
                public void onBuy() {

                    // Logged-in users go straight to order creation with the card data captured
                    // when this model was bound. Otherwise login is started, and after a
                    // successful login the listener only reloads the page; no order is placed from
                    // the login callback.
                    if (WandaAccountManager.getInstance().isLogin()) {
                        createOrder(detailModel.getData());
                    } else {

                        ServiceLocator.getService().getNavigator().startLogin(getContext() );
                        // Added on every logged-out tap of the buy button.
                        ServiceLocator.getService().getNavigator().addLoginListener(accountListener);
                    }
                }
            });
        }
    }

    private void updateDetailLayout(EquityCardDetailModel detailModel) {

        if (detailModel == null || detailModel.getData() == null) {
            return;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)detailScrollView.getLayoutParams();
        // Bought values other than 0 and 1 leave the current margins unchanged.
        int bought = detailModel.getData().getBought();

        if (1 == bought) {
            // 如果已购买，则无购买按钮，撑满全屏
            layoutParams.setMargins(0, 0, 0, 0);
            // Setting the params back is what makes the changed margins take effect on the next
            // layout pass.
            detailScrollView.setLayoutParams(layoutParams);
        } else if (0 == bought) {
            // 如果未购买，则有购买按钮，要给ScrollView的底部预留购买按钮的空间
            layoutParams.setMargins(0, 0, 0,  Utils.dip2px(AppContextHolder.getContext(), 55.0f));
            detailScrollView.setLayoutParams(layoutParams);
        }
    }

    private void bindPrivileges(EquityCardDetailModel.DataBean dataBean) {

        // Both lists go into bindData without null checks, together with the is_end flag.
        List<EquityCardDetailModel.PrivilegeModel> discountModels = dataBean.getDiscount_description();
        List<EquityCardDetailModel.PrivilegeModel> extraModels = dataBean.getExtra_description();

        // Clearing first stops repeated loads from stacking duplicate privilege sections.
        privilegeContainer.removeAllViews();
        // Two sections are added, ticket privileges first and then other privileges, each with its
        // own title string.
        final EquityCardPrivilegeContainer ticketContainer = EquityCardPrivilegeContainer.inflate(getContext());
        ticketContainer.bindData(ResourceUtils.getString(R.string.equity_buy_ticket_privilege), discountModels, dataBean.getIs_end());
        // The ticket section gets 17 dp top and 28 dp bottom padding; the second section gets only
        // 2 dp on top.
        ticketContainer.setPadding(0, ScreenUtils.dp2px(17.0f), 0, ScreenUtils.dp2px(28.0f));
        privilegeContainer.addView(ticketContainer);

        final EquityCardPrivilegeContainer otherContainer = EquityCardPrivilegeContainer.inflate(getContext());
        otherContainer.bindData(ResourceUtils.getString(R.string.equity_other_privilege), extraModels, dataBean.getIs_end());
        otherContainer.setPadding(0, ScreenUtils.dp2px(2.0f), 0, ScreenUtils.dp2px(28.0f));
        privilegeContainer.addView(otherContainer);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_equity_card_detail;
    }

    /**
     * 获取等价卡详情信息
     */
    private Observable<EquityCardDetailModel> loadCardDetail() {
        // The blocking request is subscribed on an io scheduler thread, and its result is
        // delivered on the main thread.
        return Observable
                .create(new ResponseOnSubscribe<EquityCardDetailModel>() {
                    @Override
                    public EquityCardDetailModel load() {
                        EquityCardDetailRequest request = new EquityCardDetailRequest();
                        request.setCardId(cardId);
                        return request.build().executeSync().getData();
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取与等价卡关联的影城列表
     */
    private Observable<CinemasModel> loadCinemas() {
        return Observable
                .create(new ResponseOnSubscribe<CinemasModel>() {
                    @Override
                    public CinemasModel load() {
                        CinemaSearchRequest request = new CinemaSearchRequest();
                        // Fetches only the first page: offset 0, at most 20 cinemas, sorted by
                        // distance.
                        request.setOffset(0).setLimit(20).setOrderBy("distance").setCardId(cardId);
                        return request.build().executeSync().getData();
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * zip emits only after both requests have emitted. The same cardAndCinemaModel is reused
     * across reloads, so a null cinema result keeps the previous cinema data. Errors are logged,
     * the loading tip is removed and the empty view with retry is shown.
     */
    private void loadData() {
        // Each call subscribes to both requests again, so every retry, resume reload and login
        // reload fetches both from the server.
        Observable.zip(loadCardDetail(), loadCinemas(), new Func2<EquityCardDetailModel, CinemasModel, EquityCardAndCinemaModel>() {

            @Override
            public EquityCardAndCinemaModel call(EquityCardDetailModel detailModel, CinemasModel cinemasModel) {
                // Runs on the main thread, because both sources deliver their results there.
                if (cardAndCinemaModel == null) {
                    cardAndCinemaModel = new EquityCardAndCinemaModel();
                }
                // If the detail result is null it is stored anyway, and bindModel then shows the
                // empty view.
                cardAndCinemaModel.setDetailModel(detailModel);

                if (cinemasModel != null) {
                    cardAndCinemaModel.setCinemasData(cinemasModel.getData());
                }

                return cardAndCinemaModel;
            }
        })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", e+"");
                        TipsViewHelper.removeTips(mContentView, new TipsType[]{TipsType.LOADING});
                        EmptyTipsHelper.showEmpty(mContentView, AppContextHolder.getContext().getString(R.string.base_default_empty_data_message), new GalvalioEmptyView.OnRetryListener() {

                            @Override
                            public void onRetry() {

                                EmptyTipsHelper.removeEmpty(mContentView);
                                loadData();
                            }
                        });
                    }

                    @Override
                    public void onNext(Object o) {
                        onModelLoaded((EquityCardAndCinemaModel)o);
                    }

                    public void onModelLoaded(EquityCardAndCinemaModel model) {
                        // Tips are cleared before binding, so the empty view that bindModel may
                        // show is the only tip left on screen.
                        TipsViewHelper.removeTips(mContentView, new TipsType[]{TipsType.LOADING});
                        bindModel(model);
                    }
                });
    }

    /**
     * 下单
     */
    private void createOrder(EquityCardDetailModel.DataBean dataBean) {

        // The loading view stays up through both requests; it is dismissed in the calculate or
        // submit callbacks.
        showLoadingView();

        if (dataBean != null) {

            // The retail price string fills every amount until the calculate step replaces them;
            // for example, "39.9" gives 39.9 for real pay, order amount and old order amount.
            double price = NumberUtils.parseDoubleSafe(dataBean.getRetail_price());
            final String productId = dataBean.getId();
            String productName = dataBean.getName();
            String supplyId = dataBean.getStore_id();

            // The constant 7260 also reappears below as the product trade code and, in
            // submitOrder, as the cashier type string.
            orderInfo = new CreateOrderInfo(
                    7260,
                    2010,
                    0,
                    1, WandaAccountManager.getInstance().getUserPhone());
            orderInfo.setRealPayAmount(price);
            orderInfo.setOrderAmount(price);
            orderInfo.setmOldOrderAmount(price);
            orderInfo.setMerchantId(dataBean.getMerchant_id());

            // A null store id becomes an empty string, and the product id doubles as the sku id.
            CreateOrderProductInfo productInfo = new CreateOrderProductInfo(
                    productId, productName, 1, price, supplyId==null?"":supplyId,
                    "", "");
            productInfo.setProductImage("");
            productInfo.setMobile(WandaAccountManager.getInstance().getUserPhone());
            productInfo.setCostPrice(price);
            productInfo.setSkuId(productId);
            productInfo.setTradeCode(7260);

            orderInfo.addProduct(productInfo);

            calculateOrder(orderInfo);
        }
    }

    /**
     * 计算订单
     */
    private void calculateOrder(final CreateOrderInfo orderInfo) {

        CalculateOrderRequest request = new CalculateOrderRequest();
        request.setOrderInfo(orderInfo);
        request.setDataCallback(new DataCallback<CalculateOrderResultModel>() {
            @Override
            public void onDataCallback(CalculateOrderResultModel model) {
                handleResult(model);
            }

            public void handleResult(CalculateOrderResultModel model) {

                // A null response only dismisses the loading view; no message is shown.
                if (model == null) {
                    dismissLoadingView();
                    return;
                }

                if (ResponseUtils.isSuccess(model.getStatus())) {

                    CalculateOrderResultModel.CalculateOrderResultInnerModel o = model.getInnerModel();
                    if (o != null) {
                        // The server's amounts replace the retail price. Note that the old order
                        // amount takes the real pay amount, not the order amount.
                        calculateResult = new CalculateOrderResult(o);//已计算
                        orderInfo.setRealPayAmount(calculateResult.getRealPayAmount());
                        orderInfo.setOrderAmount(calculateResult.getOrderAmount());
                        orderInfo.setmOldOrderAmount(calculateResult.getRealPayAmount());
                        // Submit starts only after a successful calculation, with the loading view
                        // still showing.
                        submitOrder(orderInfo);
                    } else {
                        dismissLoadingView();
                        ToastUtils2.show(model.getMessage());
                    }

                } else {
                    dismissLoadingView();
                    ToastUtils2.show(model.getMessage());
                }
            }
        });
        // executeAsync returns at once; the order flow continues only in the callback above.
        request.build().executeAsync();
    }

    private void submitOrder(final CreateOrderInfo orderInfo) {

        MovieOrderRequest movieOrderRequest = new MovieOrderRequest(orderInfo, 0.0);
        movieOrderRequest.setPhoneNo(WandaAccountManager.getInstance().getUserPhone());

        movieOrderRequest.setDataCallback(new DataCallback<CreateOrderRequestModel>() {
            @Override
            public void onDataCallback(CreateOrderRequestModel model) {
                handleResult(model);
            }

            public void handleResult(CreateOrderRequestModel model) {

                // Dismissed first, so every outcome of the submit hides the loading view.
                dismissLoadingView();

                // Success needs a non-null model, a success status and non-null data. A null model
                // ends without a message; any other failure toasts the server's message.
                if ((model != null && ResponseUtils.isSuccess(model.getStatus())) && model.getData() != null) {

                    // Makes the next onResume refetch the card, for example on return from the
                    // cashier or pay-success page. The flag is never cleared, so every later
                    // resume reloads as well.
                    reloadOnResume = true;
                    CreateOrderRequestModel data = model.getData();
                    orderInfo.setCashierType(NumberUtils.intToString(7260));

                    // Real pay at or below 0.001 counts as zero: "0.00" or "0.0005" go straight to
                    // the pay-success page, while "0.01" goes to the cashier.
                    if (CoordinateUtils.toDouble(data.getRealPay(), 0.0) <= 0.001) {//实付为零，直接调用支付成功
                        orderInfo.setOrderId(data.getOrderNo());
                        TradeService.getInstance().getTrade().openPaySuccess(getContext(), orderInfo);

                    } else {//需要去收银台
                        // The server's real pay replaces the calculated amount before the cashier
                        // opens.
                        orderInfo.setRealPayAmount(CoordinateUtils.toDouble(data.getRealPay(), 0.0));
                        orderInfo.setPayOrderId(data.getPayOrderNo());
                        orderInfo.setOrderId(data.getOrderNo());
                        TradeService.getInstance().getTrade().openCashier(EquityCardDetailFragment.this,
                                orderInfo, 1023);
                    }
                } else if (model != null) {
                    ToastUtils2.show(model.getMessage());
                }
            }
        });
        movieOrderRequest.build().executeAsync();
    }

    @Override
    public void onResume() {
        super.onResume();
        // True only after a successful submit; before that, resuming does not reload.
        if (reloadOnResume) {
            loadData();
        }
    }

    /**
     * 等价卡购买登录监听
     */
    public class LoginListener implements AccountChangeListener {

        /**
         * Reloads the page after a login; the purchase is not continued from here.
         */
        @Override
        public void onSuccess(WandaAccountModel outer) {
            loadData();
        }

        @Override
        public void onFailure(String msg) {
        }

        @Override
        public void onStart() {
        }
    }
}
