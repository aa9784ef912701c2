package com.jalmetro.tsm.sdk.sp.nfc;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import com.jalmetro.tsm.sdk.bean.Rapdu;
import com.jalmetro.tsm.sdk.util.DataConvertUtil;

import java.io.IOException;

/**
 * APDU channel to a card held to the phone's NFC reader (IsoDep).
 */
public class NfcOperator {
    private static NfcOperator instance;
    private IsoDep isoDep;

    private NfcOperator() {
    }

    public static synchronized NfcOperator getInstance() {
        if (instance == null) {
            instance = new NfcOperator();
        }
        return instance;
    }

    /**
     * Opens the channel to the tag; throws when the tag is not an ISO 14443-4 card.
     */
    public void setOperateTag(Tag tag) throws IOException {
        closeChannel();
        IsoDep dep = tag == null ? null : IsoDep.get(tag);
        if (dep == null) {
            throw new IOException("tag is not an IsoDep card");
        }
        dep.connect();
        isoDep = dep;
    }

    public void setOperateIntent(Intent intent) throws IOException {
        Tag tag = intent == null ? null : (Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        setOperateTag(tag);
    }

    public boolean isConnected() {
        return isoDep != null && isoDep.isConnected();
    }

    /**
     * Sends one APDU (hex); null when no card is connected or the card went away.
     */
    public Rapdu transiveAPDU(String apdu) {
        if (!isConnected()) {
            return null;
        }
        try {
            byte[] resp = isoDep.transceive(DataConvertUtil.hexToBytes(apdu));
            return Rapdu.fromHex(DataConvertUtil.bytesToHex(resp));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Historical bytes of the card's answer to select (hex), empty without a card.
     */
    public String getAts() {
        if (isoDep == null) {
            return "";
        }
        byte[] hist = isoDep.getHistoricalBytes();
        return hist == null ? "" : DataConvertUtil.bytesToHex(hist);
    }

    public void closeChannel() throws IOException {
        IsoDep dep = isoDep;
        isoDep = null;
        if (dep != null) {
            dep.close();
        }
    }
}
