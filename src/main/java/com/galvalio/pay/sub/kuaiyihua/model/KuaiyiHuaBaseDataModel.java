/*
 * Carries a response whose Data groups status and step values, limit and repayment amount strings,
 * freeze details with an H5 address, contact details, cash-installment values, a contract list and
 * a CRListBean list. Every value except the two lists is a String, so amounts, dates and flags
 * arrive as text and callers must parse or compare them themselves. Any field missing from the
 * payload stays null, which getters return as is. CRListBean is the element type of the temporary
 * limit list.
 */
package com.galvalio.pay.sub.kuaiyihua.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 快易花Model
 */
public class KuaiyiHuaBaseDataModel extends Response<KuaiyiHuaBaseDataModel.Data> {

    /**
     * Static nested, so it exists without an outer model instance; writing a Data whose lists hold
     * elements also needs those element types to be Serializable.
     */
    public static class Data implements Serializable {
        private String          status;                 //激活状态
        /**
         * Read through getStep(); nextStep further down is a separate field with its own getter,
         * so the two can differ.
         */
        private String          step;                   //更新后的步骤
        private String          stepStatus;             //步骤状态
        /**
         * Limits are text, so compare them only after parsing: as strings "900" sorts after
         * "1000".
         */
        private String          limit;                  //总额度
        private String          limitLeft;              //剩余额度
        private String          nextStep;               //更新后的步骤
        private String          appliDate;              //首次申请日期
        private String          openDate;               //首次开通日期
        private String          activeDate;             //首次激活日期
        /**
         * Repayment amounts are text and may be null; parse with BigDecimal before doing
         * arithmetic so decimal cents are not rounded.
         */
        private String          laterRepayAmt;          //稍后还款金额
        private String          totalRepayAmt;          //账期应还金额
        private String          tipInfo;                //提示信息
        private String          msgInfo;                //提示信息2
        /**
         * A String flag, not a boolean, so callers test its value; frozenInfo and frozenInfoUrl
         * carry the matching text and address.
         */
        private String          frozenState;            //冻结信息是否展示
        private String          frozenInfo;             //冻结信息
        private String          frozenInfoUrl;          //冻结h5地址
        private String          otherInfo;              //快付通信息
        /**
         * The only Data field with a setter, so it is the one value the shown API lets callers
         * change after the object is filled.
         */
        private String          onlineStatus;           //在线催收
        private String          contactName;            //联系人
        private String          contactPhone;           //联系人电话
        /**
         * Declared as ArrayList and reusing KuaiyiHuaConfirmProtocolModel's element type; the
         * getter returns this list itself, so caller edits change this Data.
         */
        private ArrayList<KuaiyiHuaConfirmProtocolModel.ContractList> contractList;           //协议列表
        private String          defaultStages;          //默认分期期数

        /**
         * defaultStages and cashInstallmentName also appear in KuaiyiHuaStageModel.Data, which
         * carries only these two values.
         */
        private String          cashInstallmentName;    //现金分期默认分期期数
        private String          cashCreditAmt;          //现金分期可用额度
        private String          leftCashCreditAmt;          //现金分期剩余额度
        private String          cashCreditAmtStatus;    //现金分期可用额度状态
        /**
         * A String flag rather than a boolean; null when absent, so compare against a constant to
         * avoid a NullPointerException.
         */
        private String          isShowCashInstallment;  //是否展示现金分期入口
        private String          cashCreditUrl;          //现金分期激活url
        private String          cashLabel;              //现金分期标签

        private String          leftCreditAmtName;      //快易花剩余可用额度
        private String          totalCreditAmtName;     //快易花已使用额度
        private String          fcsCreditName;          //快易花总额度
        private String          leftCashCreditAmtName;  //现金分期可用额度名称
        private String          ffWeekCashUrl;          //现金分期url

        /**
         * Typed as List; the getter hands back the same instance, and it is null when the payload
         * has no entries.
         */
        private List<CRListBean> crLimitList;            //临时额度列表
        private String          defaultStagesUrl;        //营销信息h5地址

        public String getOnlineStatus() {
            return onlineStatus;
        }

        public void setOnlineStatus(String onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public String getStatus() {
            return status;
        }

        public String getStep() {
            return step;
        }

        public String getStepStatus() {
            return stepStatus;
        }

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

        public ArrayList<KuaiyiHuaConfirmProtocolModel.ContractList> getContractList() {
            return contractList;
        }

        public String getDefaultStages() {
            return defaultStages;
        }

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

        public String getIsShowCashInstallment() {
            return isShowCashInstallment;
        }

        public String getCashCreditUrl() {
            return cashCreditUrl;
        }

        public String getCashLabel() {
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

        public List<CRListBean> getCrLimitList() {
            return crLimitList;
        }

        public String getFfWeekCashUrl() {
            return ffWeekCashUrl;
        }

        public String getDefaultStagesUrl() {
            return defaultStagesUrl;
        }
    }

    /**
     * Element of Data.crLimitList; Serializable so a Data holding entries can be written out, and
     * only name is exposed through a getter.
     */
    public static class CRListBean implements Serializable{
        private String imgUrl;
        private String jumpUrl;
        private String name;
        private String merchantCode;

        public String getName() {
            return name;
        }
    }
}
