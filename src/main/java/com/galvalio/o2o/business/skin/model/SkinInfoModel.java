/*
 * Holds a skin-list response: error fields come from BaseErrorModel, and data is a list of
 * entries, each with an id, a download URL and an integer status.
 */
package com.galvalio.o2o.business.skin.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class SkinInfoModel extends BaseErrorModel implements BaseModel, Serializable {

    private List<SkinInfoDataModel> data;

    public List<SkinInfoDataModel> getData() {
        return data;
    }

    /**
     * Inner, not static, and unlike the outer class it implements only Serializable, not
     * BaseModel.
     */
    public class SkinInfoDataModel implements Serializable {
        private String id;
        private String downloadUrl;//下载链接URL
        private int status;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }
    }
}
