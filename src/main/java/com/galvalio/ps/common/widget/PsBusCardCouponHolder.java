package com.galvalio.ps.common.widget;

import android.view.View;
import android.widget.GridView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.common.util.StringUtil;
import com.galvalio.o2o.framework.adapter.BaseListAdapter;
import com.galvalio.ps.sub.buscard.adapter.AmountSelectAdapter;
import com.galvalio.ps.sub.buscard.bean.CardInfo2;
import com.galvalio.ps.sub.buscard.model.MyCouponModel;
import com.galvalio.ps.sub.buscard.request.MyCouponRequest;
import com.galvalio.ps.sub.buscard.util.CouponHelper;

import java.util.List;

import io.reactivex.annotations.NonNull;

/**
 * Joins the amount grid of a recharge screen with its coupon line. It holds the picked amount and
 * the coupon that goes with it, loads the user's coupons when the SKUs say some exist, and tells
 * the screen through the Callback what changed.
 */
public class PsBusCardCouponHolder<T extends CardInfo2> {

    public interface Callback<T> {
        /** The user tapped an amount. */
        void onItemClick(T item);

        /** The user turned the coupon on or off. */
        void onSwitchChanged(boolean checked);

        /** An amount was picked for the user, to fit the coupon. */
        void onItemSelected(T item);

        /** The user tapped the coupon title. */
        void onCouponClicked();

        /** The discount the order gets now; 0 without coupon. */
        void onAmountChanged(float amount);

        /** The coupon that was applied is gone, so the SKUs without coupon are wanted. */
        void onNoCouponAvailable();

        /** The most the card can take now; a coupon's amount above it is not picked. */
        int getDefaultIndex();

        void onCouponsLoaded(MyCouponModel response);

        /** The card type the coupons are asked for. */
        String getOrderNo();
    }

    private final BaseFragment host;
    private final GridView amountGrid;
    private final PsBusCardAmountAndCouponLl couponLayout;
    private final AmountSelectAdapter<T> adapter = new AmountSelectAdapter<>();

    private Callback<T> callback;
    private List<MyCouponModel.Data> coupons;
    private MyCouponModel.Data coupon;

    public PsBusCardCouponHolder(BaseFragment host, GridView amountGrid, PsBusCardAmountAndCouponLl couponLayout) {
        this.host = host;
        this.amountGrid = amountGrid;
        this.couponLayout = couponLayout;
    }

    public PsBusCardCouponHolder<T> setCallback(Callback<T> callback) {
        this.callback = callback;
        return this;
    }

    /** Wires the grid and the coupon line; call after setCallback. */
    public void start() {
        amountGrid.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseListAdapter.ItemClickListener<T>() {
            @Override
            public void onItemClick(View view, T model, int position) {
                if (!model.isEnabled()) {
                    return;
                }
                adapter.setSelectedPosition(position);
                refreshCoupon();
                if (callback != null) {
                    callback.onItemClick(model);
                }
            }
        });
        couponLayout.setOnCouponListener(new PsBusCardAmountAndCouponLl.OnCouponListener() {
            @Override
            public void onCouponCheckChanged(boolean checked) {
                if (callback != null) {
                    callback.onSwitchChanged(checked);
                }
                boolean hadCoupon = coupon != null;
                coupon = checked ? CouponHelper.pickCoupon(coupons, CouponHelper.countUsableCoupons(coupons)) : null;
                notifyAmount();
                if (hadCoupon && coupon == null && callback != null) {
                    callback.onNoCouponAvailable();
                }
            }

            @Override
            public void onCouponTitleClicked() {
                if (callback != null) {
                    callback.onCouponClicked();
                }
                if (coupon != null && host.getActivity() != null) {
                    CouponHelper.showOneButtonDialog(host.getActivity(),
                            CouponHelper.buildCouponTitle(coupon), coupon.getTitle());
                }
            }
        });
    }

    /**
     * Shows the amounts of the SKUs. When the SKUs say the user has coupons, the coupons are
     * loaded and the amount that fits the first usable one is picked.
     */
    public void setCoupons(List<T> items, int couponCount, String promotionCopy) {
        adapter.setItems(items);
        if (!adapter.hasSelection()) {
            adapter.clearSelection();
        }
        couponLayout.setPromotionText(promotionCopy);
        if (couponCount > 0) {
            loadCoupons();
        } else {
            coupons = null;
            coupon = null;
            couponLayout.hideCoupon();
            notifyAmount();
        }
    }

    private void loadCoupons() {
        new MyCouponRequest()
                .setCardType(callback != null ? callback.getOrderNo() : null)
                .setOrderAmt(callback != null ? String.valueOf(callback.getDefaultIndex()) : null)
                .buildObservable()
                .compose(host.<MyCouponModel>bindToLifecycle())
                .subscribe(new BaseObserver<MyCouponModel>() {
                    @Override
                    public void onNext(@NonNull MyCouponModel model) {
                        if (callback != null) {
                            callback.onCouponsLoaded(model);
                        }
                        if (model.isSuccess()) {
                            applyCoupons(model.getData());
                        }
                    }
                });
    }

    private void applyCoupons(List<MyCouponModel.Data> list) {
        coupons = list;
        int usable = CouponHelper.countUsableCoupons(list);
        coupon = CouponHelper.pickCoupon(list, usable);
        if (coupon != null) {
            int index = CouponHelper.findCouponIndexByAmount(adapter.getItems(), coupon);
            if (index >= 0 && canPick(adapter.getItem(index))) {
                adapter.setSelectedPosition(index);
                if (callback != null) {
                    callback.onItemSelected(adapter.getItem(index));
                }
            }
        }
        refreshCoupon();
    }

    private boolean canPick(T item) {
        return item != null && item.isEnabled()
                && (callback == null || item.getAmountInt() <= callback.getDefaultIndex());
    }

    /** The coupon line follows the picked amount: a coupon shows only when the amount reaches its rule. */
    private void refreshCoupon() {
        int usable = CouponHelper.countUsableCoupons(coupons);
        MyCouponModel.Data first = CouponHelper.pickCoupon(coupons, usable);
        if (first == null) {
            coupon = null;
            couponLayout.hideCoupon();
        } else {
            T item = getSelectedItem();
            // Same rule as CouponHelper.findCouponIndexByAmount: the amount must reach the
            // coupon's order amount.
            boolean fits = item != null && first.getRule() != null
                    && StringUtil.getIntFromFloatString(first.getRule().getRuleOrderAmount(), 0) <= item.getAmountInt();
            if (fits) {
                couponLayout.showCoupon(CouponHelper.buildCouponTitle(first), true, coupon != null);
            } else {
                coupon = null;
                couponLayout.showCoupon(CouponHelper.buildAvailableCouponTitle(usable), false, false);
            }
        }
        notifyAmount();
    }

    private void notifyAmount() {
        if (callback != null) {
            callback.onAmountChanged(coupon != null ? CouponHelper.getOrigPriceValue(coupon) : 0);
        }
    }

    public boolean hasSelection() {
        return adapter.hasSelection();
    }

    public int getSelectedIndex() {
        return adapter.getSelectedPosition();
    }

    /** Null without selection. */
    public T getSelectedItem() {
        return adapter.hasSelection() ? adapter.getSelectedItem() : null;
    }

    /** The coupon applied to the order, or null. */
    public MyCouponModel.Data getCoupon() {
        return coupon;
    }

    /** Clears the picked amount and the coupon, as after an order. */
    public void reset() {
        adapter.clearSelection();
        coupons = null;
        coupon = null;
        couponLayout.hideCoupon();
        notifyAmount();
    }
}
