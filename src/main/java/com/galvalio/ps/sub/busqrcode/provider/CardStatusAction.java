package com.galvalio.ps.sub.busqrcode.provider;

/**
 * A no-argument action with no result, supplied through getCardAction.
 */
public interface CardStatusAction {
    void execute();

    /**
     * The shown card has no code left: runs the action (the code page loads new codes).
     */
    default void onCodeExhausted() {
        execute();
    }
}
