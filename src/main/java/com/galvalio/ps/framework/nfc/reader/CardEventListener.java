package com.galvalio.ps.framework.nfc.reader;

import com.galvalio.ps.framework.nfc.SPEC;

/**
 * Receives the events of a card reading (reading started, finished with the card, ...).
 */
public interface CardEventListener {

    void onEvent(SPEC.EVENT event, Object... params);
}
