/*
 * Parameter holders for the trade flow: an EXTRA enum and two builder-style classes whose setters
 * each assign one public field and return this, so values can be chained in one expression.
 * FragmentCallback gathers an order, its usable and unusable coupon lists, a discount and a mode;
 * TradeCallback gathers entry, launch, coupon, store, quantity, page, price and selection values.
 * Nothing is validated or copied: list references are stored exactly as given.
 */
package com.galvalio.o2o.business.trade.launch;

import com.galvalio.o2o.business.trade.entity.OrderRelatedCoupon;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;

import java.util.List;

public class TradeParams {

    public enum EXTRA {
        NONE, SCRATCH;
    }

    /**
     * Fields are public, so they can also be read or set directly; any field no setter touched
     * stays null, 0 or false.
     */
    public static class FragmentCallback {
        public CreateOrderInfo orderInfo;
        public List<OrderRelatedCoupon> availableCoupons;
        public List<OrderRelatedCoupon> unavailableCoupons;
        public double discount;
        public int mode;

        /**
         * Example: new FragmentCallback().orderInfo(info).discount(5.0) leaves mode at 0 and both
         * coupon lists null.
         */
        public FragmentCallback orderInfo(CreateOrderInfo orderInfo) {
            this.orderInfo = orderInfo;
            return this;
        }

        public FragmentCallback availableCoupons(List<OrderRelatedCoupon> coupons) {
            this.availableCoupons = coupons;
            return this;
        }

        public FragmentCallback unavailableCoupons(List<OrderRelatedCoupon> coupons) {
            this.unavailableCoupons = coupons;
            return this;
        }

        public FragmentCallback discount(double discount) {
            this.discount = discount;
            return this;
        }

        public FragmentCallback mode(int mode) {
            this.mode = mode;
            return this;
        }
    }

    /**
     * Same chaining pattern as FragmentCallback; the money value is a double price, with
     * amountType as a separate int.
     */
    public static class TradeCallback {
        public int entryType;
        public int launchFlags;
        public String couponId;
        public String storeId;
        public int quantity;
        public int pageIndex;
        public double price;
        public int amountType;
        public boolean autoSelect;
        public String remark;

        /**
         * Example: new TradeCallback().storeId(id).quantity(2).autoSelect(true) sets three fields;
         * couponId and remark stay null and price stays 0.0.
         */
        public TradeCallback entryType(int entryType)
        {
            this.entryType = entryType;
            return this;
        }

        public TradeCallback launchFlags(int launchFlags)
        {
            this.launchFlags = launchFlags;
            return this;
        }
        
        public TradeCallback couponId(String couponId)
        {
            this.couponId = couponId;
            return this;
        }

        public TradeCallback storeId(String storeId)
        {
            this.storeId = storeId;
            return this;
        }

        public TradeCallback quantity(int quantity)
        {
            this.quantity = quantity;
            return this;
        }

        public TradeCallback pageIndex(int pageIndex)
        {
            this.pageIndex = pageIndex;
            return this;
        }

        public TradeCallback price(double price)
        {
            this.price = price;
            return this;
        }

        public TradeCallback amountType(int amountType)
        {
            this.amountType = amountType;
            return this;
        }

        public TradeCallback autoSelect(boolean autoSelect)
        {
            this.autoSelect = autoSelect;
            return this;
        }

        public TradeCallback remark(String remark)
        {
            this.remark = remark;
            return this;
        }
    }
}
