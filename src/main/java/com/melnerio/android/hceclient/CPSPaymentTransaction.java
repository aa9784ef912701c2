package com.melnerio.android.hceclient;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

import org.json.JSONObject;

/**
 * One contactless payment: the APDUs of a card tap are passed through processCommandApdu.
 */
public interface CPSPaymentTransaction {

    enum TransactionState {
        STARTED,
        IN_PROGRESS,
        COMPLETED_SUCCESS,
        COMPLETED_FAILURE,
        ABORTED
    }

    enum AuthorizationState {
        NOT_REQUIRED,
        REQUIRED,
        AUTHORIZED,
        DECLINED
    }

    enum AbortReason {
        USER_CANCEL,
        TIMEOUT,
        LINK_LOST,
        OTHER
    }

    boolean isObjectValid();

    void abortPaymentTransaction(AbortReason abortReason);

    byte[] processCommandApdu(byte[] commandApdu);

    int getATC();

    BigDecimal getPaymentAmount();

    String getUnpredictableNumber();

    CPSPaymentCard getPaymentCard();

    Currency getPaymentCurrency();

    Date getPaymentDateTime();

    JSONObject getPaymentTransactionData();

    TransactionState getState();
}
