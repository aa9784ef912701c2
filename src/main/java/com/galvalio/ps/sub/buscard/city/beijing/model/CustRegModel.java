/*
 * Customer registration response; errors come from ErrorModel and the data adds only cstNo.
 */
package com.galvalio.ps.sub.buscard.city.beijing.model;

/**
 * 客户信息登记 返回信息
 *
 */

public class CustRegModel extends BmacResponse<CustRegModel.Data> {
    public static class Data extends ErrorModel {
        /** 用户标示 */
        private String cstNo;

        public String getCstNo() {
            return cstNo;
        }
    }
}
