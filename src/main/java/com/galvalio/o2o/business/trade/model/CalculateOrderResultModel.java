/*
 * Serializable result of an order price calculation: a BaseErrorModel envelope whose data holds
 * the breakdown, exposed by getInnerModel. The breakdown keeps every amount, discount, freight and
 * point value as a String, so callers must parse them before any arithmetic, and lists applied
 * promotions as Promotion entries.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class CalculateOrderResultModel extends BaseErrorModel implements Serializable{
    /**
     * Package-private with no setter; getInnerModel returns it as is, or null if never set.
     */
    CalculateOrderResultInnerModel data;
    
    public CalculateOrderResultInnerModel getInnerModel(){
        return data;
    }
    
    /**
     * Static nested, so it serializes without an enclosing result; unlike the outer class it
     * offers a setter for every field.
     */
    public static class CalculateOrderResultInnerModel implements Serializable{
        
        private String orderAmt;
        private String usePointDiscount;
        private String useCouponDiscount;
        private String useBalanceAmt;
        private String realPayAmt;
        private String returnPoint;
        private String memberRightDiscount;
        private String comboProductDiscount;
        /**
         * May be null; no default list is created.
         */
        private List<Promotion> promotionList;
        private String usePromotionDiscount;
        private String freight;
        public String getOrderAmt() {
            return orderAmt;
        }
        public String getUsePointDiscount() {
            return usePointDiscount;
        }
        public String getUseCouponDiscount() {
            return useCouponDiscount;
        }
        public String getUseBalanceAmt() {
            return useBalanceAmt;
        }
        public String getRealPayAmt() {
            return realPayAmt;
        }
        public String getReturnPoint() {
            return returnPoint;
        }
        public String getMemberRightDiscount() {
            return memberRightDiscount;
        }
        public String getComboProductDiscount() {
            return comboProductDiscount;
        }
        public List<Promotion> getPromotionList() {
            return promotionList;
        }
        public String getUsePromotionDiscount() {
            return usePromotionDiscount;
        }
        public String getFreight() {
            return freight;
        }
        public void setOrderAmt(String orderAmt) {
            this.orderAmt = orderAmt;
        }
        public void setUsePointDiscount(String usePointDiscount) {
            this.usePointDiscount = usePointDiscount;
        }
        public void setUseCouponDiscount(String useCouponDiscount) {
            this.useCouponDiscount = useCouponDiscount;
        }
        public void setUseBalanceAmt(String useBalanceAmt) {
            this.useBalanceAmt = useBalanceAmt;
        }
        public void setRealPayAmt(String realPayAmt) {
            this.realPayAmt = realPayAmt;
        }
        public void setReturnPoint(String returnPoint) {
            this.returnPoint = returnPoint;
        }
        public void setMemberRightDiscount(String memberRightDiscount) {
            this.memberRightDiscount = memberRightDiscount;
        }
        public void setComboProductDiscount(String comboProductDiscount) {
            this.comboProductDiscount = comboProductDiscount;
        }
        public void setPromotionList(List<Promotion> promotionList) {
            this.promotionList = promotionList;
        }
        public void setUsePromotionDiscount(String usePromotionDiscount) {
            this.usePromotionDiscount = usePromotionDiscount;
        }
        public void setFreight(String freight) {
            this.freight = freight;
        }


    }
    /**
     * Non-static inner class: each Promotion keeps a reference to its enclosing
     * CalculateOrderResultModel, which Java serialization writes out with it. Only getters are
     * declared.
     */
    public class Promotion implements Serializable{
        private String sourceId;
        private String promotionType;
        /**
         * Gift count is held as a String, like the amounts above.
         */
        private String giftsNum;
        public String getSourceId() {
            return sourceId;
        }
        public String getPromotionType() {
            return promotionType;
        }
        public String getGiftsNum() {
            return giftsNum;
        }
    }
}
