package com.galvalio.ps.sub.buscard.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.framework.adapter.BaseRecyclerAdapter;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.buscard.adapter.CouponAdapter;
import com.galvalio.ps.sub.buscard.model.MyCouponModel;
import com.galvalio.ps.sub.buscard.request.MyCouponRequest;
import com.mirero.base.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.annotations.NonNull;

/**
 * 选择优惠券: the user's recharge coupons for a card type and order amount. Tapping a usable
 * coupon returns it to the caller as the "coupon" extra of an ok result.
 */
public class BusCardCouponFragment extends FFBaseAsyncFragment {

    private String selectedCouponNo;
    private int orderAmount;
    private String cardType;
    private boolean onlyUsable;

    private CouponAdapter couponAdapter;

    /**
     * selectedCouponNo marks the coupon picked before; onlyUsable leaves out the coupons that
     * cannot be used for this order.
     */
    public static Bundle newArguments(String selectedCouponNo, int orderAmount, String cardType, boolean onlyUsable) {
        Bundle args = new Bundle();
        args.putString("selected_coupon_no", selectedCouponNo);
        args.putInt("order_amount", orderAmount);
        args.putString("card_type", cardType);
        args.putBoolean("only_usable", onlyUsable);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            selectedCouponNo = args.getString("selected_coupon_no");
            orderAmount = args.getInt("order_amount");
            cardType = args.getString("card_type");
            onlyUsable = args.getBoolean("only_usable");
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.my_coupon;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bus_qrcode_card_list_layout;
    }

    @Override
    protected void onInflated(View contentView, @Nullable Bundle savedInstanceState) {
        RecyclerView couponList = (RecyclerView) contentView.findViewById(R.id.qrcode_cardlist);
        couponList.setLayoutManager(new LinearLayoutManager(getContext()));
        couponAdapter = new CouponAdapter();
        couponAdapter.setSelectedCouponNo(selectedCouponNo);
        couponAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<MyCouponModel.Data>() {
            @Override
            public void onItemClick(View view, MyCouponModel.Data model, int position) {
                // Rows of coupons that cannot be used are disabled by the adapter.
                if (view.isEnabled()) {
                    returnCoupon(model);
                }
            }
        });
        couponList.setAdapter(couponAdapter);
    }

    @Override
    protected void onStartLoading() {
        new MyCouponRequest()
                .setCardType(cardType)
                .setOrderAmt(String.valueOf(orderAmount))
                .buildObservable()
                .compose(RxLoadings.<MyCouponModel>handleLoading(this))
                .compose(this.<MyCouponModel>bindToLifecycle())
                .subscribe(new BaseObserver<MyCouponModel>() {
                    @Override
                    public void onNext(@NonNull MyCouponModel model) {
                        if (!model.isSuccess()) {
                            ToastUtils2.show(model.getMessage());
                            return;
                        }
                        couponAdapter.setItems(onlyUsable ? usableOnly(model.getData()) : model.getData());
                        couponAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils2.show(R.string.network_error);
                    }
                });
    }

    private static List<MyCouponModel.Data> usableOnly(List<MyCouponModel.Data> coupons) {
        List<MyCouponModel.Data> result = new ArrayList<>();
        if (coupons != null) {
            for (MyCouponModel.Data coupon : coupons) {
                if (TextUtils.equals(coupon.getUseStatus(), MyCouponModel.COUPON_CAN_USE)) {
                    result.add(coupon);
                }
            }
        }
        return result;
    }

    private void returnCoupon(MyCouponModel.Data coupon) {
        Intent data = new Intent();
        data.putExtra("coupon", coupon);
        getActivity().setResult(Activity.RESULT_OK, data);
        tryFinishActivity();
    }
}
