package com.galvalio.pay.sub.card.protocol;

import android.nfc.tech.NfcF;

import java.io.IOException;

/**
 * 贴卡: NFC-F (FeliCa) card held to the phone's NFC; commands are sent as raw frames.
 */
public class NfcFProtocol implements CardProtocol {

    private final NfcF nfcF;

    /** Null in gives null out. */
    public static NfcFProtocol create(NfcF nfcF) {
        return nfcF == null ? null : new NfcFProtocol(nfcF);
    }

    private NfcFProtocol(NfcF nfcF) {
        this.nfcF = nfcF;
    }

    @Override
    public void connect() throws IOException {
        if (!nfcF.isConnected()) {
            nfcF.connect();
        }
    }

    @Override
    public void close() throws IOException {
        nfcF.close();
    }

    @Override
    public String transceive(byte[] command) throws IOException {
        return ApduHex.toHex(nfcF.transceive(command));
    }
}
