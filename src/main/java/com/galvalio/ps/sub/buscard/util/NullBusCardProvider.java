/*
 * A BusCardProvider whose createCard returns null whatever builder and processor it is given.
 */
package com.galvalio.ps.sub.buscard.util;

import com.galvalio.ps.framework.net.BusCardRecharger;
import com.galvalio.ps.sub.buscard.nfc.CardProcessor;

public class NullBusCardProvider implements BusCardProvider {
    @Override
    public BusCardRecharger createCard(BusCardFactory.Builder builder, CardProcessor cardProcessor) {
        return null;
    }
}
