package com.melnerio.android.hceclient;

/**
 * A cloud payment card held by the CPS client.
 */
public interface CPSPaymentCard {

    enum PaymentMode {
        CONTACTLESS_PAYMENT,
        REMOTE_PAYMENT
    }

    enum CardState {
        NOT_ACTIVATED,
        READY,
        SUSPENDED,
        DELETED
    }

    String getCardId();

    String getPan();

    int getKeyTokensCount();

    CardState getState();

    CPSPaymentTransaction startPaymentTransaction(PaymentMode paymentMode);
}
