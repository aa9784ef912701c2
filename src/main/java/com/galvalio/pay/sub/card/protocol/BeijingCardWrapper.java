package com.galvalio.pay.sub.card.protocol;

import com.galvalio.pay.framwork.nfc.bean.BusCard;
import com.galvalio.pay.sub.card.util.BusCardFactory;
import com.galvalio.ps.sub.buscard.nfc.BeijingCityProcessor;

import java.io.IOException;

/**
 * 北京一卡通: the card number and the valid dates are read from the main file 3F00 (00 B0 84 00 08,
 * 00 B0 84 18 08); balance =
 * 电子钱包余额 - 透支额, the overdraft (00 B0 85 05 04) read before the wallet file 1001 is
 * selected.
 */
public class BeijingCardWrapper extends CityCardWrapper {

    public BeijingCardWrapper(CardProtocol protocol) {
        super(protocol);
    }

    @Override
    public BusCardFactory.City getCity() {
        return BusCardFactory.City.BEIJING;
    }

    @Override
    protected void readCardNo(BusCard card) throws IOException {
        send("00A40000023F00");
        card.setCardNo(data(send("00B0840008")));
        card.setLimitDate(BeijingCityProcessor.formatLimitDate(data(send("00B0841808"))));
    }

    @Override
    protected float readWalletBalance() throws IOException {
        float overdraft = parseAmount(send("00B0850504"));
        send("00A40000021001");
        float wallet = parseAmount(send("805C000204"));
        return wallet - overdraft;
    }
}
