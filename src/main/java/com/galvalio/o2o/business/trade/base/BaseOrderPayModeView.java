/*
 * Abstract base for the pay-mode section of order creation. The ModeCallback given at construction
 * is kept for the view's life and exposed through getModeCallbackInterface, so subclasses can
 * report a mode change or a new calculation result upward. Subclasses also answer activity
 * results, report the chosen coupons and points, and accept restored point settings.
 */
package com.galvalio.o2o.business.trade.base;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.galvalio.o2o.business.trade.entity.CalculateOrderResult;
import com.galvalio.o2o.business.trade.entity.OrderRelatedCoupon;
import com.galvalio.o2o.business.trade.launch.TradeParams;

import java.util.List;

public abstract class BaseOrderPayModeView extends FrameLayout {
    private ModeCallback modeCallback;

    public BaseOrderPayModeView(Context context, ModeCallback modeCallback) {
        super(context);
        this.modeCallback = modeCallback;
    }

    public ModeCallback getModeCallbackInterface() {
        return modeCallback;
    }

    public abstract void setPayEnabled(boolean enabled);

    public abstract boolean handleActivityResult(int requestCode, int resultCode, Intent data);

    public abstract List<OrderRelatedCoupon> getSelectedCoupons();

    public abstract int getUsingPoint();
    
    /** 
     * 恢复初始值（还原用户勾选的优惠信息 - 积分）
     * @param canUsePoint true-用户勾选使用积分； false-用户勾选不使用积分
     */
    public abstract void setCanUsePoint(boolean canUsePoint);
    
    /**
     * 设置使用的积分值
     */
    public abstract void setUsingPoint(double usePoint);

    /**
     * Implemented by the owner of the view; onModeChanged carries the FragmentCallback for the new
     * mode.
     */
    public interface ModeCallback {
        void onModeChanged(int payMode, TradeParams.FragmentCallback callback);

        void onOrderCalculated(CalculateOrderResult calculateOrderResult);
    }

}
