/*
 * Response wrapper whose payload is a list of a member's bound cards for recharging.
 * getBankCardCount turns a missing list into a count of zero. Each Data entry holds the card's
 * identity, owner, bank, default flag and long-valued order, day and month limits. An entry can
 * also hold a RechargeBankLimit with the bank's own int-valued limits and a BankCardType. Data
 * exposes public fields alongside getters, and only imgUrl, type and defaultFlag have setters.
 */
package com.galvalio.pay.sub.bankcard.model;

import com.galvalio.o2o.business.pay.type.BankCardType;
import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The class is marked to silence serial warnings, and Data and RechargeBankLimit are Serializable.
 * None of these types declares a serialVersionUID.
 */
@SuppressWarnings("serial")
public class MyBankListForRechargeModel extends Response<List<MyBankListForRechargeModel.Data>> {
    
    /**
     * Null-safe count, so callers can skip checking getData(). A response with no data gives 0,
     * and one with three entries gives 3.
     */
    public int getBankCardCount() {
        return (getData() != null) ? getData().size() : 0;
    }
    
    /**
     * One bound card. It is static, so it can be created without an enclosing response, and it
     * implements BaseModel and Serializable so it can be passed on as a model.
     */
    public static class Data implements BaseModel, Serializable {
        /**
         * 用户ID
         */
        public String memberId;        
        /**
         * 会员姓名
         */
        public String memberName;        
        /**
         * 银行卡卡号
         */
        public String bankCardNo;  
        /**
         * 验证码
         */
        public String imageCode;        
        /**
         * 银行卡Id
         */
        public String cardId;        
        /**
         * 预留手机号
         */
        public String phone;        
        /**
         * 绑定的银行名称
         */
        public String bankName;  
        /**
         * 绑定的银行logo
         */
        public String imgUrl;        
        /**
         * 银行编码
         */
        public int bankId;        
        /**
         * 银行卡类型(1:信用卡 2:储蓄卡)
         */
        public int cardType;        
        /**
         * 是否默认
         */
        public int defaultFlag;        
        /**
         * 单笔限额
         */
        public long amountOrder;
        /**
         * 天限额
         */
        public long amountDay;
        /**
         * 月限额
         */
        public long amountMonth;
        /**
         * 银行卡限额描述
         */
        public String amountOrderDesc;
        /**
         * Has no doc comment of its own and is read only through getAmountDayDesc.
         */
        public String amountDayDesc;
        /**
         * 创建时间
         */
        public long createTime;
        /**
         * 备注
         */
        public String remark;
        /**
         * 各银行卡单笔限额等信息
         */
        public RechargeBankLimit limitBean;
        
        /**
         * 银行卡类型
         */
        public BankCardType type;
        
        /**
         * imgUrl, type and defaultFlag are the only fields with setters here, so these three can
         * be changed after the entry is built without touching the public fields.
         */
        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
        
        public BankCardType getType() {
            return type;
        }

        public void setType(BankCardType type) {
            this.type = type;
        }
        
        public void setDefaultFlag(int defaultFlag) {
            this.defaultFlag = defaultFlag;
        }
        
        public String getCardId() {
            return cardId;
        }

        public int getDefaultFlag() {
            return defaultFlag;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getBankName() {
            return bankName;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public int getCardType() {
            return cardType;
        }

        public int getBankId() {
            return bankId;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getPhone() {
            return phone;
        }

        public long getAmountOrder() {
            return amountOrder;
        }

        public long getAmountDay() {
            return amountDay;
        }

        public long getAmountMonth() {
            return amountMonth;
        }

        public String getRemark() {
            return remark;
        }

        public String getImageCode() {
            return imageCode;
        }

        public String getAmountOrderDesc() {
            return amountOrderDesc;
        }

        public String getAmountDayDesc() {
            return amountDayDesc;
        }
    }
    
    /**
     * Limits keyed by bank and short code. They are int values, while Data's own amountOrder,
     * amountDay and amountMonth are long. The month field is spelled monthlimit in lowercase.
     */
    public static class RechargeBankLimit implements Serializable {
        /**
          * 银行Id
          */
        public String bankId;
        
        /**
          *  银行简码，例如CMB 招商银行
          */
        public String bankCode;
        
        /**
          * 单笔限额
          */
        public int singleLimit;
        /**
          * 日累计额度
          */
        public int dayLimit;
        /**
          * 月累计额度
          */
        public int monthlimit;  
    }
}
