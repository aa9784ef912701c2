package com.galvalio.pay.interf.callback;

import com.galvalio.pay.model.MyBankListResultModel;

import java.util.Collections;
import java.util.List;

/**
 * Receives one load of the user's bank cards (see BankCardManager). Every method has a body, so
 * a page overrides those it needs, under the name it uses; each one passes on to the next of its
 * kind by default, so whichever one is overridden is called.
 */
public abstract class BankCardListCallback {

    /**
     * Called before the request is sent.
     */
    public void onStart() {
    }

    /**
     * The server's card list (empty when there is none).
     */
    public void onSuccess(List<MyBankListResultModel.MyBankCard> cards) {
        onBankCardsLoaded(cards);
    }

    public void onBankCardsLoaded(List<MyBankListResultModel.MyBankCard> cards) {
        onResult(cards);
    }

    public void onResult(List<MyBankListResultModel.MyBankCard> cards) {
    }

    /**
     * The server answered with no cards; by default an empty list goes to onSuccess.
     */
    public void onEmpty() {
        onSuccess(Collections.<MyBankListResultModel.MyBankCard>emptyList());
    }

    /**
     * The server answered with a failing status.
     */
    public void onFail(int status, String message) {
        onError(status, message);
    }

    public void onError(int status, String message) {
        onFailure(status, message);
    }

    public void onFailure(int status, String message) {
        onFailure();
    }

    public void onFailure() {
        onError();
    }

    public void onError() {
    }

    /**
     * No answer came (network error or timeout).
     */
    public void onNetworkTimeout() {
        onFail(-1, null);
    }

    /**
     * Checked when the answer arrives: true drops it (e.g. the page is gone).
     */
    public boolean shouldAbort() {
        return shouldStop();
    }

    public boolean shouldStop() {
        return shouldIgnoreResult();
    }

    public boolean shouldIgnoreResult() {
        return false;
    }

    /**
     * The card query type sent to the server; null for the default.
     */
    public String getQueryType() {
        return getCashierType();
    }

    public String getCashierType() {
        return null;
    }

    public String getRequestTag() {
        return getPayTag();
    }

    public String getPayTag() {
        return null;
    }
}
