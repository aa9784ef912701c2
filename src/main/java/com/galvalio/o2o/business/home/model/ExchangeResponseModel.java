/*
 * Response model for an exchange call whose data object carries its own code and message, separate
 * from the status and message of the outer envelope.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class ExchangeResponseModel extends BaseErrorModel {
    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable {

        int code;
        String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
