package com.galvalio.pay.framwork.nfc;

import android.content.Context;
import android.content.Intent;
import android.nfc.Tag;

import com.galvalio.pay.R;
import com.galvalio.pay.framwork.nfc.bean.BusCard;
import com.galvalio.pay.sub.card.protocol.CityCardWrapper;
import com.galvalio.pay.sub.card.util.BusCardFactory;

import java.io.IOException;

/**
 * Reads a bus card held to NFC: each city with a card wrapper is tried in turn until one finds
 * its application on the card. The card read goes into the intent as EXTRA_CARD (see
 * NfcHelper.handleIntent), where hasCard and readCard find it.
 */
public class NfcCardReader {

    public static final String EXTRA_CARD = "com.galvalio.pay.nfc.EXTRA_CARD";

    private final Context context;

    public NfcCardReader(Context context) {
        this.context = context;
    }

    /**
     * Never returns null; a card no city recognises, or a failed read, comes back with
     * hasException set and the reason in errorMsg.
     */
    public BusCard read(Tag tag) {
        BusCard card = new BusCard();
        for (BusCardFactory.City city : BusCard.cities) {
            BusCardFactory.CardProcessor processor = new BusCardFactory.CardProcessor()
                    .setChannel(BusCardFactory.Channel.STICKY_CARD)
                    .setCity(city)
                    .setTag(tag);
            CityCardWrapper wrapper = BusCardFactory.createCityWrapper(processor);
            if (wrapper == null || wrapper.getProtocol() == null) {
                continue;
            }
            try {
                if (wrapper.readCard(card)) {
                    return card;
                }
            } catch (IOException e) {
                e.printStackTrace();
                card.setHasException(true);
                card.setErrorMsg(e.getMessage());
                return card;
            }
        }
        card.setHasException(true);
        card.setErrorMsg(context.getString(R.string.bus_card_read_card_fail));
        return card;
    }

    public static boolean hasCard(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA_CARD);
    }

    public static boolean isCardIntent(Intent intent) {
        return hasCard(intent);
    }

    public static BusCard readCard(Intent intent) {
        return intent == null ? null : (BusCard) intent.getParcelableExtra(EXTRA_CARD);
    }
}
