/*
 * Response model for a channel list request: beyond what BaseErrorModel holds, it carries one data
 * object whose two lists split channels into disabled and enabled ones. No field has a setter, so
 * getData and both list getters return null unless something outside the class fills them.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.ArrayList;

public class FfpayChannelListModel extends BaseErrorModel implements Serializable {

    /**
     * code : 0
     * message : success
     * global :
     * data : {}
     */

    private FfpayChannelListData data;

    public FfpayChannelListData getData() {
        return data;
    }
    public static class FfpayChannelListData implements Serializable{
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
