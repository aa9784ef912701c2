/*
 * Reads a batch of records for an AID over one CardProcessor, connecting lazily on the first read
 * and staying connected until close. ApduRecord.parseRecords supplies the commands, and each reply
 * passes through buildPrefixedCommand before concatenation.
 */
package com.galvalio.ps.sub.buscard.nfc;

import com.galvalio.ps.sub.buscard.city.beijing.model.ApduRecord;

import java.io.IOException;
import java.util.List;

/**
 * Opens the transceiver on demand and reads the records of an AID through it.
 */
public class CardChannel {
    private final CardProcessor transceiver;
    /**
     * Makes connect run once per open period, and makes close act only after a connect.
     */
    private boolean connected = false;

    public CardChannel(CardProcessor transceiver) {
        this.transceiver = transceiver;
    }

    private void ensureConnected() throws IOException {
        if (!connected) {
            transceiver.connect();
            connected = true;
        }
    }

    public void close() {
        if (connected) {
            try {
                transceiver.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Reset even when close fails, so the next read reconnects.
                connected = false;
            }
        }
    }

    /**
     * 按AID依次读取每条记录，并拼接返回结果
     */
    public String readRecords(String aid, String count) throws IOException {
        // A non-numeric count throws NumberFormatException.
        return readRecords(aid, Integer.parseInt(count));
    }

    /**
     * 按AID依次读取每条记录，并拼接返回结果
     */
    public String readRecords(String aid, int count) throws IOException {
        List<ApduRecord> records = ApduRecord.parseRecords(aid, count);
        String result = null;
        // A null transceiver or record list returns null without connecting; an empty list
        // connects and returns empty text. A throwing transceive leaves the channel connected
        // until close.
        if (transceiver != null && records != null) {
            StringBuilder sb = new StringBuilder();
            ensureConnected();
            for (ApduRecord item : records) {
                String resp = transceiver.transceive(item.getData());
                sb.append(item.buildPrefixedCommand(resp));
            }
            result = sb.toString();
        }
        return result;
    }

}
