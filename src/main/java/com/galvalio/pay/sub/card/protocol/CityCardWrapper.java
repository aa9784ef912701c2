package com.galvalio.pay.sub.card.protocol;

import com.galvalio.pay.framwork.nfc.bean.BusCard;
import com.galvalio.pay.sub.card.util.BusCardFactory;

import java.io.IOException;

/**
 * A city's card application reached through a CardProtocol. readCard selects the city AID, then
 * reads the card number and the electronic wallet (GET BALANCE, 80 5C 00 02 04).
 */
public abstract class CityCardWrapper {

    protected final CardProtocol protocol;

    public CityCardWrapper(CardProtocol protocol) {
        this.protocol = protocol;
    }

    public CardProtocol getProtocol() {
        return protocol;
    }

    public abstract BusCardFactory.City getCity();

    /**
     * Returns false when the card has no application of this city. The connection is closed
     * afterwards either way; failed commands throw IOException.
     */
    public boolean readCard(BusCard card) throws IOException {
        if (protocol == null) {
            throw new IOException("No card protocol");
        }
        protocol.connect();
        try {
            if (!ApduHex.isSuccess(protocol.transceive(ApduHex.toBytes(ApduHex.selectByAid(getCity().getAid()))))) {
                return false;
            }
            readCardNo(card);
            card.setBalance(readWalletBalance());
            card.setCity(getCity());
            return true;
        } finally {
            protocol.close();
        }
    }

    protected abstract void readCardNo(BusCard card) throws IOException;

    protected float readWalletBalance() throws IOException {
        return parseAmount(send("805C000204"));
    }

    /** Sends a hex command; any reply without status word 9000 fails. Returns the reply. */
    protected String send(String commandHex) throws IOException {
        String reply = protocol.transceive(ApduHex.toBytes(commandHex));
        if (!ApduHex.isSuccess(reply)) {
            throw new IOException("Card replied " + reply + " to " + commandHex);
        }
        return reply;
    }

    /** The reply's data without the status word. */
    protected static String data(String reply) {
        return reply.substring(0, reply.length() - 4);
    }

    /** The reply's data as a signed big-endian amount in fen (4 bytes), in yuan. */
    protected static float parseAmount(String reply) {
        String data = data(reply);
        if (data.length() == 0) {
            return 0f;
        }
        int fen = (int) Long.parseLong(data.length() > 8 ? data.substring(0, 8) : data, 16);
        return fen / 100.0f;
    }
}
