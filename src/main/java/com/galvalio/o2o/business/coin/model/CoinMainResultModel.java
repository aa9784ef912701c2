package com.galvalio.o2o.business.coin.model;

import com.mirero.base.http.model.BaseErrorModel;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 鲸币明细API
 */
public class CoinMainResultModel extends BaseErrorModel {
    private CoinMainDataModel data;

    public CoinMainDataModel getData() {
        return data;
    }

    public void setData(CoinMainDataModel data) {
        this.data = data;
    }

    public static class CoinMainDataModel implements BaseModel, Serializable {
        /**
         * 鲸币余额
         */
        private int balance;
        private List<CoinMainListModel> data;

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public List<CoinMainListModel> getData() {
            return data;
        }

        public void setData(List<CoinMainListModel> data) {
            this.data = data;
        }

        /**
         * 一条鲸币变动记录
         */
        public static class CoinMainListModel implements BaseModel, Serializable {
            private String desc;
            /**
             * 毫秒
             */
            private long createTime;
            /**
             * 0/2/4 收入, 1/3 支出
             */
            private int type;
            private String change;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getChange() {
                return change;
            }

            public void setChange(String change) {
                this.change = change;
            }
        }
    }
}
