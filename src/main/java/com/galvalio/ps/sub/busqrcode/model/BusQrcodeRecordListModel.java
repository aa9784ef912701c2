/*
 * Wraps a response whose payload is a set of transaction records between a start time and an end
 * time. Each record uses BusQrcodeRecordDetailModel.Data.
 */
package com.galvalio.ps.sub.busqrcode.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 查询交易记录列表返回bean
 */
public class BusQrcodeRecordListModel extends Response<BusQrcodeRecordListModel.Data> {


    public static class Data implements BaseModel, Serializable {
        // 查询起始时间
        private String timeStart;
        // 查询截止时间
        private String timeEnd;
        private List<BusQrcodeRecordDetailModel.Data> list;

        public String getTimeStart() {
            return timeStart;
        }

        public String getTimeEnd() {
            return timeEnd;
        }

        /**
         * Returns the stored list, or null when none was set.
         */
        public List<BusQrcodeRecordDetailModel.Data> getList() {
            return list;
        }
    }


}
