/*
 * Pairs a success flag with the BusCard it concerns; it is the payload type of the recharge_result
 * channel in BusCardRxEvents, and neither field can change after construction.
 */
package com.galvalio.ps.common.event;

import com.galvalio.ps.framework.nfc.bean.BusCard;

public class BusCardResult {

    private boolean success;
    private BusCard busCard;

    public BusCardResult(boolean success, BusCard busCard) {
        this.success = success;
        this.busCard = busCard;
    }

    public boolean getSuccess() {
        return success;
    }

    public BusCard getBusCard() {
        return busCard;
    }
}
