/*
 * Carries channel configuration as the typed body of a Response. The Data body pairs the list of
 * enabled cashier channels with an FfpayChnSwitch. That switch holds four string lists for enabled
 * and activity-disabled channels and pay sorts. Fields are package-private and exposed through
 * getters only.
 */
package com.galvalio.pay.sub.main.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class FfpayDefaultChannelModel extends Response<FfpayDefaultChannelModel.Data> {


    public static class Data implements Serializable {

        ArrayList<FfpayPayChannel> enableCashiers;
        FfpayChnSwitch payChnSwitch;

        public ArrayList<FfpayPayChannel> getEnableCashiers() {
            return enableCashiers;
        }

        public FfpayChnSwitch getPayChnSwitch() {
            return payChnSwitch;
        }
    }

    /**
     * Static nested and Serializable; any of its lists is null when no value was set for it.
     */
    public static class FfpayChnSwitch implements Serializable {

        ArrayList<String> enableChn;

        ArrayList<String> disableActivityChn;

        ArrayList<String> enablePaySort;

        ArrayList<String> disableActivityPaySort;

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
