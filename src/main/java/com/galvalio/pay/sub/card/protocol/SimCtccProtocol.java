package com.galvalio.pay.sub.card.protocol;

import ctcc.sim.sdk.client.CtccSimClient;

import java.io.IOException;

/**
 * 电信线上卡: the card application on a China Telecom SIM, reached through the carrier's client.
 * connect selects the city AID; a reply without 9000 fails it.
 */
public class SimCtccProtocol implements CardProtocol {

    private final CtccSimClient client;
    private final String aid;

    public SimCtccProtocol(CtccSimClient client, String aid) {
        this.client = client;
        this.aid = aid;
    }

    @Override
    public void connect() throws IOException {
        if (client == null) {
            throw new IOException("No China Telecom SIM client");
        }
        String reply = client.transmit(ApduHex.selectByAid(aid));
        if (!ApduHex.isSuccess(reply)) {
            throw new IOException("Select " + aid + " failed: " + reply);
        }
    }

    @Override
    public void close() throws IOException {
        if (client != null) {
            client.close();
        }
    }

    @Override
    public String transceive(byte[] command) throws IOException {
        if (client == null) {
            throw new IOException("No China Telecom SIM client");
        }
        String reply = client.transmit(ApduHex.toHex(command));
        if (reply == null || reply.length() == 0) {
            throw new IOException("Empty reply from SIM");
        }
        return reply;
    }
}
