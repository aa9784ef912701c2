/*
 * Turns a CardProcessor configuration into the objects that talk to a transit card. The channel
 * picks the transport: an NFC tag read over IsoDep or NfcF, or a carrier SIM client. The city
 * supplies the applet AID and, by reflection, the factory that builds the RechargeRunner. Callers
 * fill a CardProcessor with its chained setters, then call createCardProcessor for a runner or
 * createCityWrapper for a city-specific wrapper. Every path returns null instead of throwing when
 * input is missing.
 */
package com.galvalio.pay.sub.card.util;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcF;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import cn.cucc.sim.sdk.CuccSimClient;
import ctcc.sim.sdk.client.CtccSimClient;

import com.galvalio.pay.R;
import com.galvalio.pay.sub.base.runner.RechargeRunner;
import com.galvalio.pay.sub.card.protocol.BeijingCardWrapper;
import com.galvalio.pay.sub.card.protocol.CardProtocol;
import com.galvalio.pay.sub.card.protocol.CityCardWrapper;
import com.galvalio.pay.sub.card.protocol.IsoDepProtocol;
import com.galvalio.pay.sub.card.protocol.NfcFProtocol;
import com.galvalio.pay.sub.card.protocol.ShanghaiCardWrapper;
import com.galvalio.pay.sub.card.protocol.SimCmccProtocol;
import com.galvalio.pay.sub.card.protocol.SimCtccProtocol;
import com.galvalio.pay.sub.card.protocol.SimCuccProtocol;

public class BusCardFactory {

    // Utilities
    public static CardProtocol createCardReader(Tag tag) {
        // Returns null for a null tag and for a tag that supports neither technology. A tag
        // exposing both gets only the IsoDep reader.
        CardProtocol reader = null;
        // Try ISO-DEP first, then NFC-F
        if (tag != null) {
            IsoDep isoDep = IsoDep.get(tag);
            if (isoDep != null) {
                reader = IsoDepProtocol.create(isoDep);
            } else {
                NfcF nfcF = NfcF.get(tag);
                if (nfcF != null) {
                    reader = NfcFProtocol.create(nfcF);
                }
            }
        }
        return reader;
    }

    /**
     * The runner is built even when createCardProtocol returned null, so the city's runner factory
     * receives a null protocol in that case.
     */
    public static RechargeRunner createCardProcessor(CardProcessor processor) {
        RechargeRunner runner = null;
        if (processor == null) {
            Log.e("BusCardProcessorFactory", "CardProcessor is null"); //$NON-NLS-1$
            return null;
        }
        CardProtocol cardProtocol = createCardProtocol(processor);
        runner = createRunner(processor, cardProtocol);

        return runner;
    }

    /**
     * Both channel and city must be set, even for channels that do not use the city's AID; a
     * missing city returns null without logging.
     */
    private static CardProtocol createCardProtocol(CardProcessor processor) {
        CardProtocol result = null;
        Channel channel = processor.getChannel();
        City city = processor.getCity();
        if (channel == null) {
            Log.e("BusCardProcessorFactory", "Channel is null"); //$NON-NLS-1$
            return null;
        }
        if (city == null) {
            return null;
        }
        switch (channel) {
            case STICKY_CARD:
                // Create card reader to start transmission with card using APDU
                // commands
                result = createCardReader(processor.tag);
                break;
            case SIM_CUCC:
                // The China Unicom channel uses the secondary transport, while China Telecom below
                // uses the primary one, so each needs its own client set first.
                result = new SimCuccProtocol(processor
                        .getSecondaryTransport(), city.getAid());
                break;
            case SIM_CTCC:
                result = new SimCtccProtocol(processor.getTransport(), city.getAid());
                break;
            case SIM_CMCC:
                // Built with no transport and no AID, so the city and aid settings have no effect
                // on this channel.
                result = new SimCmccProtocol();
                break;
        }
        // Each of the four Channel values has a case, so result is null only through the early
        // returns above or a null reader.
        return result;
    }

    /**
     * Only BEIJING and SHANGHAI have wrappers; LINGNANTONG falls through and yields null.
     */
    public static CityCardWrapper createCityWrapper(CardProcessor processor) {
        CityCardWrapper result = null;
        Channel channel = processor.getChannel();
        City city = processor.getCity();
        if (channel == null) {
            Log.e("BusCardProcessorFactory", "Channel is null"); //$NON-NLS-1$
            return null;
        }
        if (city == null) {
            return null;
        }

        switch (city) {
            case BEIJING:
                // createCardProtocol runs again here, so each wrapper gets a new protocol; for
                // STICKY_CARD that means a new reader over the same tag.
                result = new BeijingCardWrapper(createCardProtocol(processor));
                break;
            case SHANGHAI:
                result = new ShanghaiCardWrapper(createCardProtocol(processor));
                break;
        }
        return result;
    }

    /**
     * Reached only with a non-null processor, so the null check there guards just the city.
     */
    private static RechargeRunner createRunner(CardProcessor processor, CardProtocol cardProtocol) {
        City city = processor != null ? processor.getCity() : null;
        if (city == null) {
            Log.e("BusCardProcessorFactory", "No city selected"); //$NON-NLS-1$
            return null;
        }
        return city.createRechargeRunner(processor, cardProtocol);
    }

    // Enumerations and Entities

    public static class CardProcessor {
        /**
         * Setters return this so calls can be chained, except setPayload, which returns void and
         * ends a chain.
         */
        private Channel channel;

        private CuccSimClient secondaryTransport;
        private CtccSimClient transport;
        private City city;
        /**
         * Stored separately from City.getAid(); protocol creation here reads the city's AID, not
         * this one.
         */
        private String aid;
        /**
         * A double, so a fractional amount such as 0.1 is not exact in binary.
         */
        private double amount;
        private String payload;
        private Tag tag;


        public CtccSimClient getTransport() {
            return transport;
        }

        public CardProcessor setTransport(CtccSimClient transport) {
            this.transport = transport;
            return this;
        }

        public CuccSimClient getSecondaryTransport() {
            return secondaryTransport;
        }

        public CardProcessor setSecondaryTransport(CuccSimClient secondaryTransport) {
            this.secondaryTransport = secondaryTransport;
            return this;
        }

        public City getCity() {
            return city;
        }

        public CardProcessor setCity(City city) {
            this.city = city;
            return this;
        }

        public Channel getChannel() {
            return channel;
        }

        public CardProcessor setChannel(Channel channel) {
            this.channel = channel;
            return this;
        }

        public CardProcessor setAid(String aid) {
            this.aid = aid;
            return this;
        }

        public CardProcessor setAmount(double amount) {
            this.amount = amount;
            return this;
        }

        public CardProcessor setTag(Tag tag) {
            this.tag = tag;
            return this;
        }

        public String getAid() {
            return aid;
        }

        public double getAmount() {
            return amount;
        }

        public String getPayload() {
            return payload;
        }

        public void setPayload(String payload) {
            this.payload = payload;
        }
    }

    /**
     * Selects how createCardProtocol reaches the card: by NFC contact or through one of three
     * carrier SIM clients.
     */
    public static enum Channel {
        /**
         * 贴卡
         */
        STICKY_CARD,
        /**
         * 电信线上卡
         */
        SIM_CTCC,
        /**
         * 联通线上卡
         */
        SIM_CUCC,
        /**
         * 移动线上卡
         */
        SIM_CMCC,
    }

    /**
     * Each city bundles its card applet AID, the runner factory class, a name string and a logo
     * drawable.
     */
    public static enum City {
        BEIJING("9156000014010001", BeijingRechargeRunnerFactory.class, R.string.city_beijing, R.drawable.bus_card_logo_beijing),
        SHANGHAI("A00000000386980701", ShanghaiRechargeRunnerFactory.class, R.string.city_shanghai, R.drawable.bus_card_logo_default),
        /**
         * With an empty AID this city is left out of the lookup map, so getByAid never returns it.
         */
        LINGNANTONG("", LingnantongRechargeRunnerFactory.class, R.string.city_guangzhou, R.drawable.bus_card_logo_default);

        /**
         * Instantiated reflectively in createRechargeRunner, so every listed factory needs an
         * accessible no-argument constructor.
         */
        private final Class<? extends RechargeRunnerFactory> clsRechargeRunnerFactory;
        private final String aid;
        private final int nameRes;
        private final int logoResId;

        City(String aid, Class<? extends RechargeRunnerFactory> clsRechargeRunnerFactory, int nameRes, int logoResId) {
            this.aid = aid;
            this.clsRechargeRunnerFactory = clsRechargeRunnerFactory;
            this.nameRes = nameRes;
            this.logoResId = logoResId;
        }

        public String getAid() {
            return aid;
        }

        /**
         * Creates a new factory on every call; any failure, including an exception thrown inside
         * the factory, is printed and turned into a null result.
         */
        public RechargeRunner createRechargeRunner(CardProcessor processor, CardProtocol cardProtocol) {
            RechargeRunner runner = null;
            try {
                RechargeRunnerFactory runnerFactory = clsRechargeRunnerFactory.newInstance();
                runner = runnerFactory.createRechargeRunner(processor, cardProtocol);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return runner;
        }

        /**
         * Declared above the static block so it exists before the loop fills it; enum constants
         * are built first, then this field, then the block.
         */
        private static final ArrayMap<String, City> cities = new ArrayMap(City.values().length);

        static {
            for (City city : City.values()) {
                if (!TextUtils.isEmpty(city.getAid())) {
                    cities.put(city.getAid(), city);
                }
            }
        }

        /**
         * Null or empty input returns null, as does an AID no city has; for example, passing
         * BEIJING's AID string returns BEIJING.
         */
        public static City getByAid(String aid) {
            if (TextUtils.isEmpty(aid)) {
                return null;
            } else {
                return cities.get(aid);
            }
        }

        public int getNameRes() {
            return nameRes;
        }

        public int getLogoResId() {
            return logoResId;
        }
    }
}
