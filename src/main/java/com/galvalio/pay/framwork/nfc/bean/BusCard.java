/*
 * Holds the data of a bus card and passes it between components as a Parcelable. Besides plain
 * accessors, get_name fills in a display name from string resources on first use. Three checks,
 * isLimitDateValid, isBalanceValid and isCardTypeValid, judge the card from the stored fields.
 * writeToParcel and the Parcel constructor must list the fields in the same order. The city
 * travels as its index in the cities array, and the nested CardTranLog entries parcel themselves
 * the same way.
 */
package com.galvalio.pay.framwork.nfc.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvalio.pay.R;
import com.galvalio.pay.sub.card.util.BusCardFactory;
import com.galvalio.pay.sub.buscard.util.DateUtil;
import com.mirero.base.config.AppConfig;

import java.util.ArrayList;

/**
 * A bean of buscard NFC
 * 
 * 
 * 
 */
public class BusCard implements Parcelable {

    /**
     * 北京公交一卡通 卡类型
     */
    public static final String CARD_TYPE_NOMAL_BEIJING = "01";
    
    /**
     * 是否激活
     */
    public static final String IS_ACTIVATE_BEIJING = "02";
    
    /**
     * 持卡人是否在黑名单中
     */
    public static final String IS_IN_BLACK_LIST_BEIJING = "A5";
    
    /**
     * 卡允许透支直
     */
    public static final String CARD_OVERDAFT_FFFFFFF = "FFFFFFFF";
    
    
    // The index of each city in this array is what gets written to a Parcel.
    public static BusCardFactory.City[] cities = {BusCardFactory.City.BEIJING, BusCardFactory.City.SHANGHAI, BusCardFactory.City.LINGNANTONG};
    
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

    /**
     * Set through setCity. It drives the default name in get_name and is parcelled as its index in
     * cities.
     */
    private BusCardFactory.City city;

    /**
     * Defaults to true, so a card counts as activated until set otherwise; isInBlackList likewise
     * starts false.
     */
    private boolean isActivate = true;

    private boolean isInBlackList = false;

    /**
     * Read together with packetBalance by isBalanceValid.
     */
    private float overdraft;

    /**
     * Null or empty means isCardTypeValid passes.
     */
    private String cardInvalidType;

    private float packetBalance;

    private String cardInnerType;
    
    private String goodsId;
    
    private String chargeImageUrl; // 充值图片

    /**
     * 运营商类型，供运营商SIM中用
     */
    public static final String SIM_CARD_TYPE_TELECOM = "8"; // 中国电信
    public static final String SIM_CARD_TYPE_UNICOM = "9"; // 中国联通

    /**
     * Get the card id
     * 
     * @return
     */
    public String get_id() {
        return _id;
    }

    /**
     * Set the card id
     * 
     * @param _id
     */
    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Get the card name
     * 
     * @return the _name
     */
    public String get_name() {
        // A stored non-empty name wins. Otherwise BEIJING and SHANGHAI get a resource string,
        // which is cached in _name so later calls and writeToParcel carry it. Any other city, or
        // no city, returns the stored value, which may be null or empty.
        if (!TextUtils.isEmpty(_name)) {
            return _name;
        }
        if (city == null) {
            return _name;
        }
        switch (city) {
        case BEIJING:
            _name = AppConfig.getContext().getString(R.string.nfc_card_beijing);
            break;
        case SHANGHAI:
            _name = AppConfig.getContext().getString(R.string.nfc_card_shanghai);
            break;
        default:
            break;
        }
        return _name;
    }

    /**
     * Set the card name
     * 
     * @param name
     */
    public void set_name(String name) {
        this._name = name;
    }

    /**
     * Get the Card Number
     * 
     * @return
     */
    public String getCardNo() {
        return cardNo;
    }

    /**
     * Set the Card Number
     * 
     * @param cardNo
     */
    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * Get the card version
     * 
     * @return
     */
    public String getCardVersion() {
        return cardVersion;
    }

    /**
     * Set the card version
     * 
     * @param cardVersion
     */
    public void setCardVersion(String cardVersion) {
        this.cardVersion = cardVersion;
    }

    /**
     * Get the limit date
     * 
     * @return
     */
    public String getLimitDate() {
        return limitDate;
    }

    /**
     * Set the limit date
     * 
     * @param limitDate
     */
    public void setLimitDate(String limitDate) {
        this.limitDate = limitDate;
    }

    /**
     * Get the balance of the card
     * 
     * @return
     */
    public float getBalance() {
        return balance;
    }

    /**
     * Set the balance of the card
     * 
     * @param balance
     */
    public void setBalance(float balance) {
        this.balance = balance;
    }

    /**
     * Get the CardTranLogs
     * 
     * @return
     */
    public ArrayList<CardTranLog> getCardTranLogs() {
        return cardTranLogs;
    }

    /**
     * Set the CardTranLogs
     * 
     * @param cardTranLogs
     */
    public void setCardTranLogs(ArrayList<CardTranLog> cardTranLogs) {
        this.cardTranLogs = cardTranLogs;
    }

    /**
     * Get whether has transaction exception
     * 
     * @return
     */
    public boolean isHasException() {
        return hasException;
    }

    /**
     * Set whether has transaction exception
     * 
     * @param hasException
     */
    public void setHasException(boolean hasException) {
        this.hasException = hasException;
    }

    /**
     * Get the dealCount
     * 
     * @return
     */
    public int getDealCount() {
        return dealCount;
    }

    /**
     * Set the dealCount
     * 
     * @param dealCount
     */
    public void setDealCount(int dealCount) {
        this.dealCount = dealCount;
    }

    /**
     * Get the errorMessages
     * 
     * @return
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Set the errorMessages
     * 
     * @param errorMsg
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Get the city which the card is issued
     * 
     * @return
     */
    public BusCardFactory.City getCity() {
        return city;
    }

    /**
     * Set the city which the card is issued
     * 
     * @param city
     */
    public void setCity(BusCardFactory.City city) {
        this.city = city;
    }

    public boolean isActivate() {
        return isActivate;
    }

    /**
     * This setter and the ones below it up to setGoodsId return this, so calls chain, e.g. new
     * BusCard(id).setActivate(false).setInBlackList(true).
     */
    public BusCard setActivate(boolean isActivate) {
        this.isActivate = isActivate;
        return this;
    }

    public boolean isInBlackList() {
        return isInBlackList;
    }

    public BusCard setInBlackList(boolean isInBlackList) {
        this.isInBlackList = isInBlackList;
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

    public BusCard setPacketBalance(float packageBalance) {
        this.packetBalance = packageBalance;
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

    public boolean isLimitDateValid() {
        // limitDate holds a start date in its first 10 characters and an end date in its last 10,
        // each in yyyy.MM.dd form. Null or empty fails here. A non-empty string shorter than 10
        // characters makes substring throw StringIndexOutOfBoundsException.
        if (TextUtils.isEmpty(limitDate)) {
            System.out.println("== CardLimit date is null");
            return false;
        }

        String startDate = limitDate.substring(0, 10);
        String endDate = limitDate.substring(limitDate.length() - 10, limitDate.length());

        // Both dates are zero-padded and fixed-width, so string comparison orders them like dates.
        // The start must be strictly before the end: equal dates give compareTo 0, which is
        // greater than -1, so they fail.
        if (!DateUtil.isValidDate(startDate, "yyyy.MM.dd")
                || !DateUtil.isValidDate(endDate, "yyyy.MM.dd") || startDate.compareTo(endDate) > -1) {
            System.out.println("== date is valid 1" + limitDate);
            return false;
        }

        // Fails when DateUtil reports the start as after today, or when the end sorts before
        // today's date string. An end equal to today gives compareTo 0 and still passes.
        if (DateUtil.isLaterThanToday(startDate, "yyyy.MM.dd") || endDate.compareTo(DateUtil.getToday("yyyy.MM.dd")) < 0) {
            System.out.println("== CardLimit date is valid" + limitDate);
            return false;
        }
        return true;
    }

    public boolean isBalanceValid() {
        // && binds tighter than ||, so this reads overdraft < 0 || (overdraft != 0 &&
        // packetBalance != 0). Overdraft 0 with packetBalance 12.5 passes, and overdraft 5 with
        // packetBalance 0 passes. Overdraft 5 with packetBalance 3 fails, and any negative
        // overdraft fails. The balance field is not consulted.
        if (overdraft < 0 || overdraft != 0 && packetBalance != 0) {
            System.out.println("== Balance is invalid: balance=" + packetBalance + " overdraft=" + overdraft);
            return false;
        }
        return true;
    }

    public boolean isCardTypeValid() {
        // A card with no recorded invalid type counts as valid. Otherwise only
        // CARD_TYPE_NOMAL_BEIJING ("01") passes, so "02" fails.
        if (TextUtils.isEmpty(cardInvalidType)) {
            return true;
        }
        return CARD_TYPE_NOMAL_BEIJING.equals(cardInvalidType);
    }

    /**
     * The log of tranaction
     * 
     * 
     * 
     */
    public static class CardTranLog implements Parcelable {

        private String logTime;

        private String valueStr;

        private float value;

        public CardTranLog() {
        }

        /**
         * Get the time of the tranaction
         * 
         * @return
         */
        public String getLogTime() {
            return logTime;
        }

        /**
         * Set the time of the tranaction
         */
        public void setLogTime(String logTime) {
            this.logTime = logTime;
        }

        /**
         * Get the value string of the tranaction
         * 
         * @return
         */
        public String getValueStr() {
            return valueStr;
        }

        /**
         * Set the value string of the tranaction
         */
        public void setValueStr(String valueStr) {
            this.valueStr = valueStr;
        }

        /**
         * Get the value of the tranaction
         * 
         * @return
         */
        public float getValue() {
            return value;
        }

        /**
         * Set the value of the tranaction
         * 
         * @param value
         */
        public void setValue(float value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order (logTime, valueStr, value) must match the read order in the Parcel
            // constructor below.
            dest.writeString(logTime);
            dest.writeString(valueStr);
            dest.writeFloat(value);
        }

        protected CardTranLog(Parcel in) {
            logTime = in.readString();
            valueStr = in.readString();
            value = in.readFloat();
        }

        /**
         * Lets createTypedArrayList in BusCard's Parcel constructor rebuild each log entry.
         */
        public static final Creator<CardTranLog> CREATOR = new Creator<CardTranLog>() {
            @Override
            public CardTranLog createFromParcel(Parcel source) {
                return new CardTranLog(source);
            }

            @Override
            public CardTranLog[] newArray(int size) {
                return new CardTranLog[size];
            }
        };

    }

    /**
     * Parcelable方法，以允许过程间通信
     */
    public static final Parcelable.Creator<BusCard> CREATOR = new Parcelable.Creator<BusCard>() {
        @Override
        public BusCard createFromParcel(Parcel in) {
            return new BusCard(in);
        }

        @Override
        public BusCard[] newArray(int size) {
            return new BusCard[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format. The Parcel constructor reads the same fields in
        // the same order, so adding or moving a field means changing both. Each boolean is written
        // as a single byte, 1 or 0.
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
        // A null city, or one not found in cities, is written as 0, so it reads back as cities[0],
        // BEIJING.
        dest.writeInt(convertCityToInt(city));
        // writeTypedList accepts a null list, and createTypedArrayList then reads it back as null.
        dest.writeTypedList(cardTranLogs);
    }

    protected BusCard(Parcel in) {
        _id = in.readString();
        _name = in.readString();
        cardNo = in.readString();
        cardVersion = in.readString();
        limitDate = in.readString();
        balance = in.readFloat();
        // Any non-zero byte reads back as true, which matches the 1 or 0 written above.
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
        // convertToCity maps an out-of-range index to cities[0] instead of throwing.
        city = convertToCity(in.readInt());
        cardTranLogs = in.createTypedArrayList(CardTranLog.CREATOR);
    }

    public BusCard() {
    }

    /**
     * 构造
     */
    public BusCard(String id) {
        _id = id;
    }

    /**
     * 将int类型转化成enum City
     * 
     * @param intValue
     * @return
     */
    private BusCardFactory.City convertToCity(int intValue) {
        // With the array as declared, index 2 gives LINGNANTONG, while 3 or -1 falls back to
        // BEIJING.
        if (intValue >= cities.length || intValue < 0) {
            return cities[0];
        }
        return cities[intValue];
    }

    /**
     * 将City转换成int value
     * 
     * @param city
     * @return
     */
    private int convertCityToInt(BusCardFactory.City city) {
        if (city == null) {
            return 0;
        }
        // A linear search by equals; the null check skips empty slots, since the public array's
        // elements can be replaced.
        for (int i = 0; i < cities.length; i++) {
            if (cities[i] != null && cities[i].equals(city)) {
                return i;
            }
        }
        return 0;
    }
}
