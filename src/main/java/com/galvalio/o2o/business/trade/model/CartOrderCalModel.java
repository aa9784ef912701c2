/*
 * Carries the result of an order price calculation. It holds the order total, the real payment, a
 * discount for each kind (combo, member right, coupon, point and promotion), the balance used, the
 * points returned, an errorType and one discount line per product. Every amount is a string. Both
 * inner classes are non-static, so each instance is tied to an enclosing CartOrderCalModel.
 */
package com.galvalio.o2o.business.trade.model;

import android.text.TextUtils;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class CartOrderCalModel extends BaseErrorModel implements Serializable {

    private CartOrderCalData data;

    public CartOrderCalData getData() {
        return data;
    }

    /**
     * One product line of the calculation: quantity, SKU, store, unit price and totals, all as
     * strings.
     */
    public class DiscountProductData implements Serializable {
        private String num;
        private String skuId;
        private String storeId;
        private String totalMoney;
        private String totalRealAmt;
        private String unitPrice;

        public String getTotalMoney() {
            return totalMoney;
        }
        
        /**
         * Falls back to totalMoney when totalRealAmt is null or empty. For example, totalMoney
         * "20.00" with totalRealAmt "" gives "20.00", while totalRealAmt "18.00" gives "18.00".
         */
        public String getTotalRealAmt() {
            if (TextUtils.isEmpty(totalRealAmt)) {
                return totalMoney;
            }
            return totalRealAmt;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getNum() {
            return num;
        }
        
        public String getUnitPrice() {
            return unitPrice;
        }
    }

    public class CartOrderCalData implements Serializable {

        private String realPayAmt;
        private String orderAmt;
        private String comboProductDiscount;
        private String memberRightDiscount;
        private String returnPoint;
        private String useBalanceAmt;
        private String useCouponDiscount;
        private String usePointDiscount;
        private String usePromotionDiscount;
        
        private List<DiscountProductData> discountProducts;
        
        /**
         * An int, so it is 0 when nothing sets it.
         */
        private int errorType;

        public String getRealPayAmt() {
            return realPayAmt;
        }

        public String getOrderAmt() {
            return orderAmt;
        }

        public String getComboProductDiscount() {
            return comboProductDiscount;
        }


        public String getMemberRightDiscount() {
            return memberRightDiscount;
        }

        public String getReturnPoint() {
            return returnPoint;
        }

        public String getUseBalanceAmt() {
            return useBalanceAmt;
        }
        
        public String getUseCouponDiscount() {
            return useCouponDiscount;
        }
        
        public String getUsePointDiscount() {
            return usePointDiscount;
        }
        
        public String getUsePromotionDiscount() {
            return usePromotionDiscount;
        }

        public int getErrorType() {
            return errorType;
        }
        
        /**
         * Unlike the fail-item getters in CartCreateOrderModel, this returns the field as it is,
         * which can be null.
         */
        public List<DiscountProductData> getDiscountProducts() {
           return discountProducts; 
        }
    }

}
