/*
 * Keeps one process-wide CPS HCE client behind static synchronized methods, so calls from the UI,
 * the SDK callbacks and ApduService's worker thread all go through the same lock. initClient
 * creates and initializes the client, and getReadyClient starts it on demand. The card methods
 * then drive the card flow: applyCard requests a card, CardEventHandler answers CARD_ADDED by
 * calling activateCard and CARD_ACTIVATED by calling setDefaultCard, and ApduService later reads
 * that default card to pay. Each card method does nothing until the client exists.
 */
package com.galvalio.pay.sub.zhongyintong.cps;

import android.content.Context;

import com.galvalio.pay.sub.zhongyintong.cps.callback.CardEventHandler;
import com.galvalio.pay.sub.zhongyintong.cps.callback.InitCallbackHandler;
import com.melnerio.android.hceclient.CPSApplicationInterface;
import com.melnerio.android.hceclient.CPSApplyCardInformation;
import com.melnerio.android.hceclient.CPSClient;
import com.melnerio.android.hceclient.CPSClientImpl;
import com.melnerio.android.hceclient.CPSError;
import com.melnerio.android.hceclient.CPSPaymentCard;

public class CpsClientManager {

    /**
     * Null until the first initialize call creates it; nothing in this class clears it, so later
     * calls reuse the same client.
     */
    private static CPSClient client = null;

    public static synchronized boolean isClientInitialized() {
        try {
            // An exception from the client counts as false, so callers treat a failing client as
            // uninitialized.
            return client != null && client.isInitialized();
        } catch (Exception e) {

        }
        return false;
    }

    public static synchronized void initClient(Context context) {

        try {
            initialize(context, new CardEventHandler(), new InitCallbackHandler());
        } catch (Exception e) {
        }
    }

    /**
     * Creates the client only once. It then either starts SDK initialization or, when
     * initialization is already done, reports ERROR_NONE to the listener directly, so the listener
     * hears of success in both cases.
     */
    private static synchronized void initialize(Context context, CPSApplicationInterface cpsApplication, CPSClient.OnInitializeListener initListener) {
        // Create CPS client
        if (client == null) {
            client = CPSClientImpl.factory(context, cpsApplication);
        }
        if (!isClientInitialized()) {
            client.initialize("", initListener);
        } else {
            initListener.onInitializeCompleted(CPSError.ERROR_NONE, "");
        }
    }

    /**
     * Returns the client only when it is in READY state, first trying one start if it is
     * initialized but not yet ready. Otherwise it returns null, and ApduService answers that
     * command with a null response.
     */
    public static synchronized CPSClient getReadyClient() {
        if (isClientReady()) {
            return client;
        } else if (isClientInitialized() && startClient()) {
            return client;
        }
        return null;
    }

    public static synchronized boolean isClientReady() {
        try {
            return client != null && CPSClient.ClientState.READY == client.getState();
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * True when the client is already READY, when start succeeds, or when start reports
     * ERROR_ALREADY_STARTED and the state is READY. Any other error, or a missing client, gives
     * false.
     */
    public static synchronized boolean startClient() {
        if (client == null) {
            return false; // client not created yet
        }

        if (!isClientReady()) {
            CPSError error = client.start();
            if (CPSError.ERROR_NONE == error) {

            } else if (CPSError.ERROR_ALREADY_STARTED == error) {

                if (CPSClient.ClientState.READY == client.getState()) {

                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {

        }

        return true;
    }

    // apply card
    public static synchronized void applyCard(String pan) {
        // Without a client the apply request is dropped with no callback.
        if (client != null) {
            CPSApplyCardInformation ai = new CPSApplyCardInformation();
            ai.pan = pan;
            ai.productCode = "1048080000010000";
            client.applyCard(ai);
        }
    }

    public static synchronized void activateCard(String cardId) {
        if (client != null) {
            // activate with a fixed activation code
            client.activateCard(cardId, "000000");
        }
    }

    //------------------------------------ Payment -------------------------------------------------
    public static synchronized void setDefaultCard(CPSPaymentCard card) {
        if (client != null) {
            client.setDefaultPaymentCard(card);
        }
    }

    public static synchronized void revokeDefaultCard() {
        if (client != null){
            // Revokes only the current default card, looked up from the client; nothing happens
            // when there is none.
            CPSPaymentCard paymentCard = client.getDefaultPaymentCard();
            if (paymentCard != null) {
                client.revokeCard(paymentCard.getCardId());
            }
        }
    }
}
