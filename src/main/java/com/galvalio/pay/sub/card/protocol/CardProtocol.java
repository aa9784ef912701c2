package com.galvalio.pay.sub.card.protocol;

import java.io.IOException;

/**
 * 封装贴卡(IsoDep/NfcF)与SIM卡的APDU收发接口. Commands go out as bytes; replies come back as
 * upper-case hex, status word included, so callers can check the trailing "9000".
 */
public interface CardProtocol {

    void connect() throws IOException;

    void close() throws IOException;

    String transceive(byte[] command) throws IOException;
}
