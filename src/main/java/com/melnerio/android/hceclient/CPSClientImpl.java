// Stand-in for the CPS client of the native HCE payment engine (libhce-engine, not part of this
// build): the engine with its card keys is not available, so initialization fails, no card is
// ever held and every card operation answers ERROR_ENGINE_NOT_AVAILABLE.
package com.melnerio.android.hceclient;

import android.content.Context;

public class CPSClientImpl implements CPSClient {
    private static final String NOT_AVAILABLE = "HCE payment engine not available";

    private final CPSApplicationInterface application;

    private CPSClientImpl(CPSApplicationInterface application) {
        this.application = application;
    }

    public static CPSClient factory(Context context, CPSApplicationInterface application) {
        return new CPSClientImpl(application);
    }

    @Override
    public boolean isInitialized() {
        return false;
    }

    @Override
    public void initialize(String config, OnInitializeListener listener) {
        if (listener != null) {
            listener.onInitializeCompleted(CPSError.ERROR_ENGINE_NOT_AVAILABLE, NOT_AVAILABLE);
        }
    }

    @Override
    public ClientState getState() {
        return ClientState.NOT_INITIALIZED;
    }

    @Override
    public CPSError start() {
        return CPSError.ERROR_ENGINE_NOT_AVAILABLE;
    }

    private CPSError notAvailable() {
        if (application != null) {
            application.onOperationError(CPSError.ERROR_ENGINE_NOT_AVAILABLE, NOT_AVAILABLE);
        }
        return CPSError.ERROR_ENGINE_NOT_AVAILABLE;
    }

    @Override
    public CPSError applyCard(CPSApplyCardInformation information) {
        return notAvailable();
    }

    @Override
    public CPSError activateCard(String cardId, String activationCode) {
        return notAvailable();
    }

    @Override
    public CPSError revokeCard(String cardId) {
        return notAvailable();
    }

    @Override
    public CPSError setDefaultPaymentCard(CPSPaymentCard card) {
        return notAvailable();
    }

    @Override
    public CPSPaymentCard getDefaultPaymentCard() {
        return null;
    }
}
