/*
 * BusCard holds the state of one card (identity, validity window, balances, status flags, city,
 * transaction logs and free-form extras) and moves between Android components as a Parcelable. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, so both must
 * change together. The check methods work only from stored fields: isLimitDateValid and
 * isLimitDateExpired slice limitDate, isBalanceValid compares packetBalance with overdraft, and
 * isCardTypeValid tests cardInvalidType and asks BusCardValidator about payment AIDs. get_name
 * fills in a city display name from app resources when none was set. The nested CardTranLog holds
 * one log entry and is parcelled as a typed list inside the card.
 */
package com.galvalio.ps.framework.nfc.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvalio.ps.R;
import com.galvalio.ps.sub.buscard.util.BusCardFactory;
import com.galvalio.ps.sub.buscard.util.BusCardFactory.City;
import com.galvalio.ps.sub.buscard.util.BusCardValidator;
import com.galvalio.ps.sub.buscard.util.DateHelper;
import com.mirero.base.config.AppContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BusCard implements Parcelable {
    /**
     * Compared with cardInvalidType in isCardTypeValid, where this value passes only if
     * BusCardValidator.hasPaymentAid also returns true for the card.
     */
    public static final String YCT_CARD_TYPE_NOMAL = "00"; //普通卡
    public static final String YCT_CARD_TYPE_M1 = "M1"; //异形卡(M1卡)

    /**
     * isCardTypeValid accepts this cardInvalidType value outright, the same as an empty type.
     */
    public static final String CARD_TYPE_NOMAL_BEIJING = "01";  // card_type 为01是北京一卡通
    public static final String SIM_CARD_TYPE_TELECOM = "8";  // 电信
    public static final String SIM_CARD_TYPE_UNICOM = "9";  // 联通
    public static final String BEIJING_BUS_CARD_ = "3";
    public static final String BEIJING_UNION_CARD = "1";

    public static final String IS_ACTIVATE_BEIJING = "02";
    public static final String CARD_OVERDAFT_FFFFFFF = "FFFFFFFF";
    public static final String IS_IN_BLACK_LIST_BEIJING = "A5";


    /**
     * Rebuilds a card through the protected Parcel constructor; newArray only allocates a
     * null-filled array.
     */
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
    /**
     * These defaults apply only to cards made with the no-arg constructor; the Parcel constructor
     * overwrites every one of them.
     */
    private boolean isActivate = true;
    private boolean isInBlackList = false;
    /**
     * 是否可以充值
     */
    private boolean canRecharge = true;


    private String _id;
    private String _name;
    private String cardNo;
    private String cardVersion;
    /**
     * Read as two dates: the first 10 characters are the start and the last 10 are the end, both
     * in yyyy.MM.dd form. A non-empty value shorter than 10 characters makes the substring calls
     * in the date checks throw.
     */
    private String limitDate;
    private float balance;
    private boolean hasException;
    private int dealCount;
    private String errorMsg;
    private String cardInvalidType;
    private String cardInnerType;
    private String activateFlag;
    private String aid;
    private String cityId;
    private String lastTradeRecord;


    /**
     * Checked together with packetBalance in isBalanceValid; a negative value makes the card
     * invalid.
     */
    private float overdraft;


    private float packetBalance;
    private boolean isLock;

    public boolean isUnknownCard() {
        return isUnknownCard;
    }

    private boolean isUnknownCard;

    public String getLastTradeRecord() {
        return lastTradeRecord;
    }

    public BusCard setLastTradeRecord(String lastTradeRecord) {
        this.lastTradeRecord = lastTradeRecord;
        return this;
    }

    private ArrayList<CardTranLog> cardTranLogs;

    /**
     * Parcelled as its enum ordinal, with -1 for null, so reordering City constants changes how
     * already-written parcels decode.
     */
    private BusCardFactory.City city;

    /**
     * 卡扩展信息
     */
    private Map<String, String> extras;

    public BusCard() {
    }

    /**
     * Each read must match the type and position of the matching write in writeToParcel; one
     * mismatch shifts every later field and corrupts or breaks the rest of the read.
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
        activateFlag = in.readString();
        int tmpCity = in.readInt();
        // The int is an index into City.values(): -1 restores null, 0 gives the first constant,
        // and so on.
        city = tmpCity == -1 ? null : City.values()[tmpCity];
        cardTranLogs = in.createTypedArrayList(CardTranLog.CREATOR);
        isLock = in.readByte() != 0;
        canRecharge = in.readByte() != 0;
        isUnknownCard = in.readByte() != 0;
        aid = in.readString();
        cityId = in.readString();
        extras = new HashMap<>();
        in.readMap(extras, HashMap.class.getClassLoader());
        lastTradeRecord = in.readString();
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Returns the stored name when it is non-empty. Otherwise, with no city, it returns the null
     * or empty _name as is. For BEIJING or SHANGHAI it loads a string resource through
     * AppContextHolder and caches it in _name, so later calls skip the lookup; other cities leave
     * _name unchanged.
     */
    public String get_name() {
        if (!TextUtils.isEmpty(_name)) {
            return _name;
        } else {
            if (city == null) return _name;
        }
        switch (city) {
            case BEIJING:
                _name = AppContextHolder.getContext().getString(R.string.nfc_card_beijing);
                break;
            case SHANGHAI:
                _name = AppContextHolder.getContext().getString(R.string.nfc_card_shanghai);
                break;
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

    public boolean isLock() {
        return isLock;
    }

    public BusCard setLock(boolean isLock) {
        this.isLock = isLock;
        return this;
    }

    public String getActivateFlag() {
        return activateFlag;
    }

    public void setActivateFlag(String activateFlag) {
        this.activateFlag = activateFlag;
    }

    public String getCityId() {
        return cityId;
    }

    public String getAid() {
        return aid;
    }

    public BusCard setAid(String aid) {
        this.aid = aid;
        return this;
    }

    public BusCard setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    /**
     * 判断圈存日期是否有效。
     */

    public boolean isLimitDateValid() {
        // An empty or null limitDate counts as invalid rather than throwing.
        if (TextUtils.isEmpty(limitDate)) {
            System.out.println("== CardLimit date is null");
            return false;
        }
        // For a value like start, separator, end (21 characters), start is characters 0 to 9 and
        // end is characters 11 to 20.
        String valid = limitDate.substring(0, 10);
        String end = limitDate.substring(limitDate.length() - 10, limitDate.length());

        // With zero-padded yyyy.MM.dd strings, string order matches date order, so compareTo <= -1
        // means the start is strictly before the end; the start must also not lie after the
        // current time.
        if (DateHelper.isValidDateFormat(valid, "yyyy.MM.dd") && DateHelper.isValidDateFormat(end, "yyyy.MM.dd")
                && valid.compareTo(end) <= -1 && !DateHelper.isAfterNow(valid, "yyyy.MM.dd")) {
            return true;
        }
        System.out.println("== date is valid 1" + limitDate);
        return false;

    }

    /**
     * 判断圈存日期是否未过期，过期时返回 false。
     */

    public boolean isLimitDateExpired() {
        // Empty or null limitDate returns false here too, the same result as a past end date.
        if (TextUtils.isEmpty(limitDate)) {
            System.out.println("== CardLimit date is null");
            return false;
        }
        String end = limitDate.substring(limitDate.length() - 10, limitDate.length());

        // Only the end date is checked. The string comparison reflects date order only when
        // formatCurrentTime returns the same zero-padded layout. An end equal to the current
        // string returns true.
        if (end.compareTo(DateHelper.formatCurrentTime()) < 0) {
            System.out.println("== CardLimit date is expired" + limitDate);
            return false;
        }
        return true;

    }

    /**
     * 判断余额与透支额是否有效。
     */
    public boolean isBalanceValid() {
        // Both values may be zero, or only one may be non-zero. For example packetBalance 5 with
        // overdraft 0 passes, 0 with 3 passes, and 5 with 3 fails, as does any negative overdraft.
        if (overdraft < 0 || (overdraft != 0 && packetBalance != 0)) {
            System.out.println("== Balance is invalid: balance=" + packetBalance + " overdraft="
                    + overdraft);
            return false;
        }
        return true;
    }

    /**
     * 判断卡类型
     */
    public boolean isCardTypeValid() {
        // An empty type or "01" passes; "00" passes only with a payment AID; every other value,
        // including "M1", fails.
        if (TextUtils.isEmpty(cardInvalidType)
                || CARD_TYPE_NOMAL_BEIJING.equals(cardInvalidType)) {
            return true;
        } else {
            return BusCardValidator.hasPaymentAid(this) && YCT_CARD_TYPE_NOMAL.equals(cardInvalidType);
        }
    }

    public boolean isCanRecharge() {
        return canRecharge;
    }

    public void setCanRecharge(boolean canRecharge) {
        this.canRecharge = canRecharge;
    }

    public void setUnknownCard(boolean unknownCard) {
        isUnknownCard = unknownCard;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this._name);
        dest.writeString(this.cardNo);
        dest.writeString(this.cardVersion);
        dest.writeString(this.limitDate);
        dest.writeFloat(this.balance);
        dest.writeByte(this.hasException ? (byte) 1 : (byte) 0);
        dest.writeInt(this.dealCount);
        dest.writeString(this.errorMsg);
        dest.writeByte(this.isActivate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isInBlackList ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.overdraft);
        dest.writeString(this.cardInvalidType);
        dest.writeFloat(this.packetBalance);
        dest.writeString(this.cardInnerType);
        dest.writeString(this.activateFlag);
        // Must stay paired with the -1 check in the Parcel constructor.
        dest.writeInt(this.city == null ? -1 : this.city.ordinal());
        dest.writeTypedList(cardTranLogs);
        dest.writeByte(this.isLock ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canRecharge ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUnknownCard ? (byte) 1 : (byte) 0);
        dest.writeString(this.aid);
        dest.writeString(this.cityId);
        // Written as a generic map; the reader restores it into a HashMap using the HashMap class
        // loader.
        dest.writeMap(this.extras);
        dest.writeString(this.lastTradeRecord);
    }

    /**
     * A single transaction log entry. The class does not keep value and valueStr in sync; each is
     * set and parcelled on its own.
     */
    public static class CardTranLog implements Parcelable {
        private String logTime;
        private String valueStr;
        private float value;

        public CardTranLog() {
        }

        /**
         * Field order must match writeToParcel below: logTime, valueStr, then value.
         */
        protected CardTranLog(Parcel in) {
            logTime = in.readString();
            valueStr = in.readString();
            value = in.readFloat();
        }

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

        /**
         * Used by createTypedArrayList in the BusCard Parcel constructor to rebuild each log
         * entry.
         */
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
    }

}
