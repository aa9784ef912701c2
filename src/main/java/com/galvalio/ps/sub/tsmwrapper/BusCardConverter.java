/*
 * Converts between the TSM SDK's card, trade and result objects and the app's BusCard and
 * TsmOperationResult. The main path is toBusCard: it copies CardInfo, divides amounts by 100,
 * builds a dotted validity range and flags incomplete cards. It also turns each trade with a
 * usable time into a log entry through toTradeLog, formatTime and isAllZero. toOperationResult
 * remaps business result codes to numeric results, and toCardInfo builds a minimal CardInfo back
 * from a BusCard. All methods are static, and the only shared state is the fixed AID_NAME_MAP.
 */
package com.galvalio.ps.sub.tsmwrapper;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.galvalio.o2o.framework.util.DateUtils;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.sub.buscard.util.BusCardFactory;
import com.jalmetro.tsm.sdk.bean.OperatorResult;
import com.jalmetro.tsm.sdk.sp.bean.CardInfo;
import com.jalmetro.tsm.sdk.sp.bean.TradeInfo;
import com.jalmetro.tsm.sdk.sp.card.CatCard;
import com.jalmetro.tsm.sdk.sp.enums.EnumCardAppStatus;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * TSM SDK返回值汇总转换
 */
public final class BusCardConverter {

    /**
     * Maps an application id to a display name. An AID that is not in the map gives an empty name
     * in toBusCard.
     */
    public final static ArrayMap<String, String> AID_NAME_MAP = new ArrayMap<String, String>() {
        {
            put(CatCard.aid, "长安通");
        }
    };

    /**
     * Returns null for null input. A locked card carries only the city id, the AID and the lock
     * flag; every other field keeps its BusCard default.
     */
    public static BusCard toBusCard(CardInfo cardInfo) {
        BusCard busCard = null;
        if (cardInfo != null) {
            busCard = new BusCard();
            busCard.setCityId(cardInfo.getCityId());
            busCard.setAid(cardInfo.getAid());
            if (cardInfo.getCardStatus() == EnumCardAppStatus.CARD_STATUS_LOCK) {
                busCard.setLock(true);
            } else {
                String aid = cardInfo.getAid();
                String cardName1 = AID_NAME_MAP.get(aid);
                busCard.set_name(TextUtils.isEmpty(cardName1) ? "" : cardName1);
                busCard.setActivateFlag(cardInfo.getActivateFlag());
                busCard.setCardNo(cardInfo.getCardNum());
                // Multiplying by 1.0f first makes the division float, so an integer 1250 becomes
                // 12.5 rather than 12. The overdraft and wallet amounts below work the same way.
                busCard.setBalance(cardInfo.getCardBalance() * 1.0f / 100);

                busCard.setHasException(false);
                busCard.setOverdraft(cardInfo.getOverdraftBalance() * 1.0f / 100);
                busCard.setPacketBalance(cardInfo.getWalletBalance() * 1.0f / 100);
                busCard.setInBlackList(isStatusA5(cardInfo.getBlackListStatus()));
                boolean acceptedCard = isAcceptedCard(cardInfo.getAid(), cardInfo.getActivateFlag());
                busCard.setActivate(acceptedCard);
                busCard.setCardInvalidType(cardInfo.getCardInvalidType());
                busCard.setExtras(cardInfo.getExtras());
                busCard.setLastTradeRecord(cardInfo.getLastTradeRecord());
                String startCardDate = cardInfo.getStartCardDate();
                String endCardDate = cardInfo.getOverCardDate();
                // Both dates need at least 8 characters in year, month, day order. A start and end
                // of the form yyyyMMdd produce "yyyy.MM.dd - yyyy.MM.dd". A null or shorter date
                // leaves limitDate unset.
                if (startCardDate != null && endCardDate != null) {
                    if (startCardDate.length() >= 8 && endCardDate.length() >= 8) {
                        busCard.setLimitDate(String.format("%s.%s.%s - %s.%s.%s",
                                startCardDate.substring(0, 4), startCardDate.substring(4, 6), startCardDate.substring(6, 8),
                                endCardDate.substring(0, 4), endCardDate.substring(4, 6), endCardDate.substring(6, 8)));
                    }
                }

                // A card without a number or a validity range is marked as an exception and gets
                // no trade list. Otherwise a list is always set, and it may be empty.
                if (TextUtils.isEmpty(busCard.getCardNo())
                        || TextUtils.isEmpty(busCard.getLimitDate())) {
                    busCard.setHasException(true);
                } else {
                    List<TradeInfo> tradeInfos = cardInfo.getTradeInfo();
                    ArrayList<BusCard.CardTranLog> cardTranLogs = new ArrayList<>();
                    if (!CollectionUtils.isEmpty(tradeInfos)) {
                        for (TradeInfo tradeInfo : tradeInfos) {
                            // Records whose time is null or made only of zeros, such as "000000",
                            // are skipped and never reach toTradeLog.
                            if (tradeInfo.getTradeTime() == null || isAllZero(tradeInfo.getTradeTime())) {
                                continue;
                            }
                            cardTranLogs.add(toTradeLog(tradeInfo));
                        }
                    }
                    busCard.setCardTranLogs(cardTranLogs);
                }
            }
        }
        return busCard;
    }


    /**
     * tradeInfo must be non-null. Trade type 0 gets a minus sign and any other type a plus. For
     * example, money 1250 with type 0 gives a value of 12.5 and "-" followed by the text from
     * ResourceUtils.formatNumber.
     */
    public static BusCard.CardTranLog toTradeLog(TradeInfo tradeInfo) {
        BusCard.CardTranLog cardTranLog1 = new BusCard.CardTranLog();
        String money = ResourceUtils.formatNumber(2, tradeInfo.getTradeMoney() * 1.0f / 100);
        cardTranLog1.setValue(tradeInfo.getTradeMoney() * 1.0f / 100);
        cardTranLog1.setValueStr(((tradeInfo.getTradeType() == 0 ? "-" : "+") + money));

        // The length of date plus space plus time picks the pattern. 8+1+6 = 15 characters means a
        // full date, and 4+1+6 = 11 means month and day only. Any other length leaves logTime
        // unset.
        String tradeTime = tradeInfo.getTradeDate() + " " + tradeInfo.getTradeTime();
        if (tradeTime.length() == 15) {
            cardTranLog1.setLogTime(formatTime(tradeTime, "yyyyMMdd HHmmss", "yyyy.MM.dd  HH:mm"));
        } else if (tradeTime.length() == 11) {
            cardTranLog1.setLogTime(formatTime(tradeTime, "MMdd HHmmss", "MM.dd  HH:mm"));
        }
        return cardTranLog1;
    }

    public static String formatTime(String input, String pattern1, String pattern2) {
        return DateUtils.formatDate(pattern2, DateUtils.parseDate(pattern1, input));
    }

    /**
     * Null and empty strings return false. The first character that is not '0' returns false at
     * once, so only strings made entirely of '0' return true.
     */
    public static boolean isAllZero(String str) {
        boolean result = false;
        if (!TextUtils.isEmpty(str)) {
            for (int i = 0; i < str.length(); i++) {
                if (str.charAt(i) != '0') {
                    return false;
                }
            }
            result = true;
        }
        return result;
    }

    /**
     * operatorResult must be non-null. The SDK operation result is copied first and then replaced
     * according to the business result code. An empty code also sets the retry flag and then falls
     * to the final branch.
     */
    public static TsmOperationResult toOperationResult(OperatorResult operatorResult){
        TsmOperationResult tsmOperationResult=new TsmOperationResult();
        tsmOperationResult.setOperationDes(operatorResult.getOperationDes());
        tsmOperationResult.setOperationResult(operatorResult.getOperationResult());
        tsmOperationResult.setMessage(operatorResult.getMessage());
        String businessResultCode = operatorResult.getBusinessResultCode();
        if (TextUtils.isEmpty(businessResultCode)) {
            tsmOperationResult.setRetryFlag(true);
        }

        if ("03".equals(businessResultCode)) {
            tsmOperationResult.setOperationResult(100000);
        } else if ("01".equals(businessResultCode)) {
            tsmOperationResult.setOperationResult(101);
        } else if ("02".equals(businessResultCode)) {
            tsmOperationResult.setOperationResult(102);
        } else if ("04".equals(businessResultCode)) {
            // For code "04", an SDK result of 100000 becomes 103 and any other result becomes 101.
            if (100000 == operatorResult.getOperationResult()) {
                tsmOperationResult.setOperationResult(103);
            } else {
                tsmOperationResult.setOperationResult(101);
            }
        } else if ("05".equals(businessResultCode)) {
            tsmOperationResult.setOperationResult(104);
        } else if ("06".equals(businessResultCode)) {
            tsmOperationResult.setOperationResult(105);
        } else if ("07".equals(businessResultCode)) {
            tsmOperationResult.setOperationResult(106);
        } else {
            // For an empty or unlisted code, an SDK result of 100000 is kept as copied; any other
            // value is replaced by 102.
            if (100000 != operatorResult.getOperationResult()) {
                tsmOperationResult.setOperationResult(102);
            }
        }
        return tsmOperationResult;
    }

    public static boolean isStatusA5(String blackListStatus) {
        return "A5".equals(blackListStatus);
    }

    /**
     * Returns true for every AID except the BusCardFactory.City.BEIJING AID, which passes only
     * when activateFlag equals "02". A null aid returns true, because equals is called on the
     * known AID.
     */
    public static boolean isAcceptedCard(String aid, String activateFlag) {
        if (BusCardFactory.City.BEIJING.getAid().equals(aid)) {
            return "02".equals(activateFlag);
        }
        return true;
    }

    public static CardInfo toCardInfo(BusCard busCard){
        CardInfo cardInfo=null;
        if (busCard!=null){
            cardInfo=new CardInfo();
            cardInfo.setCardNum(busCard.getCardNo());
            cardInfo.setAid(busCard.getAid());
            cardInfo.setCityId(busCard.getCityId());
            // Float.toString and BigDecimal multiply the decimal text rather than the binary
            // float, so a balance printed as 12.34 becomes exactly 1234. intValue then drops any
            // remaining fraction.
            cardInfo.setCardBalance(new BigDecimal(Float.toString(busCard.getBalance())).multiply(new BigDecimal(100)).intValue());
            cardInfo.setLastTradeRecord(busCard.getLastTradeRecord());
        }
        return cardInfo;
    }
}
