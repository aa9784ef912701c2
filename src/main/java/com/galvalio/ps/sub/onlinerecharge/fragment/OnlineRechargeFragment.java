package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.common.util.FFHttpUtil;
import com.galvalio.o2o.common.view.NoScrollGridView;
import com.galvalio.ps.R;
import com.galvalio.ps.common.widget.PsBusCardAmountAndCouponLl;
import com.galvalio.ps.common.widget.PsBusCardCouponHolder;
import com.galvalio.ps.sub.buscard.base.RechargeOrderParamBuilder;
import com.galvalio.ps.sub.buscard.bean.CardInfo2;
import com.galvalio.ps.sub.buscard.manager.RechargeOrderHandler;
import com.galvalio.ps.sub.buscard.mapper.RechargeOrderMapper;
import com.galvalio.ps.sub.buscard.model.MyCouponModel;
import com.galvalio.ps.sub.buscard.model.RechargeOrderCreateModel;
import com.galvalio.ps.sub.buscard.model.RechargeSKUModelWithCount;
import com.galvalio.ps.sub.buscard.request.CreateRechargeOrderRequest;
import com.galvalio.ps.sub.buscard.request.RechargeCouponCountRequest;
import com.galvalio.ps.sub.buscard.util.CouponHelper;
import com.galvalio.ps.sub.onlinerecharge.helper.RechargeCardHelper;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeBalanceModel;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeCardTypeInfo;
import com.galvalio.ps.sub.onlinerecharge.request.CardBalanceRequest;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

/**
 * 网上交费充值页的基类: a card header given by the subclass, then the amount grid with its coupon
 * line and the recharge button. The card comes in the arguments under "CARD_TYPE_INFO"
 * (RechargeCardHelper.buildCardBundle). The balance of the account is loaded with the SKUs and
 * handed to onBalanceUpdated.
 */
public abstract class OnlineRechargeFragment extends FFBaseAsyncFragment {

    /** Sent as transType, as the bound-card recharge screens do. */
    private static final String TRANS_TYPE_RECHARGE = "10";

    protected OnlineRechargeCardTypeInfo cardTypeInfo;
    /** The account balance in cents as the server sends it, or null before it is loaded. */
    protected String balance;

    private NoScrollGridView amountGrid;
    private PsBusCardAmountAndCouponLl amountAndCouponLayout;
    private Button rechargeButton;
    private PsBusCardCouponHolder<CardInfo2> couponHolder;
    private RechargeSKUModelWithCount.Data skuData;

    public static Bundle newArguments(OnlineRechargeCardTypeInfo cardTypeInfo) {
        return RechargeCardHelper.buildCardBundle(cardTypeInfo);
    }

    /** The layout of the card header above the amounts. */
    protected abstract int getHeaderLayoutResId();

    protected abstract void inflateHeaderContent(View headerView);

    protected abstract void setupHeaderViews();

    /** Runs when a balance was loaded into {@link #balance}. */
    protected void onBalanceUpdated() {
    }

    /** Subclasses subscribe here to the events that concern the page. */
    protected void subscribeUpdates() {
    }

    @Override
    protected void onParseArgs(Bundle args) {
        super.onParseArgs(args);
        if (args != null) {
            cardTypeInfo = (OnlineRechargeCardTypeInfo) args.getSerializable("CARD_TYPE_INFO");
        }
    }

    @Override
    protected int getLayoutResId() {
        return getHeaderLayoutResId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        amountGrid = new NoScrollGridView(context);
        amountGrid.setNumColumns(3);
        amountAndCouponLayout = new PsBusCardAmountAndCouponLl(context);
        rechargeButton = new Button(context);
        rechargeButton.setText(R.string.bus_card_recharge_pay);

        // The base inflates the header as the content view and calls onInflated with it.
        View headerView = super.onCreateView(inflater, container, savedInstanceState);

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.addView(headerView);
        body.addView(amountGrid);
        body.addView(amountAndCouponLayout);
        body.addView(rechargeButton);
        ScrollView root = new ScrollView(context);
        root.addView(body);
        mContentView = root;
        return root;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        inflateHeaderContent(contentView);
        setupHeaderViews();
        initCouponHolder();
        rechargeButton.setEnabled(false);
        rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRecharge();
            }
        });
        subscribeUpdates();
    }

    private void initCouponHolder() {
        couponHolder = new PsBusCardCouponHolder<>(this, amountGrid, amountAndCouponLayout);
        couponHolder.setCallback(new PsBusCardCouponHolder.Callback<CardInfo2>() {
            @Override
            public void onItemClick(CardInfo2 item) {
                rechargeButton.setEnabled(item.isEnabled());
            }

            @Override
            public void onSwitchChanged(boolean checked) {
            }

            @Override
            public void onItemSelected(CardInfo2 item) {
                rechargeButton.setEnabled(item.isEnabled());
            }

            @Override
            public void onCouponClicked() {
            }

            @Override
            public void onAmountChanged(float amount) {
                CouponHelper.setPayTips(rechargeButton, amount);
            }

            @Override
            public void onNoCouponAvailable() {
                loadSkus();
            }

            @Override
            public int getDefaultIndex() {
                // No card-side limit is known for an online account, so every amount may be picked.
                return Integer.MAX_VALUE;
            }

            @Override
            public void onCouponsLoaded(MyCouponModel response) {
            }

            @Override
            public String getOrderNo() {
                return cardTypeInfo == null ? null : cardTypeInfo.getCardType();
            }
        });
        couponHolder.start();
    }

    @Override
    protected void onStartLoading() {
        loadBalance();
        loadSkus();
    }

    private void loadBalance() {
        if (cardTypeInfo == null) {
            return;
        }
        new CardBalanceRequest()
                .setCardNo(cardTypeInfo.getCardNo())
                .setCardType(cardTypeInfo.getCardType())
                .buildObservable()
                .compose(this.<OnlineRechargeBalanceModel>bindToLifecycle())
                .subscribe(new BaseObserver<OnlineRechargeBalanceModel>() {
                    @Override
                    public void onNext(@NonNull OnlineRechargeBalanceModel model) {
                        if (model.isSuccess() && model.getData() != null) {
                            balance = model.getData().getBalance();
                            onBalanceUpdated();
                        }
                    }
                });
    }

    private void loadSkus() {
        if (cardTypeInfo == null) {
            return;
        }
        new RechargeCouponCountRequest()
                .setPrice("" + couponHolder.getSelectedIndex())
                .setCardType(cardTypeInfo.getCardType())
                .setGoodsCode(cardTypeInfo.getOnlineGoodsId())
                .buildObservable()
                .compose(RxLoadings.<RechargeSKUModelWithCount>handleLoading(this))
                .compose(this.<RechargeSKUModelWithCount>bindToLifecycle())
                .subscribe(new BaseObserver<RechargeSKUModelWithCount>() {
                    @Override
                    public void onNext(@NonNull RechargeSKUModelWithCount model) {
                        if (!model.isSuccess() || model.getData() == null) {
                            showToast(model.getMessage());
                            return;
                        }
                        skuData = model.getData();
                        couponHolder.setCoupons(RechargeOrderMapper.selectAllSkus(model),
                                skuData.getCouponCount(), skuData.getPromotionCopy());
                        rechargeButton.setEnabled(couponHolder.hasSelection());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showToast(getString(R.string.overtime_network));
                    }
                });
    }

    private void startRecharge() {
        new RechargeOrderHandler(this) {
            @Override
            protected Observable<RechargeOrderCreateModel> createOrder(int cancelMode) {
                CreateRechargeOrderRequest request = RechargeOrderParamBuilder.buildOnlineRechargeRequest(
                        cardTypeInfo, skuData, couponHolder.getSelectedItem(), TRANS_TYPE_RECHARGE,
                        cardTypeInfo.getCardNo(), cardTypeInfo.getDeviceName(), couponHolder.getCoupon(),
                        cancelMode);
                return request == null ? null : FFHttpUtil.getObserver(request);
            }

            @Override
            protected void onRechargeSuccess(@NonNull RechargeOrderCreateModel.Data data) {
                // The next recharge starts from a fresh selection.
                rechargeButton.setEnabled(false);
                couponHolder.reset();
                loadSkus();
            }
        }.startRecharge();
    }

    public void showToast(String message) {
        ToastUtils2.show(message);
    }
}
