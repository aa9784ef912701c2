/*
 * Shows the recharge amount grid and coupon picker for a bus QR code card, and turns a tap on the
 * recharge button into a recharge order. The card type, card number, recharge info and a first set
 * of SKU data all come from the arguments. onInflated binds the views and creates the coupon
 * holder, and onStartLoading fills that holder from the SKU data once both payloads pass their
 * checks. When the holder reports that no coupon is available, a new SKU request replaces skuData
 * and redraws the grid. After a successful order, the button is disabled, the holder is reset and
 * the SKU is fetched again.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.common.util.FFHttpUtil;
import com.galvalio.o2o.common.view.NoScrollGridView;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.util.NumberParser;
import com.galvalio.ps.common.widget.PsBusCardAmountAndCouponLl;
import com.galvalio.ps.common.widget.PsBusCardCouponHolder;
import com.galvalio.ps.sub.buscard.base.RechargeOrderParamBuilder;
import com.galvalio.ps.sub.buscard.bean.ExtendedCardInfo;
import com.galvalio.ps.sub.buscard.manager.RechargeOrderHandler;
import com.galvalio.ps.sub.buscard.mapper.RechargeOrderMapper;
import com.galvalio.ps.sub.buscard.model.MyCouponModel;
import com.galvalio.ps.sub.buscard.model.RechargeOrderCreateModel;
import com.galvalio.ps.sub.buscard.util.CouponHelper;
import com.galvalio.ps.sub.busqrcode.format.BusQrcodeUrlUtil;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeRechargeInfoModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeSkuModel;
import com.galvalio.ps.sub.busqrcode.recharge.RechargeSkuRequest;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

import io.reactivex.Observable;

public class BusQrcodeRechargePriceFragment extends FFBaseAsyncFragment {
    private Button rechargeButton;
    PsBusCardAmountAndCouponLl amountAndCouponLayout;
    NoScrollGridView amountGrid;
    /**
     * Created in setupCouponPicker and later read by refreshPrice, createOrderObservable and
     * resetRechargeState, so those methods can only run after onInflated.
     */
    PsBusCardCouponHolder<ExtendedCardInfo> couponManager;
    private LinearLayout couponContainer;
    private View divider;
    private String cardType;
    private String cardNo;
    private BusQrcodeRechargeInfoModel.Data rechargeInfo;
    /**
     * Starts as the "card_data_ex" argument and is replaced by saveSkuList whenever a new SKU
     * response arrives.
     */
    private BusQrcodeSkuModel.Data skuData;

    @Override
    protected void onParseArgs(@NonNull Bundle bundle) {
        // A missing key leaves its field null, and loadData's checks then treat that as nothing to
        // show.
        this.cardType = bundle.getString("card_type");
        this.cardNo = bundle.getString("card_no");
        this.rechargeInfo = (BusQrcodeRechargeInfoModel.Data) bundle.getSerializable("card_data");
        this.skuData = (BusQrcodeSkuModel.Data) bundle.getSerializable("card_data_ex");
    }

    @Override
    protected void onStartLoading() {
        loadData();
    }

    @Override
    protected void onInflated(View view, Bundle bundle) {
        bindViews(view);
        setUp();
    }

    private void setUp() {
        bindClickListeners();
        setupCouponPicker();
    }

    private void setupCouponPicker() {
        // The holder drives both amountGrid and amountAndCouponLayout, so the view fields must
        // already be bound by bindViews.
        couponManager = new PsBusCardCouponHolder<>(this, amountGrid, amountAndCouponLayout);
        couponManager
                .setCallback(new PsBusCardCouponHolder.Callback<ExtendedCardInfo>() {
                    @Override
                    public void onItemClick(ExtendedCardInfo item) {
                        // Choosing an amount enables recharging, and refreshPrice sets the same
                        // flag from hasSelection.
                        rechargeButton.setEnabled(true);
                    }

                    @Override
                    public void onSwitchChanged(boolean checked) {
                        StatHelper.trackEvent("PTC_QRCODE_COUPONLIST_BUTTON");
                    }

                    @Override
                    public void onItemSelected(ExtendedCardInfo item) {
                        rechargeButton.setEnabled(true);
                    }

                    @Override
                    public void onCouponClicked() {
                        StatHelper.trackEvent("PTC_QRCODE_COUPONLIST_SHOWMORE");
                    }

                    @Override
                    public void onAmountChanged(float amount) {
                        // The pay tip shown on the button follows each amount the holder reports.
                        CouponHelper.setPayTips(rechargeButton, amount);
                    }

                    @Override
                    public void onNoCouponAvailable() {
                        // An empty coupon result starts a new SKU request, whose success path
                        // calls refreshPrice and refills the holder.
                        requestSkuInfo();
                    }

                    @Override
                    public int getDefaultIndex() {
                        // Uses the same computed value that requestSkuInfo scales by 100 for
                        // orderAmt.
                        return getRechargeAmount();
                    }

                    @Override
                    public void onCouponsLoaded(MyCouponModel response) {
                    }

                    @Override
                    public String getOrderNo() {
                        return cardType;
                    }
                });
        couponManager.start();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bus_qrcode_recharge_price_layout;
    }

    private void bindViews(View view) {
        rechargeButton = (Button) view.findViewById(R.id.btn_recharge);
        amountGrid = (NoScrollGridView) view.findViewById(R.id.gv_amount);
        amountAndCouponLayout =
                (PsBusCardAmountAndCouponLl) view.findViewById(R.id.ll_amount_and_coupon_content);
        couponContainer = (LinearLayout) view.findViewById(R.id.ll_coupon_container);
        divider = view.findViewById(R.id.qrcode_recharge_divider);
        divider.setVisibility(View.VISIBLE);
    }

    private void bindClickListeners() {
        rechargeButton.setOnClickListener(
                new RechargeClickListener(this));
    }

    private void loadData() {
        // The grid is filled only when both the SKU data and the card type data are present;
        // otherwise the fragment stays as inflated.
        if (isInfoInvalid(skuData)) {
            return;
        }

        if (isRechargeInfoInvalid(rechargeInfo)) {
            return;
        }

        refreshPrice();
    }

    private void requestSkuInfo() {
        // Without card type data there is no online goods id to request, so nothing is sent.
        if (rechargeInfo == null || rechargeInfo.getCardTypeData() == null) {
            return;
        }

        String onlineGoodsId = rechargeInfo.getCardTypeData().getOnlineGoodsId();
        // The order amount is getRechargeAmount times 100; for example, a balance of "12000" gives
        // 500 - 120 = 380, which is sent as 38000.
        new RechargeSkuRequest().setOnlineGoodsId(onlineGoodsId)
                .setCardType(cardType).setCardNo(cardNo)
                .setOrderAmt(100 * getRechargeAmount())
                .buildObservable()
                .compose(RxLoadings.handleLoading(this))
                .compose(bindToLifecycle())
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object modelObject) {
                        // The response is cast directly to BusQrcodeSkuModel, so the request must
                        // emit that type.
                        handleSkuResponse((BusQrcodeSkuModel) modelObject);
                    }

                    public void handleSkuResponse(@io.reactivex.annotations.NonNull BusQrcodeSkuModel model) {
                        // On an unsuccessful response the server message is shown and the current
                        // skuData and grid are left unchanged.
                        if (!model.isSuccess()) {
                            showToast(model.getMessage());
                            return;
                        }

                        saveSkuList(model.getData());
                        refreshPrice();
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // Every error shows the same network timeout text, whatever the cause.
                        showToast(getString(R.string.overtime_network));
                    }
                });
    }

    final void startRecharge() {
        // The handler asks createOrder for the order observable and calls onRechargeSuccess once
        // an order succeeds.
        new RechargeOrderHandler(this) {
            @Nullable
            @Override
            protected Observable<RechargeOrderCreateModel> createOrder(int rechargeAmount) {
                return createOrderObservable(rechargeAmount);
            }

            @Override
            protected void onRechargeSuccess(@io.reactivex.annotations.NonNull RechargeOrderCreateModel.Data data) {
                resetRechargeState();
            }
        }.startRecharge();
    }

    private Observable<RechargeOrderCreateModel> createOrderObservable(int rechargeAmount) {
        // Returns null instead of an observable when the goods data fails isGoodsInvalid.
        if (isGoodsInvalid()) {
            return null;
        }

        BusQrcodeSkuModel.Data goods = skuData;
        ExtendedCardInfo item = couponManager.getSelectedItem();
        MyCouponModel.Data coupon = couponManager.getCoupon();
        // Builds the request from the current SKU, the selected amount item, the chosen coupon and
        // the card identity.
        return FFHttpUtil.getObserver(RechargeOrderParamBuilder.buildQrcodeRechargeRequest(
                goods,
                item,
                rechargeInfo,
                coupon,
                "1",
                cardType,
                cardNo,
                rechargeAmount));
    }

    private void showToast(String message) {
        // Shows the message through the empty tips helper on the content view rather than as a
        // toast.
        EmptyTipsHelper.showEmpty(mContentView, message, null);
    }

    private void refreshPrice() {
        if (isInfoInvalid(skuData)) {
            return;
        }

        // Leaves the button enabled only if the holder already has a selection from an earlier
        // fill.
        rechargeButton.setEnabled(couponManager.hasSelection());
        // Grid items are built from both the recharge info and the SKU data.
        List<ExtendedCardInfo> skuItems = RechargeOrderMapper.toBusQrcodeItemsByAmount(rechargeInfo, skuData);
        showCoupons(skuItems);
    }

    private void showCoupons(List<ExtendedCardInfo> skuItems) {
        couponManager.setCoupons(
                skuItems,
                skuData.getCouponCount(),
                skuData.getPromotionCopy());
        // The coupon container stays hidden until the first successful fill.
        couponContainer.setVisibility(View.VISIBLE);
    }

    private boolean isInfoInvalid(BusQrcodeSkuModel.Data data) {
        // SKU data counts as usable only when its stock price SKU list is non-null; an empty list
        // still passes.
        return data == null || data.getGoodsStockpriceSkus() == null;
    }

    private boolean isRechargeInfoInvalid(BusQrcodeRechargeInfoModel.Data data) {
        return data == null || data.getCardTypeData() == null;
    }

    private boolean isGoodsInvalid() {
        // Stricter than isInfoInvalid: ordering also needs recharge info, non-empty picture and
        // scope lists, and a goods object.
        return rechargeInfo == null
                || isInfoInvalid(skuData)
                || CollectionUtils.isEmpty(skuData.getGoodsPics())
                || CollectionUtils.isEmpty(skuData.getGoodsScopes())
                || skuData.getGoods() == null;
    }

    private int getRechargeAmount() {
        BusQrcodeRechargeInfoModel.Data infoData = rechargeInfo;
        final int limit = 500;
        // The balance string is parsed and integer-divided by 100 before it is subtracted from
        // 500; for example, "9950" gives 500 - 99 = 401.
        return limit - NumberParser.parseInt(infoData.getAmtAcct().getBal()) / 100;
    }

    private void saveSkuList(List<BusQrcodeSkuModel.Data> data) {
        if (data == null) {
            return;
        }

        for (BusQrcodeSkuModel.Data sku : data) {
            // Only non-null SKUs for which isAcEnabled is false are kept; when several match, the
            // last one wins, and each match is also pushed to the shared SKU holder.
            if (sku != null && !BusQrcodeUrlUtil.isAcEnabled(sku)) {
                skuData = sku;
                ServiceProvider.getRxBus().getSkuHolder().setSku(sku);
            }
        }
    }

    private void resetRechargeState() {
        // The button is disabled before the reset, so a second tap cannot reuse the old selection
        // while the new SKU loads.
        rechargeButton.setEnabled(false);
        couponManager.reset();
        requestSkuInfo();
    }
}
