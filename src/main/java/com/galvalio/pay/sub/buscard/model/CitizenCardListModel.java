/*
 * Describes a list response of citizen cards, where the outer class binds Response's type
 * parameter to an ArrayList of Data. Each Data holds one card's identifiers, status, city, card
 * type, card-face image URLs and a nested RechargeInfo. Status and type are string codes that are
 * compared against the constants declared in Data, and isBound combines the ICCID and the status
 * into a single yes or no. Data has setters for card type, name, ICCID and status, so callers can
 * build or adjust entries locally.
 */
package com.galvalio.pay.sub.buscard.model;

import android.text.TextUtils;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

public class CitizenCardListModel extends Response<ArrayList<CitizenCardListModel.Data>> {

    /**
     * SHOW_BALANCE and SHOW_RECHARGE share the value "1", so comparing a string with either
     * constant gives the same result.
     */
    public static final String SHOW_BALANCE = "1";
    public static final String SHOW_RECHARGE = "1";

    /**
     * Recharge options for one card. Each whether-field is a string code rather than a boolean and
     * is returned unchanged.
     */
    public static class RechargeInfo implements Serializable {
        private String cardType;
        private String goodsId;
        private String whetherBalance;
        private String whetherCreditPay;
        private String whetherFFanPay;
        private String whetherRecharge;

        public String getCardType() {
            return cardType;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getWhetherFFanPay() {
            return whetherFFanPay;
        }

        public String getWhetherCreditPay() {
            return whetherCreditPay;
        }

        public String getWhetherBalance() {
            return whetherBalance;
        }

        public String getWhetherRecharge() {
            return whetherRecharge;
        }
    }

    public static class Data implements BaseModel, Serializable {

        /**
         * Status codes for the status field. In this class only STATUS_BOUNDED is checked, by
         * isBound.
         */
        public static final String STATUS_UNBOUND = "0";
        public static final String STATUS_BOUNDED = "1";
        public static final String STATUS_LOST = "2";
        public static final String STATUS_FROZEN = "3";
        public static final String STATUS_INVALID = "4";

        /**
         * TYPE_CARD_EMPTY_OTHER is "-1", which is distinct from the empty string that getCardType
         * returns for a null type.
         */
        public static final String TYPE_CARD_LIANMING = "1";
        public static final String TYPE_CARD_EMPTY_OTHER = "-1";

        /**
         * 社保卡内码
         */
        String pcardNo;

        /**
         * ICCID
         */
        String tcardNo;

        /**
         * 社保卡状态: 0:未绑定 1:已绑定，2:已挂失,3:已冻结,4:已失效
         */
        String status;

        /**
         * 所在城市
         */
        String name;

        /**
         * 卡类型：1：联名卡
         */
        String cardType;

        /**
         * 卡面大图的URL
         */
        String bigCardImgUrl;

        /**
         * 绑定卡列表等的卡片显示小图的URL
         */
        String smallCardImgUrl;

        /**
         * 绑卡首页卡面小图的URL
         */
        String halfCardImgUrl;

        /**
         * 充值信息
         */
        RechargeInfo recharge;

        /**
         * Returns the empty string instead of null, so callers can call equals on the result
         * without a null check. A null cardType gives "", which matches neither type constant.
         */
        public String getCardType() {
            return cardType == null ? "" : cardType;
        }

        public String getName() {
            return name;
        }

        public String getPcardNo() {
            return pcardNo;
        }

        public String getTcardNo() {
            return tcardNo;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTcardNo(String tcardNo) {
            this.tcardNo = tcardNo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * A card counts as bound only when tcardNo is non-empty and status equals "1". For
         * example, status "1" with a null tcardNo gives false, and status "2" gives false whatever
         * the ICCID is. The constant is the receiver of equals, so a null status yields false
         * instead of throwing.
         */
        public boolean isBound() {
            return !TextUtils.isEmpty(tcardNo) && STATUS_BOUNDED.equals(status);
        }

        public String getStatus() {
            return status;
        }

        public String getSmallCardImgUrl() {
            return smallCardImgUrl;
        }

        public String getHalfCardImgUrl() {
            return halfCardImgUrl;
        }

        public String getBigCardImgUrl() {
            return bigCardImgUrl;
        }

        public RechargeInfo getRecharge() {
            return recharge;
        }
    }
}
