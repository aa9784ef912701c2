package com.galvalio.ps.sub.buscard.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.common.util.FFHttpUtil;
import com.galvalio.o2o.framework.adapter.BaseListAdapter;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.rxjava.activityresult.ActivityResult;
import com.galvalio.ps.sub.buscard.adapter.AmountSelectAdapter;
import com.galvalio.ps.sub.buscard.base.RechargeOrderParamBuilder;
import com.galvalio.ps.sub.buscard.bean.CardInfo2;
import com.galvalio.ps.sub.buscard.manager.RechargeOrderHandler;
import com.galvalio.ps.sub.buscard.mapper.RechargeOrderMapper;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.buscard.model.RechargeOrderCreateModel;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.buscard.model.RechargeSKUModelWithCount;
import com.galvalio.ps.sub.buscard.request.CreateRechargeOrderRequest;
import com.galvalio.ps.sub.buscard.request.RechargeCouponCountRequest;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

/**
 * 蓝牙卡开卡费: the fee to issue a card on a bluetooth device. The user picks the fee item and
 * pays; the paid open-card order (trans type "30") is then written to the device.
 */
public class TSMBlueToothIssueFeeFragment extends FFBaseAsyncFragment {

    /** Trans type of an open-card order; "10" is a recharge. */
    private static final String TRANS_TYPE_ISSUE = "30";

    private BoundCitizenCardListModel.Data cardInfo;
    private String deviceId;
    private String deviceName;

    private Button payButton;
    private final AmountSelectAdapter<CardInfo2> feeAdapter = new AmountSelectAdapter<>();
    private RechargeSKUModelWithCount.Data skuData;
    private RechargeOrderCreateModel.Data createdOrder;

    public static Bundle newArguments(BoundCitizenCardListModel.Data cardInfo, String deviceId, String deviceName) {
        Bundle args = new Bundle();
        args.putSerializable("card_info", cardInfo);
        args.putString("device_id", deviceId);
        args.putString("device_name", deviceName);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            cardInfo = (BoundCitizenCardListModel.Data) args.getSerializable("card_info");
            deviceId = args.getString("device_id");
            deviceName = args.getString("device_name");
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.bluetooth_card_issue;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bus_card_recharge;
    }

    @Override
    protected void onInflated(View contentView, @Nullable Bundle savedInstanceState) {
        TextView nameView = (TextView) contentView.findViewById(R.id.bus_card_name);
        TextView numberView = (TextView) contentView.findViewById(R.id.bus_card_num);
        ImageView cardImage = (ImageView) contentView.findViewById(R.id.bus_card_img);
        GridView feeGrid = (GridView) contentView.findViewById(R.id.gv_recharge_amount);
        payButton = (Button) contentView.findViewById(R.id.recharge_button);
        // A card not yet issued has no balance.
        contentView.findViewById(R.id.account_remain).setVisibility(View.GONE);

        if (cardInfo != null) {
            nameView.setText(cardInfo.getApplyName());
            numberView.setText(deviceName);
            com.bumptech.glide.Glide.with(getContext())
                    .load(cardInfo.getCardExtend1PicUrl())
                    .fitCenter()
                    .placeholder(R.drawable.citizen_card_list_item_default)
                    .error(R.drawable.bus_card_bind_history_default)
                    .dontAnimate()
                    .into(cardImage);
        }

        feeGrid.setAdapter(feeAdapter);
        feeAdapter.setOnItemClickListener(new BaseListAdapter.ItemClickListener<CardInfo2>() {
            @Override
            public void onItemClick(View view, CardInfo2 model, int position) {
                if (model.isEnabled()) {
                    feeAdapter.setSelectedPosition(position);
                    payButton.setEnabled(true);
                }
            }
        });
        payButton.setEnabled(false);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIssueOrder();
            }
        });
    }

    @Override
    protected void onStartLoading() {
        if (cardInfo == null) {
            return;
        }
        new RechargeCouponCountRequest()
                .setCardType(cardInfo.getCardType())
                .setGoodsCode(cardInfo.getCardGoodsId())
                .buildObservable()
                .compose(RxLoadings.<RechargeSKUModelWithCount>handleLoading(this))
                .compose(this.<RechargeSKUModelWithCount>bindToLifecycle())
                .subscribe(new BaseObserver<RechargeSKUModelWithCount>() {
                    @Override
                    public void onNext(@NonNull RechargeSKUModelWithCount model) {
                        if (!model.isSuccess() || model.getData() == null) {
                            ToastUtils2.show(model.getMessage());
                            return;
                        }
                        skuData = model.getData();
                        feeAdapter.setItems(RechargeOrderMapper.selectAllSkus(model));
                        // A single fee item is picked for the user.
                        if (feeAdapter.getCount() == 1) {
                            feeAdapter.setSelectedPosition(0);
                            payButton.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils2.show(getString(R.string.overtime_network));
                    }
                });
    }

    private void startIssueOrder() {
        if (!feeAdapter.hasSelection()) {
            return;
        }
        new RechargeOrderHandler(this) {
            @Override
            protected Observable<RechargeOrderCreateModel> createOrder(int cancelMode) {
                CreateRechargeOrderRequest request = RechargeOrderParamBuilder.buildBoundCardRechargeRequest(
                        cardInfo, skuData, feeAdapter.getSelectedItem(), TRANS_TYPE_ISSUE,
                        cardInfo.getCardCategory(), deviceId, deviceName, null, cancelMode);
                return request == null ? null : FFHttpUtil.getObserver(request);
            }

            @Override
            protected void onRechargeSuccess(@NonNull RechargeOrderCreateModel.Data data) {
                createdOrder = data;
            }

            @Override
            protected void onPaymentResult(@NonNull ActivityResult result) {
                if (result.isOk() && createdOrder != null) {
                    issueOnDevice(createdOrder);
                }
            }
        }.startRecharge();
    }

    /**
     * The paid order goes to the device page, which issues the card on it.
     */
    private void issueOnDevice(RechargeOrderCreateModel.Data created) {
        RechargeOrderDetailModel.Data order = RechargeOrderMapper.toRechargeOrderDetailData(cardInfo);
        order.setOrderNo(created.getOrderNo());
        order.setTransType(TRANS_TYPE_ISSUE);
        order.setMideId(deviceId);
        order.setDeviceName(deviceName);
        ServiceProvider.getCommonService().getBusCardNavigator()
                .openBluetoothAirOrRechargeDeal(getContext(), order, deviceName);
        tryFinishActivity();
    }
}
