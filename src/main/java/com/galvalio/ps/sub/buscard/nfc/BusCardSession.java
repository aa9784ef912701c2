/*
 * Defines the card-reading sequence shared by the city readers. readCard connects, reads basic
 * info, balance and transaction logs through the shared transceiver, calls the subclass's
 * prepareCard, then closes. Subclasses must supply prepareCard and may override any read step; the
 * default steps parse fixed byte offsets of the hex replies. Exceptions are caught in readCard, so
 * a failed read returns a flagged BusCard instead of throwing.
 */
package com.galvalio.ps.sub.buscard.nfc;

import com.galvalio.ps.framework.nfc.ByteUtils;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.sub.buscard.util.ApduCommands;
import com.galvalio.ps.sub.buscard.util.SimCardUtil;

import java.io.IOException;
import java.util.ArrayList;

public abstract class BusCardSession {
	
    public CardProcessor transceiver;

    public BusCardSession(CardProcessor transceiver) {
        this.transceiver = transceiver;
    }

    public abstract void prepareCard(BusCard card);

    public void connect() throws IOException {
    	transceiver.connect();
    }

    public void readBasicInfo(BusCard card) throws IOException {
        // Passes the whole decoded reply to parseCardNo, which reads up to byte 27.
        String result = transceiver.transceive(ApduCommands.readBinary(0x15));
        byte[] cardNo = SimCardUtil.hexToBytes(result);
        parseCardNo(card, cardNo, 4, true);
    }

    public void readBalance(BusCard card) throws IOException {
        String result = transceiver.transceive(ApduCommands.getBalanceCommand(0));
        byte[] cardBalance = SimCardUtil.hexToBytes(result);
        parseBalance(card, cardBalance);
    }

    public void readTranLogs(BusCard card) throws IOException {
        ArrayList<BusCard.CardTranLog> list = new ArrayList<BusCard.CardTranLog>();
        // 优先按照 最后一条记录 读取
        String tranQualify = transceiver.transceive(ApduCommands.readLastTransaction(24));
        // After a good first reply at most one log is kept; only an error reply falls back to
        // records 1 to 9.
        if (!SimCardUtil.isResponseError(tranQualify)) {
            BusCard.CardTranLog tranLog = parseTranLogRecord(tranQualify);
            if (tranLog != null) {
                list.add(tranLog);
            }
        } else {
            // 否则逐条读取记录
            for (int i = 1; i < 10; i++) {
                String result = transceiver.transceive(ApduCommands.readRecord(24, i));
                if (!SimCardUtil.isResponseError(result)) {// 只解析正常的数据
                    BusCard.CardTranLog tranLog = parseTranLogRecord(result);
                    if (tranLog != null) {
                        list.add(tranLog);
                    }
                }
            }
        }

        card.setCardTranLogs(list);
    }

    public void close() throws IOException {
        transceiver.close();
    }

    /**
     * Any Exception, parse errors included, sets hasException and the possibly null message, then
     * retries close and only prints a failure there; if close in the try threw, close runs twice.
     * Fields read before the failure stay set.
     */
    public BusCard readCard() {
        BusCard card = new BusCard();
        try {
            connect();

            readBasicInfo(card);

            readBalance(card);

            readTranLogs(card);

            prepareCard(card);

            close();
        } catch (Exception e) {
            e.printStackTrace();
            card.setHasException(true);
            card.setErrorMsg(e.getMessage());
            try {
                close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        return card;
    }

    protected void parseBalance(BusCard card, byte[] cardBalance) {
        float balance = 0f;
        // Values past ±1,000,000 have 0x80000000 subtracted, which with int wraparound flips the
        // top bit: -2147482648 becomes 1000, stored as 10.00. Fewer than four bytes gives 0.
        if (cardBalance.length >= 4) {
            int value = ByteUtils.bytesToInt(cardBalance, 0, 4);
            if (value > 1000000 || value < -1000000) {// 超出范围时翻转最高位
                value -= 0x80000000;
            }
            balance = value / 100.0f;
        }

        card.setBalance(balance);
    }

    /**
     * @param cardNo 卡片内存储的号码
     * @param numberLength 号码长度
     * @param decimal 号码是否以十进制读取返回
     */
    protected void parseCardNo(BusCard card, byte[] cardNo, int numberLength, boolean decimal) {
        // A length of 1 to 10 reads the bytes that end just before byte 20, so 4 means bytes 16 to
        // 19; the unsigned form shows an int of -1 as 4294967295.
        if (numberLength >=1 && numberLength <=10) {
            int nVal = ByteUtils.bytesToInt(cardNo, 20 - numberLength, numberLength);
            card.setCardNo(decimal ? ByteUtils.intToDecimalString(nVal) : String.format("%d", nVal & 0xFFFFFFFFL));
        }else {
            card.setCardNo(ByteUtils.toHexString(cardNo, 10, 10));
        }

        // The version text is the signed byte value, so 0x85 gives -123; a zero byte leaves the
        // version unset.
        if (cardNo[9] != 0) {
            card.setCardVersion(String.valueOf(cardNo[9]));
        }

        // The bytes print as raw hex pairs, so bytes 12 34 56 78 start the text 1234.56.78.
        String limitDate = String
                .format("%02X%02X.%02X.%02X - %02X%02X.%02X.%02X", cardNo[20], cardNo[21],
                        cardNo[22], cardNo[23], cardNo[24], cardNo[25], cardNo[26], cardNo[27]);
        card.setLimitDate(limitDate);
    }

    public BusCard.CardTranLog parseTranLogRecord(String src) {
        // Cuts the last four hex characters before decoding, so replies must be at least four
        // characters long.
        return parseTranLog(SimCardUtil.hexToBytes(src.substring(0, src.length() - 4)));
    }

    public BusCard.CardTranLog parseTranLog(byte[] data) {
        BusCard.CardTranLog tranLog = null;
        int tranAmount = ByteUtils.bytesToInt(data, 5, 4);
        // The amount at bytes 5 to 8 must be positive and the data longer than 22 bytes, else the
        // result is null. Type byte 6 or 9 signs it '-', so 1250 with type 6 reads -12.50.
        if (tranAmount > 0 && data.length > 22) {
            tranLog = new BusCard.CardTranLog();

            int type = data[9];
            char sign = '+';
            if (type == 6 || type == 9) {// 判断消费和充值方式
                sign = '-';
            }

            // 年.月.日 时:分
            String time = String.format("%02X%02X.%02X.%02X %02X:%02X", data[16], data[17],
                    data[18], data[19], data[20], data[21]);
            tranLog.setLogTime(time);

            float amount = tranAmount / 100f;
            tranLog.setValue(amount);

            tranLog.setValueStr(sign + String.format("%.2f", amount));
        }

        return tranLog;
    }

}
