/*
 * Wraps a response whose payload carries only the daily cardStatusDay flag, the same field that is
 * also sent in BusQrcodeQueryCodeModel.Data.
 */
package com.galvalio.ps.sub.busqrcode.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class BusQrcodeReturnModel extends Response<BusQrcodeReturnModel.Data> {
    public static class Data implements Serializable{
        private String cardStatusDay;

        public String getCardStatusDay() {
            return cardStatusDay;
        }
    }


}
