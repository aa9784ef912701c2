/*
 * Serializable response built on BaseErrorModel that carries a list of TOrderInfo entries, each
 * exposing an order number and a car licence.
 */
package com.galvalio.o2o.business.parking.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class ParkingCheckExistOrderModel extends BaseErrorModel implements Serializable {

    /**
     * Declared static, so its instances serialize without a reference to an enclosing model.
     */
    public static class TOrderInfo implements Serializable {

        private String orderNo;

        private String carLicense;

        private String systemTime;

        private String validTime;

        public String getOrderNo() {
            return orderNo;
        }

        public String getCarLicense() {
            return carLicense;
        }
    }

    private List<TOrderInfo> data;

    public List<TOrderInfo> getData() {
        return data;
    }
}
