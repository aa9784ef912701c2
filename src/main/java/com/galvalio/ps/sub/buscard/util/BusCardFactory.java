/*
 * Turns a Builder's settings into card objects. createChannelProcessor picks a CardProcessor for
 * the channel, either an NFC tag reader or an operator SIM processor, and createCityProcessor
 * wraps it in a city session. createRechargeRunner2 passes the processor to the builder's City,
 * which instantiates its provider class by reflection to build the BusCardRecharger. A missing
 * channel or city leaves the processor null, and the runner is still built around that null
 * processor as long as a city is set. City also indexes its constants by AID, so a card's AID can
 * be mapped back to a city.
 */
package com.galvalio.ps.sub.buscard.util;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcF;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import app.open.ability.ApduTransceiver;
import cn.obdarix.service.sdk.TsmClient;
import com.galvalio.ps.R;
import com.galvalio.ps.framework.net.BusCardRecharger;
import com.galvalio.ps.sub.buscard.nfc.BeijingCityProcessor;
import com.galvalio.ps.sub.buscard.nfc.BusCardSession;
import com.galvalio.ps.sub.buscard.nfc.CardProcessor;
import com.galvalio.ps.sub.buscard.nfc.CmccSimProcessor;
import com.galvalio.ps.sub.buscard.nfc.CtccSimProcessor;
import com.galvalio.ps.sub.buscard.nfc.CuccSimProcessor;
import com.galvalio.ps.sub.buscard.nfc.IsoDepCardReader;
import com.galvalio.ps.sub.buscard.nfc.NfcFCardReader;
import com.galvalio.ps.sub.buscard.nfc.ShanghaiCityProcessor;

/**
 * 卡的工厂类，用于构建不同channel、city及{@link BusCardRecharger}的实例
 */
public class BusCardFactory {

    /**
     * A null builder is logged and gives null. Otherwise the channel processor is built first and
     * passed on even if it came back null, so only a missing city stops the runner from being
     * created.
     */
    public static BusCardRecharger createRechargeRunner2(Builder builder) {
        BusCardRecharger runner = null;
        if (builder == null) {
            Log.e("BusCardProcessorFactory", "CardProcessor is null");
        } else {
            CardProcessor channel = createChannelProcessor(builder);
            runner = buildRechargeRunner(builder, channel);
        }
        return runner;
    }

    private static CardProcessor createChannelProcessor(Builder builder) {
        CardProcessor processor = null;
        BusCardFactory.Channel channel = builder.getChannel();
        BusCardFactory.City city = builder.getCity();
        // With no channel this logs and returns null; with no city it returns null without
        // logging, even for channels that do not use the AID.
        if (channel == null) {
            Log.e("BusCardProcessorFactory", "Channel is null");
        } else if (city != null) {
            switch (channel) {
                case STICKY_CARD:
                    // Reads the tag field directly; with no tag, or with a tag offering neither
                    // IsoDep nor NfcF, the processor is null.
                    processor = createCardProcessor(builder.tag);
                    break;
                case SIM_CUCC:
                    processor = new CuccSimProcessor(builder.getTsmClient(), city.getAid());
                    break;
                case SIM_CTCC:
                    processor = new CtccSimProcessor(builder.getTransceiver(), city.getAid());
                    break;
                case SIM_CMCC:
                    processor = new CmccSimProcessor();
                    break;
            }
        }
        return processor;
    }

    /**
     * 根据Channel和City构建城市处理类
     *
     * @param builder builder
     * @return BusCardSession
     */
    public static BusCardSession createCityProcessor(Builder builder) {
        BusCardSession processor = null;
        BusCardFactory.Channel channel = builder.getChannel();
        BusCardFactory.City city = builder.getCity();
        if (channel == null) {
            Log.e("BusCardProcessorFactory", "Channel is null");
        } else if (city != null) {
            // Only BEIJING and SHANGHAI have sessions; LINGNANTONG falls through and returns null.
            // Each call builds a new channel processor.
            switch (city) {
                case BEIJING:
                    processor = new BeijingCityProcessor(createChannelProcessor(builder));
                    break;
                case SHANGHAI:
                    processor = new ShanghaiCityProcessor(createChannelProcessor(builder));
                    break;
            }
        }

        return processor;
    }

    /**
     * 卡的信道
     */
    public static enum Channel {
        STICKY_CARD, SIM_CTCC, SIM_CUCC, SIM_CMCC
    }

    /**
     * 市民卡城市枚举
     */
    public static enum City {

        /**
         * Each constant pairs the AID used for card lookup and SIM processors with the provider
         * class that builds its recharge runner, plus a name string resource.
         */
        BEIJING("9156000014010001", BeijingRechargeRunnerFactory.class, R.string.city_beijing),
        SHANGHAI("A00000000386980701", EmptyBusCardProvider.class, R.string.city_shanghai),
        /**
         * Its empty AID keeps it out of the AID index, so getByAid never returns it.
         */
        LINGNANTONG("", NullBusCardProvider.class, R.string.city_guangzhou);

        private final static ArrayMap<String, City> cities;
        private final String aid;
        private final Class<? extends BusCardProvider> clsRechargeRunnerFactory;
        private final int nameRes;

        static {
            // Enum static initializers run after all constants are constructed, so values() and
            // getAid() are ready here; entries with an empty AID are skipped.
            cities = new ArrayMap<>(City.values().length);
            City[] citys = City.values();

            for (City city : citys) {

                if (!TextUtils.isEmpty(city.getAid())) {
                    cities.put(city.getAid(), city);
                }
            }
        }

        private City(String aid, Class<? extends BusCardProvider> clsRechargeRunnerFactory, int nameRes) {
            this.aid = aid;
            this.clsRechargeRunnerFactory = clsRechargeRunnerFactory;
            this.nameRes = nameRes;
        }

        public String getAid() {
            return aid;
        }

        public BusCardRecharger createRechargeRunner(Builder builder, CardProcessor processor) {
            BusCardRecharger runner = null;
            try {
                // Needs the provider class to have an accessible no-argument constructor. Any
                // failure, whether in creation or in createCard, is printed and turns into a null
                // runner.
                runner = clsRechargeRunnerFactory.newInstance().createCard(builder, processor);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return runner;
        }

        public static City getByAid(String aid) {
            // A null or empty AID gives null without touching the map; an AID that is not
            // registered also gives null.
            return TextUtils.isEmpty(aid) ? null : cities.get(aid);
        }

        public int getNameRes() {
            return nameRes;
        }
    }

    /**
     * Mutable settings bag read by the factory methods. Setters return this for chaining, except
     * setRemark, which returns void and must be called on its own.
     */
    public static class Builder {

        /**
         * Used only for the STICKY_CARD channel, where it is handed to createCardProcessor.
         */
        private Tag tag;

        /**
         * 信道
         */
        private Channel channel;
        private City city;

        /**
         * Used only by the SIM_CUCC channel; the transceiver below is used only by SIM_CTCC.
         */
        private TsmClient tsmClient;
        private ApduTransceiver transceiver;
        /**
         * Read by the Beijing provider, which formats it there with two decimals.
         */
        private double amount;
        private String orderId;
        private String remark;
        private String cardNo;

        public Builder setTag(Tag tag) {
            this.tag = tag;
            return this;
        }

        public ApduTransceiver getTransceiver() {
            return transceiver;
        }

        public Builder setTransceiver(ApduTransceiver transceiver) {
            this.transceiver = transceiver;
            return this;
        }

        public TsmClient getTsmClient() {
            return tsmClient;
        }

        public Builder setTsmClient(TsmClient tsmClient) {
            this.tsmClient = tsmClient;
            return this;
        }

        public City getCity() {
            return city;
        }

        public Builder setCity(City city) {
            this.city = city;
            return this;
        }

        public Channel getChannel() {
            return channel;
        }

        public Builder setChannel(Channel channel) {
            this.channel = channel;
            return this;
        }

        public Builder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder setAmount(double amount) {
            this.amount = amount;
            return this;
        }

        public String getOrderId() {
            return orderId;
        }

        /**
         * Same as setOrderId.
         */
        public Builder setOrderNo(String orderNo) {
            return setOrderId(orderNo);
        }

        public double getAmount() {
            return amount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCardNo() {
            return cardNo;
        }

        public Builder setCardNo(String cardNo) {
            this.cardNo = cardNo;
            return this;
        }

        /**
         * Same as setTsmClient: the operator's (CUCC) TSM client.
         */
        public Builder setOperatorClient(TsmClient tsmClient) {
            return setTsmClient(tsmClient);
        }

        /**
         * Same as setTransceiver: the SIM's SE service (CTCC).
         */
        public Builder setSeService(ApduTransceiver transceiver) {
            return setTransceiver(transceiver);
        }
    }

    /**
     * IsoDep is tried first, and NfcF only when the tag does not support IsoDep; a null tag, or a
     * tag with neither technology, yields null.
     */
    public static CardProcessor createCardProcessor(Tag tag) {
        CardProcessor processor = null;
        if (tag != null) {
            IsoDep isoDep = IsoDep.get(tag);
            if (isoDep != null) {
                processor = IsoDepCardReader.of(isoDep);
            } else {
                NfcF nfcf = NfcF.get(tag);
                if (nfcf != null) {
                    processor = NfcFCardReader.of(nfcf);
                }
            }
        }
        return processor;
    }

    private static BusCardRecharger buildRechargeRunner(Builder builder, CardProcessor channelProcessor) {
        // The city decides the provider; without one nothing is built and the error is logged.
        if (builder != null && builder.getCity() != null) {
            return builder.getCity().createRechargeRunner(builder, channelProcessor);
        }
        Log.e("BusCardProcessorFactory", "No city selected");
        return null;
    }
}
