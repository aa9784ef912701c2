/*
 * Reads a Shanghai card with the base session's default steps, then marks it activated and not
 * blacklisted after basic info without reading any status for either; prepareCard sets only the
 * city.
 */
package com.galvalio.ps.sub.buscard.nfc;

import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.sub.buscard.util.BusCardFactory;

import java.io.IOException;

public class ShanghaiCityProcessor extends BusCardSession {

    public ShanghaiCityProcessor(CardProcessor transceiver) {
        super(transceiver);
    }

    @Override
    public void prepareCard(BusCard card) {
        card.setCity(BusCardFactory.City.SHANGHAI);
    }

    @Override
    public void readBasicInfo(BusCard card) throws IOException {
        super.readBasicInfo(card);
        card.setActivate(true);
        card.setInBlackList(false);
    }

}
