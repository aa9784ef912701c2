/*
 * Result of registering a payment card. Next to the inherited BaseErrorModel fields, data carries
 * its own error message and code.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class RegPayCardResultModel extends BaseErrorModel {

    private RegPayCardModel data;

    public RegPayCardModel getData() {
        return data;
    }

    /**
     * Non-static inner class, so instances are created through, and keep a reference to, an
     * enclosing result model.
     */
    public class RegPayCardModel implements Serializable {

        /**
         * 错误信息
         */
        private String errMsg;
        /**
         * 错误码
         */
        private String errCode;

        public String getErrMsg() {
            return errMsg;
        }

        public String getErrCode() {
            return errCode;
        }

    }

}
