/*
 * Response wrapper whose payload is a list of advert entries; each Data entry is a Serializable
 * bean holding an int id and three strings, with plain getters and setters and no validation.
 */
package com.galvalio.ps.sub.lifepayment.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.List;

/**
 * 广告信息 Model
 * 
 */
public class AdvertiseDocModel extends Response<List<AdvertiseDocModel.Data>> {
    
    /**
     * Implements Serializable, so any field added here must also be serializable or serialization
     * fails.
     */
    public static class Data implements Serializable{
        /**
         * Primitive int, so it reads 0 rather than null when never set.
         */
        private int id;
          
        /** 广告内容 */  
        private String advertContent;
        
        /** 广告url */
        private String advertUrl;
        
        /** 广告位置 */
        private String advertPlace;
        
        
        public int getId() {
            return id;
        }
        public void setId(int id) {
            this.id = id;
        }
        public String getAdvertContent() {
            return advertContent;
        }
        public void setAdvertContent(String advertContent) {
            this.advertContent = advertContent;
        }
        public String getAdvertUrl() {
            return advertUrl;
        }
        public void setAdvertUrl(String advertUrl) {
            this.advertUrl = advertUrl;
        }
        public String getAdvertPlace() {
            return advertPlace;
        }
        public void setAdvertPlace(String advertPlace) {
            this.advertPlace = advertPlace;
        }
    }
}
