package com.galvalio.pay.sub.card.protocol;

import com.galvalio.pay.framwork.nfc.bean.BusCard;
import com.galvalio.pay.sub.card.util.BusCardFactory;
import com.galvalio.ps.sub.buscard.nfc.BeijingCityProcessor;

import java.io.IOException;

/**
 * 上海公共交通卡: the card number is the last 4 bytes of the issuer file (SFI 0x15,
 * 00 B0 95 00 00) in decimal, the valid dates the 8 bytes after it; the wallet is read with the
 * base GET BALANCE.
 */
public class ShanghaiCardWrapper extends CityCardWrapper {

    public ShanghaiCardWrapper(CardProtocol protocol) {
        super(protocol);
    }

    @Override
    public BusCardFactory.City getCity() {
        return BusCardFactory.City.SHANGHAI;
    }

    @Override
    protected void readCardNo(BusCard card) throws IOException {
        String data = data(send("00B0950000"));
        if (data.length() < 40) {
            throw new IOException("Issuer file too short: " + data);
        }
        card.setCardNo(String.valueOf(Long.parseLong(data.substring(32, 40), 16)));
        card.setLimitDate(BeijingCityProcessor.formatLimitDate(data.substring(40)));
    }
}
