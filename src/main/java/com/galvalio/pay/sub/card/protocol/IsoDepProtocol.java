package com.galvalio.pay.sub.card.protocol;

import android.nfc.tech.IsoDep;

import java.io.IOException;

/**
 * 贴卡: ISO-DEP (ISO 14443-4) card held to the phone's NFC.
 */
public class IsoDepProtocol implements CardProtocol {

    private final IsoDep isoDep;

    /** Null in gives null out. */
    public static IsoDepProtocol create(IsoDep isoDep) {
        return isoDep == null ? null : new IsoDepProtocol(isoDep);
    }

    private IsoDepProtocol(IsoDep isoDep) {
        this.isoDep = isoDep;
    }

    @Override
    public void connect() throws IOException {
        if (!isoDep.isConnected()) {
            isoDep.connect();
        }
    }

    @Override
    public void close() throws IOException {
        isoDep.close();
    }

    @Override
    public String transceive(byte[] command) throws IOException {
        return ApduHex.toHex(isoDep.transceive(command));
    }
}
