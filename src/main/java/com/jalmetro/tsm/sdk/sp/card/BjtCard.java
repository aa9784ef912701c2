/*
 * Reads a card by selecting its applet, with a second selection as fallback. It then reads card
 * number, dates, activation, blacklist and invalid-type fields, balance and up to ten trade
 * records through binary and record reads. getCardBlance fills two fields that getCardInfo copies
 * afterwards, so it must run before those setters. A non-OK, non-locked status returns null, so
 * the base prober moves on to the next reader.
 */
package com.jalmetro.tsm.sdk.sp.card;

import android.text.TextUtils;

import com.jalmetro.tsm.sdk.bean.Rapdu;
import com.jalmetro.tsm.sdk.exception.DeviceDisconnectException;
import com.jalmetro.tsm.sdk.sp.bean.CardInfo;
import com.jalmetro.tsm.sdk.sp.bean.TradeInfo;
import com.jalmetro.tsm.sdk.sp.enums.EnumCardAppStatus;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class BjtCard extends BaseCard {
    public static String aid = "9156000014010001";

    /**
     * Both are filled by getCardBlance and read by getCardInfo right after it; a fresh instance
     * starts them at 0.
     */
    private int overdraftMoney = 0; //透支金额
    private int walletBalance = 0; //钱包余额

    /**
     * 加载卡片
     *
     * @return
     */
    public EnumCardAppStatus load() throws DeviceDisconnectException {
        // select wraps the bare AID into a full SELECT. On any non-OK result, a second selection
        // pairs a SELECT with a binary read, and its last status word decides.
        EnumCardAppStatus status = select(aid);
        if (status != EnumCardAppStatus.CARD_STATUS_OK) {
            status = select("00a404000e315041592e5359532e444446303100", "00B0840000");
        }

        return status;
    }


    @Override
    public CardInfo getCardInfo() throws DeviceDisconnectException {
        CardInfo cardInfo = null;
        EnumCardAppStatus status = load();
        cardInfo = new CardInfo();
        if (status.isLock()) {
            cardInfo.setCardStatus(EnumCardAppStatus.CARD_STATUS_LOCK);
            return cardInfo;
        }
        if (status.isOk()) {
            cardInfo.setAid(aid);
            cardInfo.setCardStatus(EnumCardAppStatus.CARD_STATUS_OK);

            cardInfo.setCardNum(getCardNo());
            setGetCardStartDate(cardInfo);
            cardInfo.setActivateFlag(getCardActiveStatus());
            cardInfo.setCityId("010");
        }else {
            return null;
        }
        // Without a card number the read stops after the basic fields, skipping blacklist, balance
        // and records.
        if (TextUtils.isEmpty(cardInfo.getCardNum())) {
            closeChannel();
            return cardInfo;
        }

        cardInfo.setBlackListStatus(getBlackListStatus());
        cardInfo.setCardInvalidType(getCardInvalidType());
        // Must precede the two setters below, which copy fields this call sets.
        cardInfo.setCardBalance(getCardBlance());
        cardInfo.setOverdraftBalance(overdraftMoney);
        cardInfo.setWalletBalance(walletBalance);
        List<TradeInfo> tradeInfos = getTradeInfo();
        cardInfo.setTradeInfo(tradeInfos);

        // Records are kept in read order, so record 1 becomes the last trade record.
        if (tradeInfos != null && tradeInfos.size() > 0) {
            cardInfo.setLastTradeRecord(tradeInfos.get(0).getTradeRecord());
        }
        closeChannel();
        return cardInfo;
    }

    @Override
    public TradeInfo getLastTradeInfo() {
        return null;
    }

    /**
     * 读卡启用和过期日期
     *
     * @param cardInfo
     * @throws DeviceDisconnectException
     */
    private void setGetCardStartDate(CardInfo cardInfo) throws DeviceDisconnectException {
        Rapdu rapdu = transiveAPDU("00B0841808");
        if (rapdu != null && !TextUtils.isEmpty(rapdu.getRapdu())) {
            // Assumes at least 16 hex characters: start date in 0–7 and end date in 8–15.
            String startCardDate = rapdu.getRapdu().substring(0, 8);
            String endCardDate = rapdu.getRapdu().substring(8, 16);
            cardInfo.setStartCardDate(startCardDate);
            cardInfo.setOverCardDate(endCardDate);
        }
    }


    /**
     * 读卡激活状态
     *
     */
    private String getCardActiveStatus() throws DeviceDisconnectException {
        return transiveAPDU("00B0840901").getRapdu();
    }

    /**
     * 读卡号
     *
     */
    private String getCardNo() throws DeviceDisconnectException {
        return transiveAPDU("00B0840008").getRapdu();
    }


    /**
     * 读卡黑名单状态
     *
     * @throws DeviceDisconnectException
     */
    private String getBlackListStatus() throws DeviceDisconnectException {
        return transiveAPDU("00B0850001").getRapdu();
    }

    /**
     * 读卡失效类型
     *
     * @return
     */
    private String getCardInvalidType() throws DeviceDisconnectException {
        return transiveAPDU("00B0840801").getRapdu();
    }


        /*
        * 获取交易记录
        * */

    @Override
    public List<TradeInfo> getTradeInfo() throws DeviceDisconnectException {
        // Selects the record file before reading up to ten records.
        if (transiveAPDU("00A40000021001") == null) {
          return null;
        }
        List<TradeInfo> list = new ArrayList<>();
        getTradeInfos("C417", list);
        return list;
    }


    /**
     * 逐条读取交易记录，最多10条
     */

    private void getTradeInfos(String cmd, List<TradeInfo> list) throws DeviceDisconnectException {
        // Reads records 1 to 10 and stops at the first failed, short or empty record; records
        // equal by TradeInfo.equals to one already held are dropped.
        for (int i = 0; i < 10; i++) {
            // The record number goes into P1 as one hex digit after "0", e.g. i = 9 gives "00B20a"
            // + cmd, and cmd supplies the remaining bytes.
            Rapdu rapdu = transiveAPDU("00B20" + Integer.toHexString(i + 1) + cmd);
            TradeInfo tradeInfo = parseMohurdTrade(rapdu);
            if (tradeInfo != null) {
                if (!list.contains(tradeInfo)) {
                    list.add(tradeInfo);
                }
            } else {
                break;
            }
        }
    }

    /**
     * 解析获取的交易记录
     */
    private TradeInfo parseMohurdTrade(Rapdu rapdu) {
        TradeInfo tradeInfo = null;
        if (parseRapdu(rapdu)) {
            String tradeRecode = rapdu.getRapdu();
            // Layout in hex characters: amount 10–17, type 18–19, date 32–39, time 40–45. A time
            // of 000000 or ffffff marks an empty slot, and a short record or empty slot returns
            // null, which ends the read loop.
            if (tradeRecode.length() < 46) {
                return tradeInfo;
            }
            String tradeTime = tradeRecode.substring(40, 46); //交易时间
            if (tradeTime.equals("000000") || tradeTime.equalsIgnoreCase("ffffff")) {
                return tradeInfo;
            }


            tradeInfo = new TradeInfo();
            String tradeType = tradeRecode.substring(18, 20);
            String tradeDate = tradeRecode.substring(32, 40);
            String ID = tradeDate + tradeTime;
            // Amount is hex, e.g. "000003E8" gives 1000.
            int tradeMoney = Integer.parseInt(tradeRecode.substring(10, 18), 16);//交易金额
            tradeInfo.setTradeRecord(tradeRecode);
            // Type 02 maps to 1, and every other type maps to 0.
            if (tradeType.equals("02")) {//圈提,消费透支
                tradeInfo.setTradeType(1);
            } else {
                tradeInfo.setTradeType(0);
            }
            tradeInfo.setTradeDate(tradeDate);
            tradeInfo.setTradeTime(tradeTime);
            tradeInfo.setID(ID);
            tradeInfo.setTradeMoney(tradeMoney);
        }
        return tradeInfo;
    }


    /**
     * 读卡余额
     *
     * @return
     */
    @Override
    public int getCardBlance() throws DeviceDisconnectException {

        int balance = 0;
        // The batch stops after a non-9000 status, so the wallet value is read only when all three
        // commands succeed.
        List<Rapdu> raspuList = transiveAPDUS("00B0850504", "00A40000021001", "805C000204");
        String money = raspuList.get(0).getRapdu();
        // ffffffff or an empty value means no overdraft.
        if (!money.equalsIgnoreCase("ffffffff") && !TextUtils.isEmpty(money)) {
            overdraftMoney = new BigInteger(money, 16).intValue();
        } else {
            overdraftMoney = 0;
        }
        if (raspuList.size() > 2 && !TextUtils.isEmpty(raspuList.get(2).getRapdu())) {
            walletBalance = new BigInteger(raspuList.get(2).getRapdu(), 16).intValue();
        }
        // Balance is wallet minus overdraft, e.g. 5000 − 200 = 4800; an unread wallet stays 0,
        // giving a negative result when an overdraft exists.
        balance = walletBalance - overdraftMoney;


        return balance;
    }


}
