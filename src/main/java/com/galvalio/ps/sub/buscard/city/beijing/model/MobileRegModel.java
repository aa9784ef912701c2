/*
 * Handset registration response; beyond ErrorModel's error fields its data returns only an imei.
 */
package com.galvalio.ps.sub.buscard.city.beijing.model;

/**
 *
 * 手机登记接口返回
 */

public class MobileRegModel extends BmacResponse<MobileRegModel.Data> {
    public static class Data extends ErrorModel {
        /** imei 号 */
        private String imei;

        public String getImei() {
            return imei;
        }
    }
}
