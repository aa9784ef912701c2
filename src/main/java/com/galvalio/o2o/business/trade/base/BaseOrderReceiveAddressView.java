/*
 * Abstract base for the delivery-address section of order creation. The owning fragment and
 * merchant number come through setters, not constructors, so they stay null until set and
 * subclasses must not rely on them during construction. Subclasses load, hold and display a
 * ReceiveAddress and handle activity results. The AttributeSet constructor lets the view be
 * inflated from layout XML.
 */
package com.galvalio.o2o.business.trade.base;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.galvalio.o2o.business.receiveaddress.entity.ReceiveAddress;

public abstract class BaseOrderReceiveAddressView extends FrameLayout {

    protected BaseCreateOrderFragment fragment;
    protected String merchantNo;

    public BaseOrderReceiveAddressView(Context context) {
        super(context);
    }

    public BaseOrderReceiveAddressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFragment(BaseCreateOrderFragment fragment) {
        this.fragment = fragment;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    protected abstract void handleActivityResult(int requestCode, int resultCode, Intent data);
    
    /**
     * 设置收货地址
     */
    protected abstract void setAddress(ReceiveAddress address);

    protected abstract ReceiveAddress getAddress();

    public abstract void loadAddress();

    /**
     * 显示已设置的收货地址
     */
    public abstract void showAddress();
}
