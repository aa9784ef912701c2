/*
 * Detects which card applet sits on a secure element and reads it through APDU commands sent via a
 * static callback. The static getCardInfo stores the AID and callback. It then either builds the
 * reader whose AID matches or tries readers in a fixed order until one returns non-null, closing
 * the SE channel after every outcome. Subclasses use select to open an applet and map status words
 * to an EnumCardAppStatus. They use transiveAPDUS or transiveAPDU to exchange commands, and both
 * throw DeviceDisconnectException when a response or its status word is missing.
 */
package com.jalmetro.tsm.sdk.sp.card;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.jalmetro.tsm.sdk.apdu.ApduLocalMultiExeCallback;
import com.jalmetro.tsm.sdk.bean.Rapdu;
import com.jalmetro.tsm.sdk.exception.DeviceDisconnectException;
import com.jalmetro.tsm.sdk.sp.bean.CardInfo;
import com.jalmetro.tsm.sdk.sp.bean.TradeInfo;
import com.jalmetro.tsm.sdk.sp.enums.EnumCardAppStatus;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCard {
    public static final String KEY_FILE_0015 = "file0015";
    /**
     * Static and replaced by the static getCardInfo on every read, so all readers and any
     * overlapping reads share the most recent callback.
     */
    private static ApduLocalMultiExeCallback apduLocalMultiExeCallback;
    static String appletAid;

    /**
     * A matched AID ends probing, and its reader's result is returned even when null. Otherwise
     * each reader's null result passes control to the next, and StandardECash's result is returned
     * as is. A disconnect anywhere closes the channel and yields null.
     */
    public static CardInfo getCardInfo(String appletaid, ApduLocalMultiExeCallback multiExeCallback) {
        appletAid = appletaid;
        apduLocalMultiExeCallback = multiExeCallback;
        try {
            BaseCard baseCard = getCardTypeInstent(appletaid);
            if (baseCard != null) {
                CardInfo cardInfo = baseCard.getCardInfo();
                closeChannel();
                return cardInfo;

            }
            CardInfo cardInfo = new MohurdBaseCardNFC().getCardInfo();
            if (cardInfo != null) {
                closeChannel();
                return cardInfo;
            }

            cardInfo = new SztCard().getCardInfo();
            if (cardInfo != null) {
                closeChannel();
                return cardInfo;
            }

            cardInfo = new JsSztCard().getCardInfo();
            if (cardInfo != null) {
                closeChannel();
                return cardInfo;
            }

            cardInfo = new YctCard().getCardInfo();
            if (cardInfo != null) {
                closeChannel();
                return cardInfo;
            }

            cardInfo = new HntCard().getCardInfo();
            if (cardInfo != null) {
                closeChannel();
                return cardInfo;
            }

            cardInfo = new HbCard().getCardInfo();
            if (cardInfo != null) {
                closeChannel();
                return cardInfo;
            }

            cardInfo = new BjtCard().getCardInfo();
            if (cardInfo != null) {
                closeChannel();
                return cardInfo;
            }


            cardInfo = new StandardECash().getCardInfo();
            closeChannel();
            return cardInfo;
        } catch (DeviceDisconnectException e) {
            closeChannel();
        }
        return null;
    }

    /**
     * Matches by suffix, and the first hit wins: "9156000014010001" gives BjtCard because
     * BjtCard.aid ends with it. An empty or null argument matches nothing.
     */
    private static BaseCard getCardTypeInstent(String appletaid) {
        BaseCard baseCard = null;
        if (!TextUtils.isEmpty(appletaid)) {
            if (AmtCard.aid.endsWith(appletaid)) {
                baseCard = new AmtCard();
            } else if (CatCard.aid.endsWith(appletaid)) {
                baseCard = new CatCard();
            } else if (SztCard.aid.endsWith(appletaid)) {
                baseCard = new SztCard();
            } else if (BjtCard.aid.endsWith(appletaid)) {
                baseCard = new BjtCard();
            } else if (HztCard.aid.endsWith(appletaid)) {
                baseCard = new HztCard();
            } else if (JsSztCard.aid.endsWith(appletaid)) {
                baseCard = new JsSztCard();
            }
        }
        return baseCard;
    }

    public abstract CardInfo getCardInfo() throws DeviceDisconnectException;

    public abstract int getCardBlance() throws DeviceDisconnectException;

    public abstract TradeInfo getLastTradeInfo() throws DeviceDisconnectException;

    public abstract List<TradeInfo> getTradeInfo() throws DeviceDisconnectException;

    /**
     * True only for a present response whose status word is exactly 9000.
     */
    public boolean parseRapdu(Rapdu rapdu) {
        return rapdu != null && rapdu.getSw().equals("9000");
    }


    /**
     * 执行多条指令
     *
     * @param apdus
     * @return
     * @throws DeviceDisconnectException
     */
    public List<Rapdu> transiveAPDUS(String... apdus) throws DeviceDisconnectException {
        List<Rapdu> list = new ArrayList<>();
        // Sends commands in order and stops after the first non-9000 status, which is still added,
        // so the last element shows where the sequence ended.
        for (String apdu : apdus) {
            Rapdu rapdu = apduLocalMultiExeCallback.transiveAPDU(apdu);
            if (rapdu == null || TextUtils.isEmpty(rapdu.getSw())) {
                throw new DeviceDisconnectException();
            }
            list.add(rapdu);
            if (!rapdu.getSw().equals("9000")) {
                break;
            }
        }
        return list;
    }


    /**
     * 执行单条指令
     *
     * @param apdu
     * @return
     * @throws DeviceDisconnectException
     */
    public static Rapdu transiveAPDU(String apdu) throws DeviceDisconnectException {
        Rapdu rapdu = apduLocalMultiExeCallback.transiveAPDU(apdu);
        if (rapdu == null || TextUtils.isEmpty(rapdu.getSw())) {
            throw new DeviceDisconnectException();
        }
        return rapdu;
    }

    /**
     * 关闭通道
     */
    public static void closeChannel() {
        // Does nothing until a callback has been stored.
        if (apduLocalMultiExeCallback != null) {
            apduLocalMultiExeCallback.closeSEChannel();
        }
    }


    /**
     * 加载卡片
     *
     * @param apdus
     * @return
     * @throws DeviceDisconnectException
     */
    @SuppressLint("DefaultLocale")
    public EnumCardAppStatus select(String... apdus) throws DeviceDisconnectException {
        String apdu = apdus[0];
        // A first command not starting with 00A4 is taken as a bare AID and wrapped into SELECT by
        // name: for a 16-character AID, Lc = 8, formatted "08", giving "00A4040008" + AID + "00".
        // The wrapped command replaces apdus[0] in the caller's array.
        if (apdu.toUpperCase().startsWith("00A4")) {//有时发送的apdu指令不完整(没有以00a4开头的),已此判断进行处理
        } else {
            int Lc = apdu.length() / 2;
            String hexLc = Integer.toHexString(Lc);
            System.out.println("hexLc:" + hexLc);
            apdus[0] = "00A40400" + String.format("%2s", hexLc).replace(" ", "0") + apdu + "00";
        }
        List<Rapdu> list = transiveAPDUS(apdus);
        if (list.size() <= 0) {
            return EnumCardAppStatus.CARD_STATUS_UNKNOWN;
        }
        // The first status word decides locking: 9303 always means locked, and 6283 does too when
        // the select targets the HbCard AID.
        String sw = list.get(0).getSw();
        if (sw == null || sw.isEmpty()) {
            return EnumCardAppStatus.CARD_STATUS_APPLET_NO_EXIST;
        }
        if (sw.equalsIgnoreCase("9303") || (apdus[0].contains(HbCard.aid) && sw.equalsIgnoreCase("6283"))) {
            return EnumCardAppStatus.CARD_STATUS_LOCK;
        } else {
            // Otherwise the last status word decides: 7000 unknown, 6A81 locked, 9000 OK, and
            // anything else applet absent.
            sw = list.get(list.size() - 1).getSw();
            if (sw == null || sw.equals("")) {
                return EnumCardAppStatus.CARD_STATUS_APPLET_NO_EXIST;
            }
            if (sw.equalsIgnoreCase("7000")) {
                return EnumCardAppStatus.CARD_STATUS_UNKNOWN;
            } else if (sw.equalsIgnoreCase("6A81")) {
                return EnumCardAppStatus.CARD_STATUS_LOCK;
            } else if (sw.equalsIgnoreCase("9000")) {
                return EnumCardAppStatus.CARD_STATUS_OK;
            }
        }
        return EnumCardAppStatus.CARD_STATUS_APPLET_NO_EXIST;
    }
}
