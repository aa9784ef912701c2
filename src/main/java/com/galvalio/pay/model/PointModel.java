/*
 * Holds a user's points account: data wraps a ScoreInfo with the record total, an AccountInfoBean
 * of balances and a list of PointDetail entries. All three nested types are static, so they can be
 * built and used without a PointModel instance. Values pass unchanged through plain getters and
 * setters; no method here computes or checks anything.
 */
package com.galvalio.pay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 我的积分
 */

public class PointModel extends BaseErrorModel implements BaseModel {
    private ScoreInfo data;

    public ScoreInfo getData() {
        return data;
    }

    public void setData(ScoreInfo data) {
        this.data = data;
    }

    /**
     * The annotation only silences the compiler warning about the missing serialVersionUID.
     * Without an explicit UID, the computed default changes whenever the class shape changes, and
     * data serialized under the old shape then fails to deserialize.
     */
    @SuppressWarnings("serial")
    public static class ScoreInfo implements Serializable {
        /**
         * 总记录数
         */
        private int total;
        private AccountInfoBean accountInfo;
        /**
         * Nothing here ties total to list.size(); the two are set independently.
         */
        private List<PointDetail> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public AccountInfoBean getAccountInfo() {
            return accountInfo;
        }

        public void setAccountInfo(AccountInfoBean accountInfo) {
            this.accountInfo = accountInfo;
        }

        public List<PointDetail> getList() {
            return list;
        }

        public void setList(List<PointDetail> list) {
            this.list = list;
        }


        public static class AccountInfoBean implements Serializable {
            /**
             * balance and availAmount are floats, but their setters take int, so the setters only
             * store whole numbers. Ints above 16,777,216 also lose precision: setBalance(16777217)
             * reads back as 16777216.0.
             */
            private float balance;//余额
            private float availAmount;//可用积分
            private int frozenAmount;//冻结积分

            public float getBalance() {
                return balance;
            }

            public void setBalance(int balance) {
                this.balance = balance;
            }

            public float getAvailAmount() {
                return availAmount;
            }

            public void setAvailAmount(int availAmount) {
                this.availAmount = availAmount;
            }

            public int getFrozenAmount() {
                return frozenAmount;
            }

            public void setFrozenAmount(int frozenAmount) {
                this.frozenAmount = frozenAmount;
            }
        }
    }

    /**
     * The fields are public and also have getters and setters. Both paths touch the same fields,
     * so a write through either one is seen by the other.
     */
    public static class PointDetail implements BaseModel, Serializable {
        /**
         * 订单号
         */
        public int orderNo;
        /**
         * 时间
         */
        public String orderTime;
        /**
         * 收支
         */
        public String accountDirection;
        /**
         * 说明
         */
        public String remark;
        /**
         * 积分金额
         */
        public int pointAmount;
        /**
         * 积分外部主体名称
         */
        public String orderOutSubjectName;

        public int getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(int orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public int getPointAmount() {
            return pointAmount;
        }

        public void setPointAmount(int pointAmount) {
            this.pointAmount = pointAmount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAccountDirection() {
            return accountDirection;
        }

        public void setAccountDirection(String accountDirection) {
            this.accountDirection = accountDirection;
        }

        public String getOrderOutSubjectName() {
            return orderOutSubjectName;
        }

        public void setOrderOutSubjectName(String orderOutSubjectName) {
            this.orderOutSubjectName = orderOutSubjectName;
        }
    }
}
