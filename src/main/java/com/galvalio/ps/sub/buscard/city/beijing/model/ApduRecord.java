/*
 * Splits a hex response into tag, flags, length and data records, and formats a command with a
 * one-byte prefix chosen by the record's tag.
 */
package com.galvalio.ps.sub.buscard.city.beijing.model;

import com.galvalio.ps.framework.nfc.ByteUtils;
import com.galvalio.ps.sub.buscard.util.SimCardUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ApduRecord {
    private String tagHex;
    private int flags;
    private int length;
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    /**
     * Reads numOfRec records back to back; zero gives null rather than an empty list, and input
     * that runs out of bytes throws instead of yielding a partial list.
     */
    public static List<ApduRecord> parseRecords(String resp, int numOfRec) {
        if (numOfRec == 0)
            return null;

        byte[] tmp = SimCardUtil.hexToBytes(resp);
        List<ApduRecord> result = new ArrayList<ApduRecord>();
        for (int i=0; i<numOfRec; i++) {
            ApduRecord record = new ApduRecord();
            record.tagHex = ByteUtils.toHex(tmp[0]);
            record.flags = ByteUtils.toInt(new byte[]{tmp[1]});
            record.length = ByteUtils.toInt(new byte[]{tmp[2]});
            // Example: bytes 01 00 02 AA BB give tag 01, length 2 and data AA BB, and the next
            // record starts at byte 5.
            record.data = Arrays.copyOfRange(tmp, 3, record.length + 3);

            tmp = Arrays.copyOfRange(tmp, record.length + 3, tmp.length);
            result.add(record);
        }
        return result;
    }

    /**
     * Tag 01 prefixes the command's byte length and keeps the whole command; any other tag
     * prefixes 2 and keeps only the last four hex characters.
     */
    public String buildPrefixedCommand(String command) {
        String result = "";
        if ("01".equals(tagHex)) {
            byte[] cmdBytes = SimCardUtil.hexToBytes(command);
            result += ByteUtils.toHex(ByteUtils.intToBytes(cmdBytes.length, 1));
            result += command;
        } else {
            result += ByteUtils.toHex(ByteUtils.intToBytes(2, 1));
            result += command.substring(command.length() - 4, command.length());
        }

        return result;
    }
}
