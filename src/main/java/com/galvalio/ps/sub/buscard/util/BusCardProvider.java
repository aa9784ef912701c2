/*
 * Declares the hook that builds a BusCardRecharger from a builder and a card processor.
 */
package com.galvalio.ps.sub.buscard.util;

import com.galvalio.ps.framework.net.BusCardRecharger;
import com.galvalio.ps.sub.buscard.nfc.CardProcessor;

public interface BusCardProvider {
    public BusCardRecharger createCard(BusCardFactory.Builder builder, CardProcessor cardProcessor);
}
