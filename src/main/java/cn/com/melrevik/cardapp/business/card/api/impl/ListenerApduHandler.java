package cn.com.melrevik.cardapp.business.card.api.impl;

import cn.com.melrevik.cardapp.device.listener.CardAppListener;
import cn.com.melrevik.script.ApduHandler;

/**
 * APDU channel over the card reader device given to the card app service.
 */
class ListenerApduHandler extends ApduHandler {
    private CardAppListener listener;

    void setListener(CardAppListener listener) {
        this.listener = listener;
    }

    @Override
    public ApduHandlerType getApduHandlerType() {
        return ApduHandlerType.BLUETOOTH;
    }

    @Override
    protected boolean open() {
        return listener != null && listener.isConnected();
    }

    /**
     * The device link stays up; only the business use of it ends.
     */
    @Override
    protected void release() {
    }

    @Override
    public byte[] transmit(byte[] apdu) {
        return listener == null ? null : listener.transmitApdu(apdu);
    }
}
