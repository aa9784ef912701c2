package com.galvalio.ps.sub.busqrcode.provider;

/**
 * A no-argument action with no result, supplied through getCardAction.
 */
public interface CardStatusAction {
    void execute();
}
