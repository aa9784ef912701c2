package com.galvalio.pay.sub.card.protocol;

import java.io.IOException;

/**
 * 移动线上卡: no carrier client is linked for China Mobile SIM cards, so the card cannot be
 * reached; connect and transceive fail with an IOException.
 */
public class SimCmccProtocol implements CardProtocol {

    @Override
    public void connect() throws IOException {
        throw new IOException("China Mobile SIM card is not supported");
    }

    @Override
    public void close() throws IOException {
    }

    @Override
    public String transceive(byte[] command) throws IOException {
        throw new IOException("China Mobile SIM card is not supported");
    }
}
