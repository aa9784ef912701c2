/*
 * Adapts an Android NfcF tag to CardProcessor, passing commands straight to the tag and returning
 * its replies as hex text.
 */
package com.galvalio.ps.sub.buscard.nfc;

import android.nfc.tech.NfcF;

import com.galvalio.ps.framework.nfc.ByteUtils;

import java.io.IOException;

public class NfcFCardReader implements CardProcessor {
    private final NfcF tag;

    /**
     * A null tag yields null rather than a reader.
     */
    public static NfcFCardReader of(NfcF tag) {
        return tag == null ? null : new NfcFCardReader(tag);
    }

    private NfcFCardReader(NfcF tag) {
        this.tag = tag;
    }

    @Override
    public void connect() throws IOException {
        tag.connect();
    }

    @Override
    public void close() throws IOException {
        tag.close();
    }

    @Override
    public String transceive(byte[] command) throws IOException {
        return ByteUtils.toHex(tag.transceive(command));
    }
}
