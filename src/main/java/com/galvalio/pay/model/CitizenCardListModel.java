/*
 * Describes the user's list of citizen cards. getData returns a list of CardInfo entries; each
 * carries a card type, names and card numbers, a status code, three image urls and an optional
 * RechargeInfo with string switches for payment and recharge options. Status and type are compared
 * as strings against the constants declared on CardInfo, and isBound combines the status code with
 * the presence of a card number.
 */
package com.galvalio.pay.model;

import android.text.TextUtils;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.ArrayList;

public class CitizenCardListModel extends BaseErrorModel implements BaseModel, Serializable {

    /**
     * SHOW_BALANCE and SHOW_RECHARGE both hold "1", so comparing a value against either gives the
     * same result.
     */
    public static final String SHOW_BALANCE = "1";
    public static final String SHOW_RECHARGE = "1";

    /**
     * Returned as stored by getData, so it may be null or empty.
     */
    private ArrayList<CardInfo> data;

    public ArrayList<CardInfo> getData() {
        return data;
    }

    /**
     * Holds one card. The status constants run from "0" to "4", and the type constants mark "1"
     * and "-1". Setters exist for every field except status's getter pair counterpart being plain,
     * so a list built locally, for example one holding a placeholder card of type "-1", can be
     * filled by hand.
     */
    public static class CardInfo implements BaseModel, Serializable {
        /**
         * 未绑定
         **/
        public static final String STATUS_UNBOUND = "0";
        /**
         * 已绑定
         **/
        public static final String STATUS_BOUNDED = "1";
        /**
         * 已挂失
         **/
        public static final String STATUS_LOST = "2";
        /**
         * 已冻结
         **/
        public static final String STATUS_FROZEN = "3";
        /**
         * 已作废
         **/
        public static final String STATUS_INVALID = "4";

        /**
         * 联名卡
         **/
        public static final String TYPE_CARD_LIANMING = "1";
        /**
         * 占位卡，其它卡
         **/
        public static final String TYPE_CARD_EMPTY_OTHER = "-1";

        /**
         * Fields are package-private, so other classes in this package can read and write them
         * without the accessors.
         */
        String cardType;
        String name;
        String pcardNo;
        String tcardNo;
        String status;
        String smallCardImgUrl;
        String halfCardImgUrl;
        String bigCardImgUrl;
        RechargeInfo recharge;

        /**
         * Maps a null card type to "", so callers can call equals on the result without a null
         * check; every other getter returns null as stored.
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

        public void setPcardNo(String pcardNo) {
            this.pcardNo = pcardNo;
        }

        public void setTcardNo(String tcardNo) {
            this.tcardNo = tcardNo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * True only when tcardNo is neither null nor "" and status is exactly "1". A card with
         * status "1" but a null tcardNo gives false, and a null status gives false because the
         * constant is the receiver of equals.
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

        public void setSmallCardImgUrl(String smallCardImgUrl) {
            this.smallCardImgUrl = smallCardImgUrl;
        }

        public String getHalfCardImgUrl() {
            return halfCardImgUrl;
        }

        public void setHalfCardImgUrl(String halfCardImgUrl) {
            this.halfCardImgUrl = halfCardImgUrl;
        }

        public String getBigCardImgUrl() {
            return bigCardImgUrl;
        }

        public void setBigCardImgUrl(String bigCardImgUrl) {
            this.bigCardImgUrl = bigCardImgUrl;
        }

        /**
         * May be null; callers must check before reading any recharge switch.
         */
        public RechargeInfo getRecharge() {
            return recharge;
        }

        public void setRecharge(RechargeInfo recharge) {
            this.recharge = recharge;
        }
    }

    /**
     * Static nested, so instances need no enclosing CitizenCardListModel; its switches are strings
     * compared by the caller, such as against SHOW_RECHARGE.
     */
    public static class RechargeInfo implements Serializable {
        private String cardType;
        private String goodsId;
        private String whetherFFanPay;
        private String whetherCreditPay;
        private String whetherBalance;
        private String whetherRecharge;

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getWhetherFFanPay() {
            return whetherFFanPay;
        }

        public void setWhetherFFanPay(String whetherFFanPay) {
            this.whetherFFanPay = whetherFFanPay;
        }

        public String getWhetherCreditPay() {
            return whetherCreditPay;
        }

        public void setWhetherCreditPay(String whetherCreditPay) {
            this.whetherCreditPay = whetherCreditPay;
        }

        public String getWhetherBalance() {
            return whetherBalance;
        }

        public void setWhetherBalance(String whetherBalance) {
            this.whetherBalance = whetherBalance;
        }

        public String getWhetherRecharge() {
            return whetherRecharge;
        }

        public void setWhetherRecharge(String whetherRecharge) {
            this.whetherRecharge = whetherRecharge;
        }
    }
}
