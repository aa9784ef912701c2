/*
 * Implements BusCardProvider by ignoring both arguments and returning null, so callers get no
 * recharger from this provider.
 */
package com.galvalio.ps.sub.buscard.util;

import com.galvalio.ps.framework.net.BusCardRecharger;
import com.galvalio.ps.sub.buscard.nfc.CardProcessor;

public class EmptyBusCardProvider implements BusCardProvider {

    @Override
    public BusCardRecharger createCard(BusCardFactory.Builder builder, CardProcessor cardProcessor) {
        return null;
    }


}
