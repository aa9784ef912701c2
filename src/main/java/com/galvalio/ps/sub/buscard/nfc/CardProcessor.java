/*
 * Channel contract: connect, transceive command bytes into a reply string that callers decode as
 * hex, then close.
 */
package com.galvalio.ps.sub.buscard.nfc;

import java.io.IOException;

/**
 * 封装SIM卡、NfcF、IsoDep的收发接口
 */
public interface CardProcessor {
    void connect() throws IOException;

    void close() throws IOException;

    String transceive(byte[] command) throws IOException;
}
