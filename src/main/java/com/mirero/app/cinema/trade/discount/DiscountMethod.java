/*
 * Root of the discount-method hierarchy: each method carries a DiscountMethodType set by its
 * subclass constructor, exposes an info object and a unique key, and declares the listener
 * interfaces used for bind, unbind and apply results.
 */
package com.mirero.app.cinema.trade.discount;

import com.mirero.sdk.net.http.BasicResponse;

public abstract class DiscountMethod {

    /**
     * Null until a subclass constructor assigns it; every shown subclass does so.
     */
    protected DiscountMethodType mType;
    /**
     * 优惠方式对象的返回对象，如DiscountPointDiscountMethod返回总积分数，CardBaseMethod或CouponBaseMethod返回相应的对象,DiscountActivityMethod返回优惠活动对象
     * @return
     */
	abstract public Object getInfo();
	/**
	 * 获取唯一标识，判断优惠方式是否重复使用使用标记<br/>
	 * @return
	 */
	abstract public String getUniqueKey();

    public interface BindListener {
        /**
         * Receives the method that now holds the bound card or coupon.
         */
        public void onBindSuccess(DiscountMethod discount);
        public void onBindFail(int status, String msg);
    }

    public interface UnBindListener {
        /**
         * Receives the unique key of the method that was unbound.
         */
        public void onUnBindSuccess(String key);
        public void onUnBindFail(int status, String msg);
    }

    public interface ApplyListener {
        public void onApplyListener(BasicResponse response);
    }

    public DiscountMethodType getType() {
        return mType;
    }


}
