package com.galvalio.pay.cps.card;

import com.galvalio.pay.sub.zhongyintong.cps.callback.CardEventHandler;

/**
 * Follows a card operation of the CPS client (applying for or revoking the cloud payment card):
 * an activated card is onSuccess, a deleted card (the card slot is free again) is onReady and a card
 * error is onFailure. Only one callback is held; a later one replaces it.
 */
public class CpsCardOperator {

    public interface OperationCallback {
        void onReady();

        void onSuccess();

        void onFailure();
    }

    private CpsCardOperator() {
    }

    public static void startOperation(final OperationCallback callback) {
        if (callback == null) {
            CardEventHandler.setListener(null);
            return;
        }
        CardEventHandler.setListener(new CardEventHandler.CardEventListener() {
            @Override
            public void onCardActivated() {
                callback.onSuccess();
            }

            @Override
            public void onCardDeleted() {
                callback.onReady();
            }

            @Override
            public void onCardError() {
                callback.onFailure();
            }
        });
    }
}
