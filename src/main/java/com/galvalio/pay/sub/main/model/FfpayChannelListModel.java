/*
 * Response listing pay channels split into two ArrayLists of FfpayPayChannel: enabled and disabled
 * cashiers.
 */
package com.galvalio.pay.sub.main.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class FfpayChannelListModel extends Response<FfpayChannelListModel.Data> {
    public static class Data implements Serializable {
        /**
         * The getters return the stored lists themselves, so a caller's changes to them show up in
         * this object.
         */
        private ArrayList<FfpayPayChannel> disableCashiers;
        private ArrayList<FfpayPayChannel> enableCashiers;

        public ArrayList<FfpayPayChannel> getDisableCashiers() {
            return disableCashiers;
        }

        public ArrayList<FfpayPayChannel> getEnableCashiers() {
            return enableCashiers;
        }
    }
}
