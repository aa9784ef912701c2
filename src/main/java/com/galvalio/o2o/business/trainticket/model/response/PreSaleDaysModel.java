/*
 * Carries the presale day count returned by the server.
 */
package com.galvalio.o2o.business.trainticket.model.response;

import com.mirero.model.ResponseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class PreSaleDaysModel extends BaseErrorModel implements ResponseModel, Serializable {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Calls data.toString(), so data must be non-null here; the message comes from BaseErrorModel.
     */
    @Override
    public String toString() {
        return "PreSaleDaysModel{" +
                "data=" + data.toString() +
                " , message=" + getMessage() +
                '}';
    }

    /**
     * Holds the count as an int, so it is 0 when the field is absent.
     */
    public static class DataBean {
        private int preSaleDays;

        public int getPreSaleDays() {
            return preSaleDays;
        }

        public void setPreSaleDays(int preSaleDays) {
            this.preSaleDays = preSaleDays;
        }

        /**
         * Prints the int inside single quotes.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "preSaleDays='" + preSaleDays + '\'' +
                    '}';
        }
    }
}
