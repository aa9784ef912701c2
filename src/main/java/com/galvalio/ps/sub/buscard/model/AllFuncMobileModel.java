/*
 * Response wrapper whose payload is one Data record with three string fields, exposed only through
 * getters; isAllFunc is text, so compare it by value.
 */
package com.galvalio.ps.sub.buscard.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class AllFuncMobileModel extends Response<AllFuncMobileModel.Data> {
    public static class Data implements Serializable {
        private String cfgName;
        private String isAllFunc;//是否开通所有功能
        private String valueCode;

        public String getCfgName() {
            return cfgName;
        }

        public String getIsAllFunc() {
            return isAllFunc;
        }

        public String getValueCode() {
            return valueCode;
        }
    }

}
