/*
 * Holds the display data for the red-packet module and adds two null-tolerant shortcuts over it.
 */
package com.galvalio.pay.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 获取红包模块展示信息Model
 */
public class RedEnvelopInfoModel extends BaseErrorModel implements BaseModel {

    private RedEnvelopInfoResult data;

    public RedEnvelopInfoResult getData() {
        return data;
    }

    /**
     * Returns 0 when data is null, so a missing payload reads as having no bound cards.
     */
    public int getBankCardsCount() {
        return getData() != null ? getData().getBankCardsCount() : 0;
    }

    /**
     * Falls back to true when data is null, so a missing payload reads as a registered user;
     * otherwise it returns the flag from data.
     */
    public boolean isRegister() {
        return getData() != null ? data.isRegister() : true;
    }

    /**
     * Non-static inner class tied to an enclosing RedEnvelopInfoModel. showAct and the two counts
     * are ints that default to 0, while balance and balanceAct are strings.
     */
    public class RedEnvelopInfoResult implements BaseModel, Serializable {

        /**
         * 是否注册
         */
        private boolean isRegister;
        /**
         * 已绑定卡数量
         */
        private int bankCardsCount;
        /**
         * 红包数量
         */
        private int ocardGiftsCount;
        /**
         * 活动文案
         */
        private String balanceAct;
        /**
         * 钱包余额
         */
        private String balance;
        /**
         * 是否显示
         */
        private int showAct;

        public boolean isRegister() {
            return isRegister;
        }

        public int getBankCardsCount() {
            return bankCardsCount;
        }

        public int getOcardGiftsCount() {
            return ocardGiftsCount;
        }

        public String getBalanceAct() {
            return balanceAct;
        }

        public String getBalance() {
            return balance;
        }

        public int getShowAct() {
            return showAct;
        }
    }


}
