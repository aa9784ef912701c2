// Payment card kept by HceEngineObjects. Its card data (id, PAN, key tokens) lives in the native
// HCE payment engine, which is not part of this build: loadCardId finds nothing, so the card stays
// NOT_ACTIVATED, holds no keys and starts no transaction (null).
package com.melnerio.android.hceclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class HcePaymentCard implements CPSPaymentCard {
    private long engineObjectRef;
    private HceEngineObjects engineObjects;
    private String cardId;
    private String pan;
    private CardState state = CardState.NOT_ACTIVATED;
    private final List<HcePaymentTransactionBase> transactions = new CopyOnWriteArrayList<>();

    void setEngineObjectReference(long ref) {
        this.engineObjectRef = ref;
    }

    long getEngineObjectRef() {
        return engineObjectRef;
    }

    void setEngineObjects(HceEngineObjects engineObjects) {
        this.engineObjects = engineObjects;
    }

    /** No engine: the card id stays unknown. */
    void loadCardId() {
        cardId = null;
    }

    /** No engine: there are no stored transactions to rebuild. */
    void buildTransactions() {
        transactions.clear();
    }

    void addTransaction(HcePaymentTransactionBase transaction) {
        transactions.add(transaction);
    }

    List<HcePaymentTransactionBase> getTransactions() {
        return transactions;
    }

    void wipe() {
        transactions.clear();
        cardId = null;
        pan = null;
        state = CardState.DELETED;
        engineObjectRef = 0;
    }

    @Override
    public String getCardId() {
        return cardId;
    }

    @Override
    public String getPan() {
        return pan;
    }

    @Override
    public int getKeyTokensCount() {
        return 0;
    }

    @Override
    public CardState getState() {
        return state;
    }

    @Override
    public CPSPaymentTransaction startPaymentTransaction(PaymentMode paymentMode) {
        return null;
    }
}
