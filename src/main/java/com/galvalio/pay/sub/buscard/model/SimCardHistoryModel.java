/*
 * Carries a history of SIM card records, with Response typed with a List of Data. Each entry gives
 * the card type, name, both card numbers, status, city name and bind time as strings. Data
 * implements DataModel and Serializable and has getters only, so each value stays null unless
 * something writes the private fields.
 */
package com.galvalio.pay.sub.buscard.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.model.DataModel;

import java.io.Serializable;
import java.util.List;

public class SimCardHistoryModel extends Response<List<SimCardHistoryModel.Data>> {

    public static class Data implements DataModel, Serializable {

        private String cardType;

        private String name;
        private String pcardNo;
        private String tcardNo;
        private String status;
        private String cityName;
        private String bindTime;

        public String getCardType() {
            return cardType;
        }

        public String getName() {
            return name;
        }

        public String getPcardNo() {
            return pcardNo;
        }

        public String getTcardNo() {
            return tcardNo;
        }

        public String getStatus() {
            return status;
        }

        public String getCityName() {
            return cityName;
        }

        public String getBindTime() {
            return bindTime;
        }
    }
}
