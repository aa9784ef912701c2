/*
 * Wraps a response listing transaction status filters. Each item pairs a status code with its
 * description and a local selection flag.
 */
package com.galvalio.ps.sub.busqrcode.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class BusQrcodeRecordFilterListModel extends Response<List<BusQrcodeRecordFilterListModel.Data>>{

    public static class Data implements BaseModel, Serializable{

        // 交易状态
        private String transStatus;

        // 交易状态描述
        private String transStatusDesc;

        /**
         * The only field with a setter, defaulting to false. The selection lives on each item, so
         * selecting one does not clear the others.
         */
        private boolean isSelect;

        public String getTransStatus() {
            return transStatus;
        }

        public String getTransStatusDesc() {
            return transStatusDesc;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
