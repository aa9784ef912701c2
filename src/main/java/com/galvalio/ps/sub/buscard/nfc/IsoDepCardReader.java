/*
 * Adapts an Android IsoDep tag to CardProcessor through IsoDepChannel and returns each reply from
 * transceiveAll as hex text; instances come only from of.
 */
package com.galvalio.ps.sub.buscard.nfc;

import android.nfc.tech.IsoDep;

import com.galvalio.ps.framework.nfc.ByteUtils;
import com.galvalio.ps.framework.nfc.apdu.ApduBytes.IsoDepChannel;

import java.io.IOException;

public class IsoDepCardReader implements CardProcessor {
    private final IsoDepChannel isoDep;

    /**
     * Returns null for a null tag, so callers must check the result before building a session.
     */
    public static IsoDepCardReader of(IsoDep id) {
        IsoDepCardReader result = null;
        if (id != null) {
            IsoDepChannel channel = new IsoDepChannel(id);
            result = new IsoDepCardReader(channel);
        }

        return result;
    }

    private IsoDepCardReader(IsoDepChannel isoDep) {
        this.isoDep = isoDep;
    }

    @Override
    public void connect() throws IOException {
        isoDep.connect();
    }

    @Override
    public void close() throws IOException {
        // Instances created by of always hold a non-null channel.
        if (isoDep != null) {
            isoDep.close();
        }
    }

    @Override
    public String transceive(byte[] selectApdu) throws IOException {
        return ByteUtils.toHex(isoDep.transceiveAll(selectApdu));
    }

}
