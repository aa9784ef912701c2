/*
 * Search result carried as a Response with one Data body: a list of BtBoxDto entries plus
 * lastRowNum, pageSize and totalSize, all kept as strings. BtBoxDto holds a device id, a short
 * address and four resv strings. Setters on both classes return the same object for chaining.
 */
package com.galvalio.ps.sub.bluetoothbox.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索返回的 领域模型
 */
public class BtBoxSearchModel extends Response<BtBoxSearchModel.Data> {


    /**
     * Non-static inner class: every Data instance holds a reference to an enclosing
     * BtBoxSearchModel, so it can only be created through an instance, as outer.new Data().
     */
    public class Data implements BaseModel,Serializable {

        /**
         * Null until setDtolist is called; callers iterating it should check first.
         */
        private List<BtBoxDto> dtolist;
        /**
         * Paging values are strings, so comparing or adding them requires parsing, e.g.
         * Integer.parseInt, which throws on null or non-numeric text.
         */
        private String lastRowNum;
        private String pageSize;
        private String totalSize;

        public List<BtBoxDto> getDtolist() {
            return dtolist;
        }

        public Data setDtolist(List<BtBoxDto> dtolist) {
            this.dtolist = dtolist;
            return this;
        }

        public String getLastRowNum() {
            return lastRowNum;
        }

        public Data setLastRowNum(String lastRowNum) {
            this.lastRowNum = lastRowNum;
            return this;
        }

        public String getPageSize() {
            return pageSize;
        }

        public Data setPageSize(String pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public String getTotalSize() {
            return totalSize;
        }

        public Data setTotalSize(String totalSize) {
            this.totalSize = totalSize;
            return this;
        }
    }

    /**
     * Also non-static, so each BtBoxDto is tied to an outer BtBoxSearchModel instance in the same
     * way as Data.
     */
    public class BtBoxDto implements Serializable {

        private String shortAddr;
        private String deviceId;
        private String resv1;
        private String resv2;
        private String resv3;
        private String resv4;

        public String getDeviceId() {
            return deviceId;
        }

        public BtBoxDto setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public String getResv1() {
            return resv1;
        }

        public BtBoxDto setResv1(String resv1) {
            this.resv1 = resv1;
            return this;
        }

        public String getResv2() {
            return resv2;
        }

        public BtBoxDto setResv2(String resv2) {
            this.resv2 = resv2;
            return this;
        }

        public String getResv3() {
            return resv3;
        }

        public BtBoxDto setResv3(String resv3) {
            this.resv3 = resv3;
            return this;
        }

        public String getResv4() {
            return resv4;
        }

        public BtBoxDto setResv4(String resv4) {
            this.resv4 = resv4;
            return this;
        }

        public String getShortAddr() {
            return shortAddr;
        }

        public BtBoxDto setShortAddr(String shortAddr) {
            this.shortAddr = shortAddr;
            return this;
        }
    }
}
