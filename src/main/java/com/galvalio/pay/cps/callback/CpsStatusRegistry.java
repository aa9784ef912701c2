package com.galvalio.pay.cps.callback;

import com.galvalio.pay.sub.zhongyintong.cps.callback.CardEventHandler;

/**
 * Registers the listener of the card operation that is about to start (binding or unbinding the
 * cloud payment card): onStart at once, onSuccess when the card was activated or deleted,
 * onFailure on a card error. Only one listener is held; a later one replaces it.
 */
public class CpsStatusRegistry {

    public interface StatusListener {
        void onStart();

        void onFailure();

        void onSuccess();
    }

    private CpsStatusRegistry() {
    }

    public static void register(final StatusListener listener) {
        if (listener == null) {
            CardEventHandler.setListener(null);
            return;
        }
        CardEventHandler.setListener(new CardEventHandler.CardEventListener() {
            @Override
            public void onCardActivated() {
                listener.onSuccess();
            }

            @Override
            public void onCardDeleted() {
                listener.onSuccess();
            }

            @Override
            public void onCardError() {
                listener.onFailure();
            }
        });
        listener.onStart();
    }
}
