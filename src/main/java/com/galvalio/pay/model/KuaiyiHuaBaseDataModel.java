/*
 * Response model for the KuaiyiHua account state. One data object holds 31 String fields: step and
 * step status, limits and remaining limits, dates, repay amounts, freeze state and texts, contact
 * details, cash installment values and display labels. It also holds a contract list and a
 * participant limit list. Every number and flag is kept as a String, so callers must parse amounts
 * and compare codes with equals. No field has a setter, and any getter returns null for a field
 * that was never filled.
 */
package com.galvalio.pay.model;

import com.mirero.model.DataModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * ["stepStatus":"4","status":0]
 */
public class KuaiyiHuaBaseDataModel extends BaseErrorModel implements DataModel {
    public KuaiyiHuaBaseData getData() {
        return data;
    }

    /**
     * Nothing in this class assigns data, so getData returns null unless it was filled from
     * outside; check it before reading any field.
     */
    private KuaiyiHuaBaseData data;

    public static class KuaiyiHuaBaseData implements DataModel, Serializable {
        public String getStatus() {
            return status;
        }

        public String getStep() {
            return step;
        }

        /**
         * Returns the raw string, so a test for a code such as "4" must use equals rather than an
         * int comparison.
         */
        public String getStepStatus() {
            return stepStatus;
        }

        /**
         * A limit such as 58586800 from the notes below arrives as text; Long.parseLong turns it
         * into 58586800, and a null or empty string makes parseLong throw NumberFormatException.
         */
        public String getLimit() {
            return limit;
        }

        public String getLimitLeft() {
            return limitLeft;
        }

        public String getNextStep() {
            return nextStep;
        }

        public String getAppliDate() {
            return appliDate;
        }

        public String getOpenDate() {
            return openDate;
        }

        public String getActiveDate() {
            return activeDate;
        }

        public String getLaterRepayAmt() {
            return laterRepayAmt;
        }

        public String getTotalRepayAmt() {
            return totalRepayAmt;
        }

        public String getTipInfo() {
            return tipInfo;
        }

        public String getMsgInfo() {
            return msgInfo;
        }

        /**
         * A String code; the notes tie frozenInfo to one value of it, so frozenInfo can be null
         * whenever frozenState holds another value.
         */
        public String getFrozenState() {
            return frozenState;
        }

        public String getFrozenInfo() {
            return frozenInfo;
        }

        public String getFrozenInfoUrl() {
            return frozenInfoUrl;
        }

        public String getOtherInfo() {
            return otherInfo;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public ArrayList<KuaiyiHuaConfirmProtocolModel.ContractListBean> getContractList() {
            return contractList;
        }

        public String getDefaultStages() {
            return defaultStages;
        }

        /**
         * 现金分期
         */
        public String getCashInstallmentName() {
            return cashInstallmentName;
        }

        public String getCashCreditAmt() {
            return cashCreditAmt;
        }

        public String getLeftCashCreditAmt() {
            return leftCashCreditAmt;
        }

        public String getCashCreditAmtStatus() {
            return cashCreditAmtStatus;
        }

        /**
         * Like cashCreditAmtStatus, this is a display flag held as a string such as "1" or "0", so
         * compare it with equals; null matches neither.
         */
        public String getIsShowCashInstallment() {
            return isShowCashInstallment;
        }

        public String getCashCreditUrl() {
            return cashCreditUrl;
        }

        /**
         * 返回值说明：0-无营销位，1-弹窗曝光借呗，2-弹窗曝光现金分期
         */
        public String getCashLabel() {
            // Held as a String, so "0" and a null value are separate cases for callers to handle.
            return cashLabel;
        }

        public String getLeftCreditAmtName() {
            return leftCreditAmtName;
        }

        public String getTotalCreditAmtName() {
            return totalCreditAmtName;
        }

        public String getFcsCreditName() {
            return fcsCreditName;
        }

        public String getLeftCashCreditAmtName() {
            return leftCashCreditAmtName;
        }

        /**
         * 参与者额度分配 列表
         */
        public ArrayList<CRListBean> getCrLimitList() {
            // Each CRListBean exposes only getName, so merchantCode, jumpUrl and imgUrl cannot be
            // read through this list from outside the bean.
            return crLimitList;
        }

        /**
         * status : 1
         * step : 15(15-申请中,10-已开卡待激活,5-待消费）
         * stepStatus : 4(1-进行中，2-已审核，3-成功，4-失败)
         * limit : 转义类型（0） 58586800（分）
         * limitLeft : 转义类型（0） 58356700(分)
         * nextStep : 6(申请、申请中、已开卡待激活、待消费等)
         * openDate : 查询专用（20170223 8位没有-）
         * activeDate : 查询专用（20170223 8位没有-）
         * laterRepayAmt : 转义类型（0） 0分
         * totalRepayAmt : 转义类型（0） 0分
         * tipInfo :
         * msgInfo :
         * frozenState : 1    1：未冻结  2：部分冻结  3：完全冻结
         * frozenInfo : 由于您近期刷无优惠活动文案卡消费且未立即还款，部分活动暂停并冻结额度至您完成还款（注释：这个字段只在 frozenState为2时才返回 else 不返回 此时前端拿这个字段到tipInfo即可
         * frozenInfoUrl :
         * otherInfo :
         * contactName :
         * contactPhone :
         * leftCreditAmtName : 总额度余额（单位：分）
         * totalCreditAmtName : 总额度（单位：分）
         * fcsCreditName : 帝豪卡分期（单位：分）
         * leftCashCreditAmtName :现金分期（单位：分）
         * contractList : 协议列表（url、title）
         * defaultStages : 默认分期数
         * cashInstallmentName : 现金分期名称
         * cashCreditAmt : 现金分期额度（单位 分）
         * leftCashCreditAmt : 现金分期额度（单位 分）
         * cashCreditAmtStatus : 是否展示 （1、展示 0、不展示）
         * isShowCashInstallment : 是否展示 （1、展示 0、不展示）
         * cashCreditUrl : 现金分期跳转链接
         */

        private String status;
        private String step;
        private String stepStatus;
        private String limit;
        private String limitLeft;
        private String nextStep;
        private String appliDate;
        private String openDate;
        private String activeDate;
        private String laterRepayAmt;
        private String totalRepayAmt;
        private String tipInfo;
        private String msgInfo;
        private String frozenState;
        private String frozenInfo;
        private String frozenInfoUrl;
        private String otherInfo;
        private String contactName;
        private String contactPhone;
        private String totalCreditAmtName;
        private String leftCreditAmtName;
        private String fcsCreditName;
        private String leftCashCreditAmtName;
        private String defaultStages;
        private String cashInstallmentName;
        private String cashCreditAmt;
        private String leftCashCreditAmt;
        private String cashCreditAmtStatus;
        private String isShowCashInstallment;
        private String cashCreditUrl;
        private String cashLabel;
        /**
         * Reuses ContractListBean from KuaiyiHuaConfirmProtocolModel, so a change to that class
         * changes what this list holds.
         */
        private ArrayList<KuaiyiHuaConfirmProtocolModel.ContractListBean> contractList;

        private ArrayList<CRListBean> crLimitList;

        /**
         * Package-private, so code outside this package can hold the list from getCrLimitList but
         * cannot name the element type.
         */
        class CRListBean implements DataModel, Serializable {

            public String getName() {
                return name;
            }

            private String name;
            private String merchantCode;
            private String jumpUrl;
            private String imgUrl;
        }
    }
}
