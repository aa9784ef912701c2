/*
 * Response model for the default pay channel query. Its data object carries the enabled channel
 * list and a switch object of four string lists, split by channel and by pay sort into enable and
 * activity-disable entries. The classes have only getters and every field starts as null, so
 * callers must check each level (data, switch, list) before reading.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 获取默认支付渠道model
 *
 */

public class FfpayDefaultChannelModel extends BaseErrorModel implements Serializable {

    /**
     * code : 0
     * message : success
     * global :
     * data : {}
     */

    private FfpayDefaultChannelData data;

    public FfpayDefaultChannelData getData() {
        return data;
    }

    /**
     * These fields are package-private rather than private, so classes in this package can read or
     * assign them directly as well as through the getters.
     */
    public static class FfpayDefaultChannelData implements Serializable {
        ArrayList<FfpayPayChannel> enableCashiers;
        FfpayChnSwitch payChnSwitch;

        public ArrayList<FfpayPayChannel> getEnableCashiers() {
            return enableCashiers;
        }

        public FfpayChnSwitch getPayChnSwitch() {
            return payChnSwitch;
        }
    }

    public static class FfpayChnSwitch implements Serializable {
        ArrayList<String> disableActivityChn;
        ArrayList<String> disableActivityPaySort;
        ArrayList<String> enableChn;
        ArrayList<String> enablePaySort;

        public ArrayList<String> getDisableActivityChn() {
            return disableActivityChn;
        }

        public ArrayList<String> getDisableActivityPaySort() {
            return disableActivityPaySort;
        }

        public ArrayList<String> getEnableChn() {
            return enableChn;
        }

        public ArrayList<String> getEnablePaySort() {
            return enablePaySort;
        }
    }
}
