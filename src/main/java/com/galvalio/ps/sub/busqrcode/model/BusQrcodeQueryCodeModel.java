/*
 * Wraps the response to a dynamic code request. The payload carries the card's type and status,
 * daily Y/N flags and refund text, a server timestamp, tip and jump texts, and a list of backup QR
 * codes used after a failed code check. It also carries counters and flags for upgrade, unpaid
 * records and re-checks. Each QR code entry holds its content, expiry and current time as strings,
 * and all values are read through getters only.
 */
package com.galvalio.ps.sub.busqrcode.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.List;

/**
 * 生成动态码返回bean
 */

public class BusQrcodeQueryCodeModel extends Response<BusQrcodeQueryCodeModel.Data> {

    public static class Data implements Serializable{
        // 卡种名称
        private String cardTypeName;
        // 卡种类型数据
        private CardTypeData cardTypeData;
        private String cardStatus;
        // 每天刷新回收站状态： Y可进入回收站 N不可进入
        private String cardStatusDay;
        // 每天刷新返款文案： Y刷卡就返款  N不返款
        private String refundCardDay;
        // 刷卡就返款具体内容
        private String refundAmtDay;
          // 每天刷新当前时间戳
        private long currentTime;
        // 气泡文案
        private String tips;
        /**
         * lhqUrl, lhqName, isHandler, jumpType, jumpURL, firstId and recordId are plain strings
         * with no format fixed here; each reads as null when not set.
         */
        private String lhqUrl;
        private String lhqName;
        private String isHandler;
        private String jumpType;
        private String jumpURL;
        private String firstId;
        private String  recordId;
        // 验码失败后备份码
        private List<BusQrcodeModel> qrCodeList;
        /**
         * exptime is kept as a string while currentTime is a long, so relating the two needs
         * parsing first.
         */
        private String exptime;
        // 账户是否异常
        private String balanceFlag;

        // 是否需要升级
        private String isNeedUpgrade;
        // 未支付条数
        private int unpayNums;
        // 重验码次数
        private int reCheckNums;
        private String lineId;
        // 异常文案
        private String exceptionMessage;

        public String getCardTypeName() {
            return cardTypeName;
        }

        public String getTips() {
            return tips;
        }

        public String getExptime() {
            return exptime;
        }

        public String getCardStatus() {
            return cardStatus;
        }

        public String getCardStatusDay() {
            return cardStatusDay;
        }

        public String getBalanceFlag() {
            return balanceFlag;
        }

        public CardTypeData getCardTypeData() {
            return cardTypeData;
        }

        public String getRefundCardDay() {
            return refundCardDay;
        }

        public String getRefundAmtDay() {
            return refundAmtDay;
        }


        public String getLhqName() {
            return lhqName;
        }

        public String getLhqUrl() {
            return lhqUrl;
        }

        public String getIsNeedUpgrade() {
            return isNeedUpgrade;
        }

        /**
         * Returns the stored list itself, or null when none was set, so callers must check for
         * null before iterating.
         */
        public List<BusQrcodeModel> getQrCodeList() {
            return qrCodeList;
        }

        /**
         * reCheckNums and unpayNums are int and read 0 when not set, so 0 cannot signal that no
         * value was sent.
         */
        public int getReCheckNums() {
            return reCheckNums;
        }

        public int getUnpayNums() {
            return unpayNums;
        }

        public String getFirstId() {
            return firstId;
        }

        public String getJumpType() {
            return jumpType;
        }

        public String getJumpURL() {
            return jumpURL;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getIsHandler() {
            return isHandler;
        }

        public String getExceptionMessage() {
            return exceptionMessage;
        }

        public String getLineId() {
            return lineId;
        }

        public long getCurrentTime() {
            return currentTime;
        }
    }

    /**
     * Declared as an inner, non-static class, so each instance belongs to an enclosing
     * BusQrcodeQueryCodeModel and can only be created through one.
     */
    public class BusQrcodeModel implements Serializable{

        // 动态码二维码具体内容
        private String qrCode;
        // 二维码过期时间
        private String expire;
        // 当前时间
        private String currTime;

        public String getQrCode() {
            return qrCode;
        }

        public String getExpire() {
            return expire;
        }

        public String getCurrTime() {
            return currTime;
        }
    }
}
