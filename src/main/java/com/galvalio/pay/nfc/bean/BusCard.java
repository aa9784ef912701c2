/*
 * Holds what was read from an NFC transit card (number, version, validity period, balances,
 * transaction log, error state and city) and passes it between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel must read and write fields in the same order. The city
 * travels as its index in the static cities array, and the log list travels through the nested
 * CardTranLog's own CREATOR. get_name fills in a missing name from string resources for the city
 * and keeps it. Three independent checks judge the read values: date range, balance and card type.
 */
package com.galvalio.pay.nfc.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvalio.pay.R;
import com.galvalio.pay.sub.card.util.BusCardFactory;
import com.galvalio.pay.sub.card.util.BusCardFactory.City;
import com.galvalio.pay.sub.buscard.util.DateUtil;
import com.mirero.base.config.ContextHolder;

import java.util.ArrayList;

public class BusCard implements Parcelable {
    private String _id;
    private String _name;

    private String cardNo;
    private String cardVersion;

    private String limitDate;
    private float balance;
    private ArrayList<CardTranLog> cardTranLogs;

    private boolean hasException;
    private int dealCount;
    private String errorMsg;

    private BusCardFactory.City city;

    /**
     * Starts true and the blacklist flag starts false, so a card counts as active and not
     * blacklisted until a setter says otherwise.
     */
    private boolean isActivate = true;
    private boolean isInBlackList = false;

    //北京一卡通
    private float overdraft;//透支额
    private String cardInvalidType;//[01:正常卡]
    private float packetBalance;//电子钱包余额
    private String cardInnerType;//内部卡类型
    private String goodsId;//商品ID
    private String chargeImageUrl;//充值图片地址

    public static final String IS_ACTIVATE_BEIJING = "02";
    public static final String IS_IN_BLACK_LIST_BEIJING = "A5";

    /**
     * The only value other than empty that isCardTypeValid accepts.
     */
    public static final String CARD_TYPE_NOMAL_BEIJING = "01";
    public static final String CARD_OVERDAFT_FFFFFFF = "FFFFFFFF";

    public static final String SIM_CARD_TYPE_UNICOM = "9";
    public static final String SIM_CARD_TYPE_TELECOM = "8";

    /**
     * The position of each city here is the integer written to a Parcel. Reordering or inserting
     * entries, or reassigning this public non-final field, changes which city an already written
     * index decodes to.
     */
    public static BusCardFactory.City[] cities = new BusCardFactory.City[]{BusCardFactory.City.BEIJING, BusCardFactory.City.SHANGHAI, BusCardFactory.City.LINGNANTONG};

    public BusCard() {
    }

    public BusCard(String _id) {
        this._id = _id;
    }

    /**
     * Every read must match the position of its write in writeToParcel. One mismatch shifts all
     * later fields and misreads them.
     */
    protected BusCard(Parcel in) {
        _id = in.readString();
        _name = in.readString();
        cardNo = in.readString();
        cardVersion = in.readString();
        limitDate = in.readString();
        balance = in.readFloat();
        hasException = in.readByte() != 0;
        dealCount = in.readInt();
        errorMsg = in.readString();
        isActivate = in.readByte() != 0;
        isInBlackList = in.readByte() != 0;
        overdraft = in.readFloat();
        cardInvalidType = in.readString();
        packetBalance = in.readFloat();
        cardInnerType = in.readString();
        goodsId = in.readString();
        chargeImageUrl = in.readString();
        // The city comes back from its array index; convertToCity turns an unknown index into the
        // first city.
        city = convertToCity(in.readInt());
        cardTranLogs = in.createTypedArrayList(CardTranLog.CREATOR);
    }

    /**
     * Any index outside the array bounds falls back to cities[0] rather than throwing. For
     * example, index 5 or -1 both yield BEIJING.
     */
    private City convertToCity(int index) {
        if (index >= cities.length || index < 0) {
            return cities[0];
        }

        return cities[index];
    }

    /**
     * A null city, or one not in the array, is written as 0. So a card with no city comes back
     * from a Parcel as BEIJING, not null.
     */
    private int convertCityToInt(City city) {
        if (city != null) {
            for (int i = 0; i < cities.length; i++) {
                if (cities[i] != null && cities[i].equals(city)) {
                    return i;
                }
            }
        }

        return 0;
    }

    public static final Creator<BusCard> CREATOR = new Creator<BusCard>() {
        @Override
        public BusCard createFromParcel(Parcel in) {
            return new BusCard(in);
        }

        @Override
        public BusCard[] newArray(int size) {
            return new BusCard[size];
        }
    };

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Works out the name lazily. Only when _name is null or empty does it look up a string
     * resource for the city and store it, so later calls return the cached value. This needs
     * ContextHolder to hold a context by then.
     */
    public String get_name() {
        if (TextUtils.isEmpty(_name)) {
            // With no city there is nothing to derive, so the null or empty name is returned as it
            // is.
            if (this.city == null) {
                return _name;
            }
            // Only BEIJING and SHANGHAI have entries. For LINGNANTONG the name stays empty and the
            // lookup repeats on each call.
            switch (this.city) {
                case BEIJING: {
                    this._name = ContextHolder.getContext().getString(R.string.nfc_card_beijing);
                } break;
                case SHANGHAI: {
                    this._name = ContextHolder.getContext().getString(R.string.nfc_card_shanghai);
                }
            }
        }

        return _name;
    }

    public void set_name(String _name) {
        this._name = _name;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardVersion() {
        return cardVersion;
    }

    public void setCardVersion(String cardVersion) {
        this.cardVersion = cardVersion;
    }

    public String getLimitDate() {
        return limitDate;
    }

    public void setLimitDate(String limitDate) {
        this.limitDate = limitDate;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public ArrayList<CardTranLog> getCardTranLogs() {
        return cardTranLogs;
    }

    public void setCardTranLogs(ArrayList<CardTranLog> cardTranLogs) {
        this.cardTranLogs = cardTranLogs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the Parcel layout that the Parcel constructor reads back.
        dest.writeString(_id);
        dest.writeString(_name);
        dest.writeString(cardNo);
        dest.writeString(cardVersion);
        dest.writeString(limitDate);
        dest.writeFloat(balance);
        dest.writeByte((byte) (hasException ? 1 : 0));
        dest.writeInt(dealCount);
        dest.writeString(errorMsg);
        dest.writeByte((byte) (isActivate ? 1 : 0));
        dest.writeByte((byte) (isInBlackList ? 1 : 0));
        dest.writeFloat(overdraft);
        dest.writeString(cardInvalidType);
        dest.writeFloat(packetBalance);
        dest.writeString(cardInnerType);
        dest.writeString(goodsId);
        dest.writeString(chargeImageUrl);
        dest.writeInt(convertCityToInt(city));
        // A null list is written as a null marker, so createTypedArrayList restores null rather
        // than an empty list.
        dest.writeTypedList(cardTranLogs);
    }

    /**
     * One transaction record holding a time, a value as text and a numeric value. It is parceled
     * in that order and rebuilt through CREATOR when the enclosing card reads its list.
     */
    public static class CardTranLog implements Parcelable {
        private String logTime;
        private String valueStr;
        private float value;

        public CardTranLog() {
        }

        protected CardTranLog(Parcel in) {
            logTime = in.readString();
            valueStr = in.readString();
            value = in.readFloat();
        }

        public static final Creator<CardTranLog> CREATOR = new Creator<CardTranLog>() {
            @Override
            public CardTranLog createFromParcel(Parcel in) {
                return new CardTranLog(in);
            }

            @Override
            public CardTranLog[] newArray(int size) {
                return new CardTranLog[size];
            }
        };

        public String getLogTime() {
            return logTime;
        }

        public void setLogTime(String logTime) {
            this.logTime = logTime;
        }

        public String getValueStr() {
            return valueStr;
        }

        public void setValueStr(String valueStr) {
            this.valueStr = valueStr;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(logTime);
            dest.writeString(valueStr);
            dest.writeFloat(value);
        }
    }

    public boolean isHasException() {
        return hasException;
    }

    public void setHasException(boolean hasException) {
        this.hasException = hasException;
    }

    public int getDealCount() {
        return dealCount;
    }

    public void setDealCount(int dealCount) {
        this.dealCount = dealCount;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public boolean isActivate() {
        return isActivate;
    }

    /**
     * This and the later setters return this so calls can be chained; the earlier setters return
     * void.
     */
    public BusCard setActivate(boolean activate) {
        isActivate = activate;
        return this;
    }

    public boolean isInBlackList() {
        return isInBlackList;
    }

    public BusCard setInBlackList(boolean inBlackList) {
        isInBlackList = inBlackList;
        return this;
    }

    public float getOverdraft() {
        return overdraft;
    }

    public BusCard setOverdraft(float overdraft) {
        this.overdraft = overdraft;
        return this;
    }

    public String getCardInvalidType() {
        return cardInvalidType;
    }

    public BusCard setCardInvalidType(String cardInvalidType) {
        this.cardInvalidType = cardInvalidType;
        return this;
    }

    public float getPacketBalance() {
        return packetBalance;
    }

    public BusCard setPacketBalance(float packetBalance) {
        this.packetBalance = packetBalance;
        return this;
    }

    public String getCardInnerType() {
        return cardInnerType;
    }

    public BusCard setCardInnerType(String cardInnerType) {
        this.cardInnerType = cardInnerType;
        return this;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public BusCard setGoodsId(String goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    public String getChargeImageUrl() {
        return chargeImageUrl;
    }

    public void setChargeImageUrl(String chargeImageUrl) {
        this.chargeImageUrl = chargeImageUrl;
    }

    /**
     * limitDate is expected to carry a start date in its first 10 characters and an end date in
     * its last 10, both as yyyy.MM.dd. The card is valid only when both dates parse, the start is
     * strictly before the end, and today lies within the range with both ends included.
     */
    public boolean isLimitDateValid() {
        boolean isLimitValid = false;
        if (TextUtils.isEmpty(limitDate)) {
            System.out.println("== CardLimit date is null");
            isLimitValid = false;
        } else {
            // A non-empty string shorter than 10 characters makes substring throw
            // StringIndexOutOfBoundsException.
            String LimitDateB = limitDate.substring(0, 10);
            String LimitDateE = limitDate.substring(limitDate.length() - 10, limitDate.length());
            // Plain string comparison orders these dates correctly because the format is
            // fixed-width and zero-padded. compareTo returning 0 is not below -1, so equal start
            // and end dates are rejected.
            if (!DateUtil.isDateValid(LimitDateB, "yyyy.MM.dd") || !DateUtil.isDateValid(LimitDateE, "yyyy.MM.dd") || LimitDateB.compareTo(LimitDateE) > -1) {
                System.out.println("== date is valid 1" + limitDate);
                isLimitValid = false;
            } else if (!DateUtil.isAfterToday(LimitDateB, "yyyy.MM.dd") && LimitDateE.compareTo(DateUtil.getCurrentDate("yyyy.MM.dd")) >= 0) {
                isLimitValid = true;
            } else {
                System.out.println("== CardLimit date is valid" + limitDate);
                isLimitValid = false;
            }
        }
        return isLimitValid;
    }

    /**
     * Checks only overdraft and packetBalance, not balance. It fails when overdraft is negative,
     * or when both values are non-zero. For example, overdraft 5 with packetBalance 10 fails,
     * while overdraft 0 passes with any packetBalance.
     */
    public boolean isBalanceValid() {
        BusCard card = this;
        boolean isBalanceValid = true;

        //北京卡检测
        if (card.getOverdraft() < 0f || (card.getOverdraft() != 0f && card.getPacketBalance() != 0f)){
            System.out.println("== Balance is invalid: balance=" + card.getPacketBalance() + " overdraft=" + card.getOverdraft());
            isBalanceValid = false;
        }

        return isBalanceValid;
    }

    public boolean isCardTypeValid() {
        // A null or empty type counts as valid. Any other value must equal CARD_TYPE_NOMAL_BEIJING
        // exactly.
        return TextUtils.isEmpty(cardInvalidType) || CARD_TYPE_NOMAL_BEIJING.equals(cardInvalidType);
    }
}
