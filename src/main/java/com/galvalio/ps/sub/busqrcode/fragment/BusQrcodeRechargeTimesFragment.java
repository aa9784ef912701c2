/*
 * Lets the user recharge a bus QR code by count. Card type, card number, recharge info and SKU
 * data come from the fragment arguments. onInflated finds the views and wires the button and the
 * amount adapter. onStartLoading then fills the grid with items that RechargeOrderMapper builds
 * from the recharge info and SKU data. Picking an item enables the button and updates the pay
 * tips. The button goes through the $2 listener to submitRecharge, which starts a
 * RechargeOrderHandler whose createOrder delegates to createRechargeOrder.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.common.util.FFHttpUtil;
import com.galvalio.o2o.common.view.NoScrollGridView;
import com.galvalio.o2o.framework.adapter.BaseListAdapter;
import com.galvalio.ps.R;
import com.galvalio.ps.common.widget.PsBusCardAmountAndCouponLl;
import com.galvalio.ps.sub.buscard.adapter.AmountSelectAdapter;
import com.galvalio.ps.sub.buscard.base.RechargeOrderParamBuilder;
import com.galvalio.ps.sub.buscard.bean.ExtendedCardInfo;
import com.galvalio.ps.sub.buscard.manager.RechargeOrderHandler;
import com.galvalio.ps.sub.buscard.mapper.RechargeOrderMapper;
import com.galvalio.ps.sub.buscard.model.RechargeOrderCreateModel;
import com.galvalio.ps.sub.buscard.util.CouponHelper;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeRechargeInfoModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeSkuModel;
import com.mirero.base.utils.CollectionUtils;

/**
 * 公交二维码按次充值
 */
public class BusQrcodeRechargeTimesFragment extends FFBaseAsyncFragment {

    private Button rechargeButton;
    private LinearLayout couponContainer;
    private PsBusCardAmountAndCouponLl amountAndCouponView;
    private NoScrollGridView amountGridView;
    private String cardNo;
    private String cardType;
    private AmountSelectAdapter<ExtendedCardInfo> amountAdapter;
    private BusQrcodeRechargeInfoModel.Data rechargeInfo;
    private BusQrcodeSkuModel.Data skuData;

    @Override
    protected void onParseArgs(@NonNull Bundle args) {
        cardType = args.getString("card_type");
        cardNo = args.getString("card_no");
        rechargeInfo = (BusQrcodeRechargeInfoModel.Data) args.getSerializable("card_data");
        // If this is absent, skuData is null and populateAmounts returns early, leaving the grid
        // without an adapter.
        skuData = (BusQrcodeSkuModel.Data) args.getSerializable("card_data_ex");
    }

    @Override
    protected void onStartLoading() {
        populateAmounts();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        findViews(contentView);
        setupViews();
    }

    private void setupViews() {
        setupRechargeButton();
        setupAmountAdapter();
    }

    private void setupAmountAdapter() {
        amountAdapter = new AmountSelectAdapter<>();
        amountAdapter.setOnItemClickListener(new BaseListAdapter.ItemClickListener<ExtendedCardInfo>() {
            @Override
            public void onItemClick(View view, ExtendedCardInfo item, int position) {
                onAmountSelected(position);
            }
        });
        // Pay tips start from 0 until an amount is picked, when onAmountSelected replaces them.
        CouponHelper.setPayTips(rechargeButton, 0.0F);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bus_qrcode_recharge_price_layout;
    }

    private void findViews(View contentView) {
        rechargeButton = (Button) contentView.findViewById(R.id.btn_recharge);
        couponContainer = (LinearLayout) contentView.findViewById(R.id.ll_coupon_container);
        // The coupon container is always hidden on this screen.
        couponContainer.setVisibility(View.GONE);
        amountGridView = (NoScrollGridView) contentView.findViewById(R.id.gv_amount);
        amountAndCouponView = (PsBusCardAmountAndCouponLl) contentView.findViewById(R.id.ll_amount_and_coupon_content);
    }

    private void setupRechargeButton() {
        rechargeButton.setOnClickListener(new BusQrcodeRechargeTimesFragment$2(this));
    }

    /**
     * 提交充值
     */
    final void submitRecharge() {
        // The anonymous handler supplies the order Observable through createOrder and then runs
        // the flow with startRecharge.
        new RechargeOrderHandler(this) {
            @Nullable
            @Override
            protected io.reactivex.Observable<RechargeOrderCreateModel> createOrder(int payCode) {
                return createRechargeOrder(payCode);
            }

            @Override
            protected void onRechargeSuccess(@io.reactivex.annotations.NonNull RechargeOrderCreateModel.Data rechargeData) {

            }
        }.startRecharge();
    }

    //创建充值订单
    private io.reactivex.Observable<RechargeOrderCreateModel> createRechargeOrder(int payCode) {
        // Returns null instead of an Observable when isRechargeUnavailable holds, which is why
        // createOrder is marked @Nullable. Otherwise the request combines the SKU data, the
        // selected amount item, the recharge info, the card fields and the pay code.
        return isRechargeUnavailable() ? null : FFHttpUtil.getObserver(RechargeOrderParamBuilder.buildQrcodeRechargeRequest(skuData, amountAdapter.getSelectedItem(), rechargeInfo, null, "0", cardType, cardNo, payCode));
    }

    private void populateAmounts() {
        if (isSkuEmpty(skuData))
            return;
        // The button's enabled state follows whether the adapter already has a selection. This is
        // set before the new items arrive.
        rechargeButton.setEnabled(amountAdapter.hasSelection());
        amountAdapter.setItems(RechargeOrderMapper.toBusQrcodeItemsByTimes(rechargeInfo, skuData));
        amountGridView.setAdapter(amountAdapter);
    }

    private boolean isSkuEmpty(BusQrcodeSkuModel.Data skuData) {
        // Only a null SKU object or a null price-SKU list counts as empty here. An empty list
        // passes.
        return skuData == null || skuData.getGoodsStockpriceSkus() == null;
    }

    private boolean isRechargeUnavailable() {
        // Stricter than isSkuEmpty. It also requires recharge info, non-empty picture and scope
        // collections, and a goods object.
        return rechargeInfo == null || isSkuEmpty(skuData) || CollectionUtils.isEmpty(skuData.getGoodsPics()) || CollectionUtils.isEmpty(skuData.getGoodsScopes()) || skuData.getGoods() == null;
    }

    private void onAmountSelected(int position) {
        amountAdapter.setSelectedPosition(position);
        rechargeButton.setEnabled(true);
        // Reads the selected item after setSelectedPosition, so the tips use the amount of the
        // item just tapped.
        CouponHelper.setPayTips(rechargeButton, amountAdapter.getSelectedItem().getAmountValue());
    }
}
