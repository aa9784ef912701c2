package com.melnerio.android.hceclient;

/**
 * Callbacks of the application to the CPS client.
 */
public interface CPSApplicationInterface {

    enum ClientEvent {
        CLIENT_STARTED,
        CLIENT_STOPPED
    }

    enum OperationEvent {
        OPERATION_STARTED,
        OPERATION_COMPLETED
    }

    enum PaymentCardEvent {
        CARD_ADDED,
        CARD_ACTIVATED,
        CARD_SUSPENDED,
        CARD_RESUMED,
        CARD_DELETED,
        KEYS_REPLENISHED
    }

    enum PaymentTransactionEvent {
        TRANSACTION_STARTED,
        TRANSACTION_COMPLETED
    }

    String getUserId();

    void onClientEvent(ClientEvent clientEvent);

    void onOperationError(CPSError cpsError, String message);

    void onOperationEvent(OperationEvent operationEvent);

    void onPaymentCardError(CPSError cpsError, CPSPaymentCard paymentCard, String message);

    void onPaymentCardEvent(PaymentCardEvent paymentCardEvent, CPSPaymentCard paymentCard);

    void onPaymentTransactionError(CPSError cpsError, CPSPaymentTransaction transaction, String message);

    void onPaymentTransactionEvent(PaymentTransactionEvent transactionEvent, CPSPaymentTransaction transaction);

    void pushNotificationIdArrived();
}
