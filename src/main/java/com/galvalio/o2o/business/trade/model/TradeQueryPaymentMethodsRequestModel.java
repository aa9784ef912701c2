/*
 * Lists cashier payment methods, each with a sort order, channel code, description, and
 * availability and activity flags.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.ArrayList;

public class TradeQueryPaymentMethodsRequestModel extends BaseErrorModel implements Serializable {
    private ArrayList<CashierItem> data;

    public ArrayList<CashierItem> getData() {
        return data;
    }

    public class CashierItem implements Serializable {
        private int paySort;
        private String isAvailablea;
        private String chnDes;
        private int chnCode;
        private String isActivity;

        /**
         * Both flags are Strings compared with "1"; static final String constants are allowed in
         * this non-static inner class because they are compile-time constants.
         */
        public static final String IS_AVAILABLEA = "1";

        public static final String IS_ACTIVITY = "1";// 这个是第三方支付的活动标签

        public boolean isAvailable() {
            // Calling equals on the constant makes this null-safe: "1" gives true, while "0", ""
            // or null give false.
            return IS_AVAILABLEA.equals(this.isAvailablea);
        }

        public boolean isActivity() {
            return IS_ACTIVITY.equals(this.isActivity);
        }

        public String getChnDes() {
            return chnDes;
        }

        public int getChnCode() {
            return chnCode;
        }

        public int getPaySort() {
            return paySort;
        }

        /**
         * Returns the raw flag string, null included, without the check that isAvailable applies.
         */
        public String getIsAvailablea() {
            return isAvailablea;
        }

        public String getIsActivity() {
            return isActivity;
        }
    }
}
