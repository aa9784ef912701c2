/*
 * Carries the result of checking whether a SIM card is supported, with Response typed with Data.
 * Data's string flags say whether the card is supported, online and rechargeable, alongside its
 * ICCID, city, shop id, card type and image URL. Callers compare those flags with the string
 * constants declared here.
 */
package com.galvalio.pay.sub.buscard.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

/**
 * SUPPORT_FLAG_STATUS is the only int constant in this class; all the other constants are strings,
 * in the same form as Data's flag fields.
 */
public class SimCardJudgeModel extends Response<SimCardJudgeModel.Data> {

    /**
     * 验证系统开始的状态码
     */
    public static final int SUPPORT_FLAG_STATUS = 1005;

    /**
     * Flags are strings, so they must be compared with equals. SUPPORT_FLAG, IS_ONLINE and
     * CAN_RECHARGE all hold "1", and UNSUPPORT_FLAG and IS_OFFLINE both hold "0".
     */
    public static final String SUPPORT_FLAG = "1";

    public static final String UNSUPPORT_FLAG = "0";

    public static final String IS_ONLINE = "1";

    public static final String IS_OFFLINE = "0";

    /**
     * Only the positive recharge code is declared. Any rechargeFlag other than "1", including
     * null, fails an equals check against CAN_RECHARGE.
     */
    public static final String CAN_RECHARGE = "1";

    /**
     * supportFlag 是否可以充值的字段 shopid 充值门店id online 是否城市在线
     */
    public static class Data implements Serializable {

        private String supportFlag;
        private String cityname;
        private String iccid;
        private String shopid;
        private String rechargeFlag;
        private String channelOnlyFlag;
        private String creditPayFlag;
        private String halfCardImgUrl;
        private String cardType;
        private String online;

        public String getIccid() {
            return iccid;
        }

        public String getCityname() {
            return cityname;
        }

        public String getSupportFlag() {
            return supportFlag;
        }

        public String getOnline() {
            return online;
        }

        public String getShopid() {
            return shopid;
        }

        public String getRechargeFlag() {
            return rechargeFlag;
        }

        public String getChannelOnlyFlag() {
            return channelOnlyFlag;
        }

        public String getCreditPayFlag() {
            return creditPayFlag;
        }

        public String getCardType() {
            return cardType;
        }

        public String getHalfCardImgUrl() {
            return halfCardImgUrl;
        }
    }
}
