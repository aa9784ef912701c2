package com.melnerio.android.hceclient;

/**
 * Client of the cloud payment (HCE) service.
 */
public interface CPSClient {

    enum ClientState {
        NOT_INITIALIZED,
        INITIALIZED,
        READY,
        STOPPED
    }

    interface OnInitializeListener {
        void onInitializeCompleted(CPSError error, String message);
    }

    boolean isInitialized();

    void initialize(String config, OnInitializeListener listener);

    ClientState getState();

    CPSError start();

    CPSError applyCard(CPSApplyCardInformation information);

    CPSError activateCard(String cardId, String activationCode);

    CPSError revokeCard(String cardId);

    CPSError setDefaultPaymentCard(CPSPaymentCard card);

    CPSPaymentCard getDefaultPaymentCard();
}
