package cn.com.melrevik.cardapp.device.listener;

/**
 * The device link the card app service talks to the card through: connection state, APDU
 * exchange and disconnect.
 */
public abstract class CardAppListener {

    public abstract boolean isConnected();

    public abstract boolean isDisconnected();

    /**
     * Sends one command APDU and returns the card's response, or null when none came.
     */
    public abstract byte[] transmitApdu(byte[] apdu);

    public abstract void disconnect();
}
