/*
 * A channel whose connect and close do nothing and whose transceive returns an empty string for
 * every command.
 */
package com.galvalio.ps.sub.buscard.nfc;

import java.io.IOException;

public class CmccSimProcessor implements CardProcessor {

    @Override
    public void connect() throws IOException {
    }

    @Override
    public void close() throws IOException {
    }

    @Override
    public String transceive(byte[] selectApdu) throws IOException {
        return "";
    }

}
