/*
 * Reads a Beijing bus card by overriding all three read steps of BusCardSession with fixed
 * commands and hex-string parsers, reusing only the inherited record parser. readCard calls basic
 * info, balance and logs in turn, then prepareCard. Any parse exception lands in readCard's catch,
 * which flags the card.
 */
package com.galvalio.ps.sub.buscard.nfc;

import android.text.TextUtils;

import com.galvalio.ps.framework.nfc.ByteUtils;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.sub.buscard.util.BusCardFactory;
import com.galvalio.ps.sub.buscard.util.SimCardUtil;

import java.io.IOException;
import java.util.ArrayList;

public class BeijingCityProcessor extends BusCardSession {
    public BeijingCityProcessor(CardProcessor transceiver) {
        super(transceiver);
    }

    /**
     * Runs only after every read succeeds, so a card that failed mid-read carries no AID or city.
     */
    @Override
    public void prepareCard(BusCard card) {
        card.setAid("9156000014010001");
        card.setCity(BusCardFactory.City.BEIJING);
    }

    /**
    * 北京: 读取卡号/有效期/是否激活/是否黑名单/失效类型
    * 00a40000023f00 00b0840008 00b0841808 00b0840901 00b0850001 00b0840801
    */
    @Override
    public void readBasicInfo(BusCard card) throws IOException {
        // The reply to this first command is discarded; the five reads after it each feed one card
        // field.
        transceiver.transceive(SimCardUtil.hexToBytes("00A40000023F00"));
        card.setCardNo(stripCheckBytes(transceiver.transceive(SimCardUtil.hexToBytes("00B0840008"))));
        card.setLimitDate(formatLimitDate(transceiver.transceive(SimCardUtil.hexToBytes("00B0841808"))));
        card.setActivate(isActivated(transceiver.transceive(SimCardUtil.hexToBytes("00B0840901"))));
        card.setInBlackList(isBlackListed(transceiver.transceive(SimCardUtil.hexToBytes("00B0850001"))));
        card.setCardInvalidType(parseInvalidType(transceiver.transceive(SimCardUtil.hexToBytes("00B0840801"))));
    }

    /**
     * 北京: 读取卡余额 = 电子钱包余额 - 透支额
     * 00b0850504 00a40000021001 805C000204 
     */
    @Override
    public void readBalance(BusCard card) throws IOException {
        // The overdraft is read before the next command and the card balance after it; a card
        // balance of 50.00 with an overdraft of 5.00 stores overdraft 5.00 and balance 45.00.
        float overBalance = parseBalanceValue(transceiver.transceive(SimCardUtil.hexToBytes("00B0850504")));
        transceiver.transceive(SimCardUtil.hexToBytes("00A40000021001"));
        float cardBalance = parseBalanceValue(transceiver.transceive(SimCardUtil.hexToBytes("805C000204")));
        card.setOverdraft(overBalance);
        card.setBalance(cardBalance - overBalance);
    }

    /**
     * 北京: 读取交易记录
     */
    @Override
    public void readTranLogs(BusCard card) throws IOException {
        ArrayList<BusCard.CardTranLog> logs = new ArrayList<BusCard.CardTranLog>();
        // Reads records 1 to 9; error replies and rejected records are skipped, but a transceive
        // exception ends the loop.
        for (int i = 1; i < 10; i++) {
            String result = transceiver.transceive(SimCardUtil.buildCommandHeader(i));
            if (!SimCardUtil.isResponseError(result)) {// 只解析正常的数据
                BusCard.CardTranLog tranLog = parseTranLogRecord(result);
                if (tranLog != null) {
                    logs.add(tranLog);
                }
            }
        }
        card.setCardTranLogs(logs);
    }

    /**
     * Drops the last four hex characters, so AABBCCDD1122 becomes AABBCCDD; null or empty input is
     * returned unchanged.
     */
    public static String stripCheckBytes(String src) {
        if (TextUtils.isEmpty(src)) {
            return src;
        }
        return src.substring(0, src.length() - 4);
    }

    /**
     * Empty input gives 0; otherwise the stripped value is read as hundredths, so an integer 1234
     * gives 12.34.
     */
    public static float parseBalanceValue(String src) {
        if (TextUtils.isEmpty(src)) {
            return 0f;
        }
        byte[] values = SimCardUtil.hexToBytes(stripCheckBytes(src));
        return ByteUtils.toInt(values) / 100.0f;
    }

    /**
     * Input under 16 characters is returned unchanged; 12345678abcdefgh becomes 1234.56.78 -
     * abcd.ef.gh, and later characters are ignored.
     */
    public static String formatLimitDate(String src) {
        if (TextUtils.isEmpty(src) || src.length() < 16) {
            return src;
        }
        return new StringBuilder().append(src.substring(0, 4)).append(".")
                .append(src.substring(4, 6)).append(".").append(src.substring(6, 8)).append(" - ")
                .append(src.substring(8, 12)).append(".").append(src.substring(12, 14))
                .append(".").append(src.substring(14, 16)).toString();
    }

    /**
     * Tests only the first two characters; null or one-character input throws.
     */
    public static boolean isActivated(String src) {
        return "02".equals(src.substring(0, 2));
    }

    public static boolean isBlackListed(String src) {
        return "A5".equals(src.substring(0, 2));
    }

    public static String parseInvalidType(String src) {
        return src.substring(0, 2);
    }
}
