/*
 * Registry linking long engine handles to HcePaymentCard and HcePaymentTransactionBase objects.
 * Cards sit in a copy-on-write list and are found by handle with a linear scan, and at most one
 * current transaction is tracked at a time. startTransaction sets that current transaction;
 * getCurrentTransaction and commitTransaction require the same handle, and the commit moves the
 * transaction onto a card and clears it. createTransaction instead attaches a new transaction
 * straight to a card without touching the current one.
 */
package com.melnerio.android.hceclient;

import android.util.Log;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class HceEngineObjects {

    private static final String LOG_TAG = "CPEngineObjects";

    /**
     * Copy-on-write, so the loop in findPaymentCard walks a snapshot and does not fail if a card
     * is added or removed during the walk.
     */
    CopyOnWriteArrayList<HcePaymentCard> paymentCards;

    /**
     * Null until startTransaction is called, and commitTransaction sets it back to null.
     */
    HcePaymentTransactionBase currentTransaction = null;

    HceEngineObjects() {
        Log.d(LOG_TAG, "Istantiated!!!!");
        paymentCards = new CopyOnWriteArrayList<HcePaymentCard>();
    }

    HcePaymentTransactionBase commitTransaction(long handlerCard, long handlerTransaction) {
        HcePaymentTransactionBase result;
        // Precondition: startTransaction must have been called with handlerTransaction; otherwise
        // this throws.
        if (currentTransaction.getEngineObjectRef() != handlerTransaction) {
            throw new IllegalArgumentException("Current transaction does not match");
        }
        HcePaymentCard paymentCard = findPaymentCard(handlerCard);
        if (paymentCard == null) {
            throw new IllegalArgumentException("Payment card not found");
        }
        paymentCard.addTransaction(currentTransaction);
        result = currentTransaction;
        // Cleared so that committing the same handle a second time fails instead of adding the
        // transaction twice.
        currentTransaction = null;
        return result;
    }

    HcePaymentCard findOrCreatePaymentCard(long handler) {
        HcePaymentCard paymentCard = findPaymentCard(handler);
        if (paymentCard == null) {
            paymentCard = new HcePaymentCard();
            paymentCard.setEngineObjectReference(handler);
            paymentCard.setEngineObjects(this);
            paymentCard.loadCardId();
            paymentCards.add(paymentCard);
        }
        // Runs for both existing and new cards whenever the card is READY, so each lookup calls
        // buildTransactions again.
        if (paymentCard.getState() == CPSPaymentCard.CardState.READY) {
            paymentCard.buildTransactions();
        }
        return paymentCard;
    }

    List<? extends CPSPaymentCard> getPaymentCards() {
        // Read-only view over the live list, so cards added later show through it.
        return Collections.unmodifiableList(paymentCards);
    }

    HcePaymentTransactionBase createTransaction(long handlerCard, long handlerTransaction) {
        HcePaymentTransactionBase result;
        HcePaymentCard paymentCard = findPaymentCard(handlerCard);
        if (paymentCard == null) {
            throw new IllegalArgumentException("Payment card not found");
        }
        result = new HcePaymentTransactionBase();
        result.setEngineObjectReference(handlerTransaction);
        result.setEngineObjects(this);
        paymentCard.addTransaction(result);
        return result;
    }

    HcePaymentCard deletePaymentCard(long handler) {
        HcePaymentCard paymentCard = findPaymentCard(handler);
        if(paymentCard!=null) {
            try {
                // The card is wiped before it is removed; any exception is logged, and the card is
                // still returned and may remain in the list.
                paymentCard.wipe();

                if(!paymentCards.remove(paymentCard))
                    Log.w(LOG_TAG, "deletePaymentCard error deleting payment card");
                else
                    Log.d(LOG_TAG,"deletePaymentCard " +
                            "card deleted, paymentCardsCount:"+Integer.toString(paymentCards.size()));
            }
            catch(Exception ex) {
                Log.e(LOG_TAG,"deletePaymentCard:"+ex);
            }
        }
        else {
            Log.d(LOG_TAG,"not found payment card for deletion");
        }
        return paymentCard;
    }

    /**
     * Returns the first card whose handle matches, or null when none does.
     */
    HcePaymentCard findPaymentCard(long handler) {
        for (HcePaymentCard paymentCard : paymentCards) {
            Log.d(LOG_TAG,"findPaymentCard check with handler:"+Long.toString(paymentCard.getEngineObjectRef()));
            if (paymentCard.getEngineObjectRef() == handler)
                return paymentCard;
        }
        return null;
    }

    HcePaymentTransactionBase getCurrentTransaction(long transactionRef) {
        if (currentTransaction.getEngineObjectRef() != transactionRef)
            throw new IllegalArgumentException("Current transaction does not match");
        return currentTransaction;
    }

    HcePaymentTransactionBase startTransaction(long transactionRef) {
        HcePaymentTransactionBase result;
        // Handle 0 means no transaction: null is returned and any current transaction is left as
        // it is.
        if(transactionRef==0)
        {
            result=null;
        } else {
            // An older transaction with a different handle gets handle 0, so later handle checks
            // against it fail; one with the same handle is simply replaced.
            if (currentTransaction!=null){
                if (currentTransaction.getEngineObjectRef()!=transactionRef){
                    // invalidate old transaction
                    currentTransaction.setEngineObjectReference(0);
                }
            }
            // A fresh object is made even when the same handle is started again, so the previous
            // Java object is dropped.
            currentTransaction = new HcePaymentTransactionBase();
            currentTransaction.setEngineObjectReference(transactionRef);
            currentTransaction.setEngineObjects(this);
            result = currentTransaction;
        }
        return result;
    }
}
