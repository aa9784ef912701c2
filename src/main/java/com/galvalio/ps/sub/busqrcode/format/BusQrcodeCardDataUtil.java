/*
 * Flattens card details from three response payloads (card info, recharge info and query code)
 * into one BusQrcodeTransCardDataModel. Each buildTransCardData overload fills the same nine
 * fields. The card number and type come straight from the caller, and the rest are read through
 * the matching null-guarded getter overloads below. Every getter except getCardStatus reads from
 * the payload's getCardTypeData() sub-object, while getCardStatus reads from the payload itself. A
 * getter falls back to an empty string only when the payload or its card-type sub-object is null;
 * a null field inside them is passed through as null.
 */
package com.galvalio.ps.sub.busqrcode.format;

import com.galvalio.ps.sub.busqrcode.model.BusQrcodeCardInfoModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeQueryCodeModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeRechargeInfoModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeTransCardDataModel;

public class BusQrcodeCardDataUtil {

    /**
     * Card number and type are copied unchanged, and every other field is looked up through the
     * card-info getter overloads. A null data therefore leaves those fields as empty strings
     * instead of throwing.
     */
    public static BusQrcodeTransCardDataModel buildTransCardData(
            String cardNo, String cardType, BusQrcodeCardInfoModel.Data data) {
        BusQrcodeTransCardDataModel cardDataModel = new BusQrcodeTransCardDataModel();
        cardDataModel.setAcType(getAcType2(data));
        cardDataModel.setCardNo(cardNo);
        cardDataModel.setCardType(cardType);
        cardDataModel.setCardStatus(getCardStatus(data));
        cardDataModel.setCityId(getCityId(data));
        cardDataModel.setIsFF(getIsFf(data));
        cardDataModel.setCardId(getCardId2(data));
        cardDataModel.setIsCloseCard(getIsCloseCard2(data));
        cardDataModel.setLogOutFlag(getLogOutFlag2(data));
        return cardDataModel;
    }

    /**
     * Same field mapping as the card-info overload; overload resolution on the recharge Data type
     * picks the recharge getters.
     */
    public static BusQrcodeTransCardDataModel buildTransCardData(
            String cardNo, String cardType, BusQrcodeRechargeInfoModel.Data data) {
        BusQrcodeTransCardDataModel cardDataModel = new BusQrcodeTransCardDataModel();
        cardDataModel.setAcType(getAcType2(data));
        cardDataModel.setCardNo(cardNo);
        cardDataModel.setCardType(cardType);
        cardDataModel.setCardStatus(getCardStatus(data));
        cardDataModel.setCityId(getCityId(data));
        cardDataModel.setIsFF(getIsFf(data));
        cardDataModel.setCardId(getCardId2(data));
        cardDataModel.setIsCloseCard(getIsCloseCard2(data));
        cardDataModel.setLogOutFlag(getLogOutFlag2(data));
        return cardDataModel;
    }

    /**
     * Same mapping again for the query-code payload. A new field has to be added to all three
     * builders, with a getter overload per payload type, to keep them in step.
     */
    public static BusQrcodeTransCardDataModel buildTransCardData(
            String cardNo, String cardType, BusQrcodeQueryCodeModel.Data data) {
        BusQrcodeTransCardDataModel cardDataModel = new BusQrcodeTransCardDataModel();
        cardDataModel.setAcType(getAcType2(data));
        cardDataModel.setCardNo(cardNo);
        cardDataModel.setCardType(cardType);
        cardDataModel.setCardStatus(getCardStatus(data));
        cardDataModel.setCityId(getCityId(data));
        cardDataModel.setIsFF(getIsFf(data));
        cardDataModel.setCardId(getCardId2(data));
        cardDataModel.setIsCloseCard(getIsCloseCard2(data));
        cardDataModel.setLogOutFlag(getLogOutFlag2(data));
        return cardDataModel;
    }

    /**
     * The city id is the card-type sub-object's city code, so the model's cityId and the source's
     * cityCode hold the same value under two names.
     */
    public static String getCityId(BusQrcodeCardInfoModel.Data data) {
        String cityId = "";
        if (data != null && data.getCardTypeData() != null) {
            cityId = data.getCardTypeData().getCityCode();
        }
        return cityId;
    }

    public static String getCityId(BusQrcodeRechargeInfoModel.Data data) {
        String cityId = "";
        if (data != null && data.getCardTypeData() != null) {
            cityId = data.getCardTypeData().getCityCode();
        }
        return cityId;
    }

    public static String getCityId(BusQrcodeQueryCodeModel.Data data) {
        String cityId = "";
        if (data != null && data.getCardTypeData() != null) {
            cityId = data.getCardTypeData().getCityCode();
        }
        return cityId;
    }

    /**
     * Both null checks are needed before the chained call; without the card-type check, a payload
     * that arrives with no card-type data would throw here.
     */
    public static String getAcType2(BusQrcodeCardInfoModel.Data data) {
        String acType = "";
        if (data != null && data.getCardTypeData() != null) {
            acType = data.getCardTypeData().getAcType();
        }
        return acType;
    }

    public static String getAcType2(BusQrcodeRechargeInfoModel.Data data) {
        String acType = "";
        if (data != null && data.getCardTypeData() != null) {
            acType = data.getCardTypeData().getAcType();
        }
        return acType;
    }

    public static String getAcType2(BusQrcodeQueryCodeModel.Data data) {
        String acType = "";
        if (data != null && data.getCardTypeData() != null) {
            acType = data.getCardTypeData().getAcType();
        }
        return acType;
    }

    /**
     * Unlike the other getters, this needs only the payload, since card status sits on Data rather
     * than on the card-type sub-object. A present payload with no status yields null, not the
     * empty default.
     */
    public static String getCardStatus(BusQrcodeCardInfoModel.Data data) {
        String cardStatus = "";
        if (data == null) {
            return cardStatus;
        }

        cardStatus = data.getCardStatus();
        return cardStatus;
    }

    public static String getCardStatus(BusQrcodeRechargeInfoModel.Data data) {
        String cardStatus = "";
        if (data == null) {
            return cardStatus;
        }

        cardStatus = data.getCardStatus();
        return cardStatus;
    }

    public static String getCardStatus(BusQrcodeQueryCodeModel.Data data) {
        String cardStatus = "";
        if (data == null) {
            return cardStatus;
        }

        cardStatus = data.getCardStatus();
        return cardStatus;
    }

    /**
     * Reads the card-type isFF value as a string with no conversion to boolean, so callers compare
     * the raw text.
     */
    public static String getIsFf(BusQrcodeCardInfoModel.Data data) {
        String isFf = "";
        if (data != null && data.getCardTypeData() != null) {
            isFf = data.getCardTypeData().getIsFF();
        }
        return isFf;
    }

    public static String getIsFf(BusQrcodeRechargeInfoModel.Data data) {
        String isFf = "";
        if (data != null && data.getCardTypeData() != null) {
            isFf = data.getCardTypeData().getIsFF();
        }
        return isFf;
    }

    public static String getIsFf(BusQrcodeQueryCodeModel.Data data) {
        String isFf = "";
        if (data != null && data.getCardTypeData() != null) {
            isFf = data.getCardTypeData().getIsFF();
        }
        return isFf;
    }

    /**
     * Returns the card-type card id, which is a separate value from the caller-supplied cardNo
     * stored next to it.
     */
    public static String getCardId2(BusQrcodeCardInfoModel.Data data) {
        String cardId = "";
        if (data != null && data.getCardTypeData() != null) {
            cardId = data.getCardTypeData().getCardId();
        }
        return cardId;
    }

    public static String getCardId2(BusQrcodeRechargeInfoModel.Data data) {
        String cardId = "";
        if (data != null && data.getCardTypeData() != null) {
            cardId = data.getCardTypeData().getCardId();
        }
        return cardId;
    }

    public static String getCardId2(BusQrcodeQueryCodeModel.Data data) {
        String cardId = "";
        if (data != null && data.getCardTypeData() != null) {
            cardId = data.getCardTypeData().getCardId();
        }
        return cardId;
    }

    /**
     * The close-card flag is returned as its raw string. The empty default marks missing payload
     * data and cannot be told apart from an empty value inside the payload.
     */
    public static String getIsCloseCard2(BusQrcodeCardInfoModel.Data data) {
        String isCloseCard = "";
        if (data != null && data.getCardTypeData() != null) {
            isCloseCard = data.getCardTypeData().getIsCloseCard();
        }
        return isCloseCard;
    }

    public static String getIsCloseCard2(BusQrcodeRechargeInfoModel.Data data) {
        String isCloseCard = "";
        if (data != null && data.getCardTypeData() != null) {
            isCloseCard = data.getCardTypeData().getIsCloseCard();
        }
        return isCloseCard;
    }

    public static String getIsCloseCard2(BusQrcodeQueryCodeModel.Data data) {
        String isCloseCard = "";
        if (data != null && data.getCardTypeData() != null) {
            isCloseCard = data.getCardTypeData().getIsCloseCard();
        }
        return isCloseCard;
    }

    /**
     * Same guard pattern for the logout flag; for example, a recharge payload whose
     * getCardTypeData() is null gives an empty string here.
     */
    public static String getLogOutFlag2(BusQrcodeCardInfoModel.Data data) {
        String logoutFlag = "";
        if (data != null && data.getCardTypeData() != null) {
            logoutFlag = data.getCardTypeData().getLogOutFlag();
        }
        return logoutFlag;
    }

    public static String getLogOutFlag2(BusQrcodeRechargeInfoModel.Data data) {
        String logoutFlag = "";
        if (data != null && data.getCardTypeData() != null) {
            logoutFlag = data.getCardTypeData().getLogOutFlag();
        }
        return logoutFlag;
    }

    public static String getLogOutFlag2(BusQrcodeQueryCodeModel.Data data) {
        String logoutFlag = "";
        if (data != null && data.getCardTypeData() != null) {
            logoutFlag = data.getCardTypeData().getLogOutFlag();
        }
        return logoutFlag;
    }
}
