package com.jalmetro.tsm.sdk.sp.card;

import com.jalmetro.tsm.sdk.bean.Rapdu;
import com.jalmetro.tsm.sdk.exception.DeviceDisconnectException;
import com.jalmetro.tsm.sdk.sp.bean.CardInfo;
import com.jalmetro.tsm.sdk.sp.bean.TradeInfo;
import com.jalmetro.tsm.sdk.sp.enums.EnumCardAppStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Bank card with a PBOC electronic cash purse: card number from record 1 of SFI 1 (tag 5A),
 * balance from GET DATA 9F79 (BCD, cents). Transaction records are not read.
 */
public class StandardECash extends BaseCard {

    public static final String[] AIDS = {"A000000333010101", "A000000333010102", "A000000333010103"};

    private String selectedAid;

    public EnumCardAppStatus load() throws DeviceDisconnectException {
        EnumCardAppStatus status = EnumCardAppStatus.CARD_STATUS_APPLET_NO_EXIST;
        for (String aid : AIDS) {
            status = select(aid);
            if (status != EnumCardAppStatus.CARD_STATUS_APPLET_NO_EXIST) {
                selectedAid = aid;
                break;
            }
        }
        return status;
    }

    @Override
    public CardInfo getCardInfo() throws DeviceDisconnectException {
        EnumCardAppStatus status = load();
        CardInfo cardInfo = new CardInfo();
        if (status.isLock()) {
            cardInfo.setCardStatus(EnumCardAppStatus.CARD_STATUS_LOCK);
            return cardInfo;
        }
        if (!status.isOk()) {
            return null;
        }
        cardInfo.setAid(selectedAid);
        cardInfo.setCardNum(readPan());
        cardInfo.setCardBalance(getCardBlance());
        cardInfo.setTradeInfo(getTradeInfo());
        cardInfo.setCardStatus(EnumCardAppStatus.CARD_STATUS_OK);
        return cardInfo;
    }

    private String readPan() throws DeviceDisconnectException {
        Rapdu rapdu = transiveAPDU("00B2010C00");
        if (!parseRapdu(rapdu)) {
            return null;
        }
        String pan = findTag(rapdu.getRapdu(), "5A");
        if (pan == null) {
            return null;
        }
        int pad = pan.toUpperCase().indexOf('F');
        return pad >= 0 ? pan.substring(0, pad) : pan;
    }

    @Override
    public int getCardBlance() throws DeviceDisconnectException {
        Rapdu rapdu = transiveAPDU("80CA9F7900");
        if (!parseRapdu(rapdu)) {
            return 0;
        }
        String value = findTag(rapdu.getRapdu(), "9F79");
        if (value == null || value.isEmpty()) {
            return 0;
        }
        try {
            return (int) Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public TradeInfo getLastTradeInfo() {
        return null;
    }

    @Override
    public List<TradeInfo> getTradeInfo() {
        return new ArrayList<>();
    }

    /**
     * Value (hex) of the first BER-TLV element with the given tag, searching inside constructed
     * elements; null when absent or malformed.
     */
    static String findTag(String hex, String tag) {
        if (hex == null) {
            return null;
        }
        String data = hex.toUpperCase();
        int i = 0;
        while (i + 4 <= data.length()) {
            int first = Integer.parseInt(data.substring(i, i + 2), 16);
            if (first == 0x00 || first == 0xFF) {
                i += 2;
                continue;
            }
            int tagEnd = i + 2;
            if ((first & 0x1F) == 0x1F) {
                while (tagEnd + 2 <= data.length()
                        && (Integer.parseInt(data.substring(tagEnd, tagEnd + 2), 16) & 0x80) != 0) {
                    tagEnd += 2;
                }
                tagEnd += 2;
            }
            if (tagEnd + 2 > data.length()) {
                return null;
            }
            String t = data.substring(i, tagEnd);
            int len = Integer.parseInt(data.substring(tagEnd, tagEnd + 2), 16);
            int valueStart = tagEnd + 2;
            if (len > 0x80) {
                int n = len - 0x80;
                if (valueStart + n * 2 > data.length()) {
                    return null;
                }
                len = Integer.parseInt(data.substring(valueStart, valueStart + n * 2), 16);
                valueStart += n * 2;
            }
            int valueEnd = valueStart + len * 2;
            if (valueEnd > data.length()) {
                return null;
            }
            String value = data.substring(valueStart, valueEnd);
            if (t.equals(tag)) {
                return value;
            }
            if ((first & 0x20) != 0) {
                String inner = findTag(value, tag);
                if (inner != null) {
                    return inner;
                }
            }
            i = valueEnd;
        }
        return null;
    }
}
