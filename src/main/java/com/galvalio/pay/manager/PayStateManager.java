package com.galvalio.pay.manager;

/**
 * The user's pay state as the pay pages show it (the bound bank cards). refresh() loads it again
 * after it changed on the server, e.g. after a card was bound; the watching pages get the new
 * state through BankCardManager.
 */
public class PayStateManager {

    private static final PayStateManager INSTANCE = new PayStateManager();

    private PayStateManager() {
    }

    public static PayStateManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        BankCardManager.getInstance().requestBankCardList();
    }
}
