/*
 * Chooses one discount for an order and applies it: points first when the user has enough,
 * otherwise the first discount card in the wallet. The fields set in the constructor drive the
 * choice. The listener receives the remote result, or a success with a null method and price 0
 * when nothing applies.
 */
package com.mirero.app.cinema.trade.util;

import com.mirero.app.cinema.dao.OrderDetail;
import com.mirero.app.cinema.trade.TradeProcessManager;
import com.mirero.app.cinema.trade.discount.DiscountCardMethod;
import com.mirero.app.cinema.trade.discount.DiscountMethod;
import com.mirero.app.cinema.trade.discount.DiscountMethodType;
import com.mirero.app.cinema.trade.discount.DiscountPointDiscountMethod;
import com.mirero.app.cinema.trade.wallet.Wallet;

import java.util.List;

/**
 * <li>功能描述 自动选择优惠策略工具类
 */
public class AutoApplyDiscountMethodUtil {
    int mPoint;
    int mMinPoint;
    int mOrderPoint;
    boolean mIsApplyPoint;
    Wallet mWallet;
    List<DiscountMethod> mValidDiscountMethodList;
    OrderDetail mOrder;

    /**
     * @param wallet 钱包
     * @param order 订单详情
     * @param point 全部积分
     * @param min 最小使用积分
     * @param IsApplyPoint 是否使用积分
     * @param orderPoint 订单总积分
     */
    public AutoApplyDiscountMethodUtil(Wallet wallet, OrderDetail order, int point, int min,
            boolean IsApplyPoint, int orderPoint) {
        mWallet = wallet;
        // The list is built once here, new and sorted by type weight, so discounts bound to the
        // wallet later are not seen; wallet must be non-null.
        mValidDiscountMethodList = mWallet.getEffectiveAllDiscount();
        mOrder = order;
        mPoint = point;
        mMinPoint = min;
        mIsApplyPoint = IsApplyPoint;
        mOrderPoint = orderPoint;
    }

    /**
     * 自动使用优惠(默认使用顺序：积分->优惠卡)
     */
    public void autoApplyDiscountMethod(final TradeProcessManager.ApplyDiscountMethodListener listener) {
        // Points are tried only when the balance is strictly above the minimum, points are allowed
        // and the order has points; e.g. point 500, min 100, orderPoint 300 passes.
        if ((mPoint > mMinPoint) && mIsApplyPoint && mOrderPoint > 0) {
            // Strict test: a balance of 300 against orderPoint 300 falls back to a card. Only the
            // order's point total is spent, not the whole balance.
            if (mPoint > mOrderPoint) {
                DiscountPointDiscountMethod point =
                        new DiscountPointDiscountMethod(mOrderPoint);
                ManualApplyDiscountMethodUtil.appPointMethod(point, mOrder.getOrderId(), mOrderPoint, listener);
            } else {
                applyOtherDiscount(listener);
            }
        } else {
            applyOtherDiscount(listener);
        }
    }

    /**
     * 自动使用其他优惠
     */
    private void applyOtherDiscount(final TradeProcessManager.ApplyDiscountMethodListener listener) {
        boolean mDcValid = applyDiscountCard(listener);
        // When no card was found, the listener still gets a success with a null method and price
        // 0.
        if (!mDcValid && listener != null) {
            listener.onDiscountMethodAppliedSuccess(null, 0);
        }
    }

    /**
     * 自动使用优惠卡
     */
    private boolean applyDiscountCard(final TradeProcessManager.ApplyDiscountMethodListener listener) {
        boolean result = false;
        for (DiscountMethod discount:mValidDiscountMethodList) {
            if (discount.getType() == DiscountMethodType.DISCOUNT_CARD) {
                result = true;
                DiscountCardMethod discountCard = (DiscountCardMethod) discount;
                ManualApplyDiscountMethodUtil.applyDiscountCard(discountCard, mOrder.getOrderId(), listener);
                break;
            }
        }
        return result;
    }
}
