package com.galvalio.pay.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the open card pages that a citizen card was bound or unbound, or that a bind flow
 * finished, so that they reload or close.
 */
public class CardBindEventHub {

    public interface CardBindListener {

        /**
         * The bind flow finished (also when it was left without binding).
         */
        default void onBindFinished() {
        }

        /**
         * The card list changed; by default the bound and unbound events come here.
         */
        default void onRefresh() {
        }

        default void onCardBound() {
            onRefresh();
        }

        default void onCardUnbound() {
            onRefresh();
        }
    }

    private static final List<CardBindListener> LISTENERS = new ArrayList<CardBindListener>();

    private CardBindEventHub() {
    }

    public static synchronized void register(CardBindListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static synchronized void unregister(CardBindListener listener) {
        LISTENERS.remove(listener);
    }

    private static synchronized List<CardBindListener> snapshot() {
        return new ArrayList<CardBindListener>(LISTENERS);
    }

    public static void notifyCardBound() {
        for (CardBindListener listener : snapshot()) {
            listener.onCardBound();
        }
    }

    public static void notifyCardUnbound() {
        for (CardBindListener listener : snapshot()) {
            listener.onCardUnbound();
        }
    }

    public static void notifyBindFinished() {
        for (CardBindListener listener : snapshot()) {
            listener.onBindFinished();
        }
    }
}
