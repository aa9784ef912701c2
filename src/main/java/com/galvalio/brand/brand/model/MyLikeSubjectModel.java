/*
 * Result listing subjects the user likes: the BaseErrorModel fields plus a list of items with
 * picture, specialid, specialName, status, availability and a detail URL, all read-only text.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class MyLikeSubjectModel extends BaseErrorModel implements BaseModel, Serializable {

    private List<MyLikeSubjectItemModel> data;

    public List<MyLikeSubjectItemModel> getData() {
        return data;
    }

    public static class MyLikeSubjectItemModel implements BaseModel, Serializable {

        private String picture;
        private String specialid;
        private String specialName;
        /**
         * status and isAvailable are two separate text fields; neither is converted to a number or
         * a boolean here.
         */
        private String status;
        private String isAvailable;
        /**
         * Returned as stored, with no check that it is present.
         */
        private String detailUrl;

        public String getPicture() {
            return picture;
        }

        public String getSpecialid() {
            return specialid;
        }

        public String getSpecialName() {
            return specialName;
        }

        public String getStatus() {
            return status;
        }
        
        public String getIsAvailable() {
            return isAvailable;
        }
        
        public String getDetailUrl() {
            return detailUrl;
        }

    }
}
